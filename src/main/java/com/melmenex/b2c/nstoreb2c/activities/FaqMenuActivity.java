/*
 * Shows a help menu with up navigation, an app version label and tappable rows for privacy, FAQ,
 * three videos and refer-a-friend. The "isOutsideApp" extra, read in onCreate before bindViews,
 * hides the refer-a-friend row. Every row gets this activity as its click listener, but onClick
 * acts only on the privacy row, which opens a policy address in an external viewer.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;

public class FaqMenuActivity extends AppCompatActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private TextView privacyText;
    private RelativeLayout referFriendLayout;
    private TextView versionText;
    private TextView faqQuestionText;
    private TextView videoOneText;
    private TextView videoTwoText;
    private TextView videoThreeText;
    private boolean outsideApp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_menu);
        Intent intent = getIntent();
        // Defaults to false, so the refer-a-friend row shows unless the caller sets the extra.
        outsideApp = intent.getBooleanExtra("isOutsideApp",false);

        bindViews();

    }

    /**
     * Must run after setContentView, and after outsideApp is read so the hiding check sees the
     * extra.
     */
    private void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        versionText = (TextView) findViewById(R.id.version);
        referFriendLayout = (RelativeLayout) findViewById(R.id.refferfriend);
        // The row is hidden but still receives the click listener below.
        if(outsideApp){
            referFriendLayout.setVisibility(View.GONE);
        }
        privacyText = (TextView) findViewById(R.id.privacy_item);
        privacyText.setOnClickListener(this);
        faqQuestionText = (TextView) findViewById(R.id.faq_question);
        faqQuestionText.setOnClickListener(this);
        videoOneText = (TextView) findViewById(R.id.faq_video_1);
        videoOneText.setOnClickListener(this);
        videoTwoText = (TextView) findViewById(R.id.faq_video_2);
        videoTwoText.setOnClickListener(this);
        videoThreeText = (TextView) findViewById(R.id.faq_video_3);
        videoThreeText.setOnClickListener(this);
        referFriendLayout.setOnClickListener(this);
        showAppVersion();
    }

    @Override
    public void onClick(View view) {
        // Only the privacy row is handled; clicks on the FAQ, video and refer-a-friend views do
        // nothing.
        if(view.getId() == R.id.privacy_item){
            openPrivacyPolicy();
        }

    }

    private void showAppVersion() {
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            // The label is the app_name string, then " V ", then versionName.
            versionText.setText(getString(R.string.app_name).concat(" V ").concat(version));
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version label keeps its layout text.
            e.printStackTrace();
        }
    }

    private void openPrivacyPolicy(){
        String privacyPolicyUrl = "";
        // When requestCodeOne equals 10055 a fixed address is used; otherwise the
        // privacy_policy_link string resource is used. An empty address opens nothing.
        if(ApiEndpoints.requestCodeOne == 10055){
            privacyPolicyUrl = "http://www.store.example/privacy.html";
        } else{
            privacyPolicyUrl = getString(R.string.privacy_policy_link);
        }

        if (!TextUtils.isEmpty(privacyPolicyUrl)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(privacyPolicyUrl));
            startActivity(intent);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar menu items
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation acts like the back button, and the method then returns true to
                // mark the press handled.
                onBackPressed();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
