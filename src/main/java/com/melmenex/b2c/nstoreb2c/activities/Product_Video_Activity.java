/*
 * Plays a product's YouTube video and lets the user switch between the language versions listed
 * for it. onCreate looks up the product by the code passed in the intent. It then reads a bundled
 * JSON file with a language list and per-product entries, and keeps only the languages that have a
 * youtu.be link. videoUrls and languageNames stay index-aligned. Each clickable language label
 * gets its index as its view id, so a click maps straight back to a URL. Changing the selection
 * releases the current player and calls initPlayer again with the new URL.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;
import com.melmenex.b2c.nstoreb2c.utils.JsonUtils;
import com.melmenex.b2c.nstoreb2c.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Product_Video_Activity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener, View.OnClickListener {

    private YouTubePlayerView playerView;
    DatabaseHelper productLoader;
    private String productCode;
    YouTubePlayer player;

    private LinearLayout videoLinksLayout;
    private int selectedLanguageIndex=0;
    /**
     * Read by the player's success callback, so it must be set before initPlayer is called.
     */
    private String selectedUrl="";
    /**
     * Both lists are built in loadProductVideos. After filtering they have the same length and
     * order, and the label ids depend on that.
     */
    private ArrayList<String> videoUrls = new ArrayList<>();
    private ArrayList<String> languageNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_video);
        productCode = getIntent().getStringExtra("product code");
        playerView = findViewById(R.id.player);
        videoLinksLayout = findViewById(R.id.layVideoLink);
        productLoader=new DatabaseHelper(this);
        // Nothing is built when the lookup returns null, so the screen stays empty.
        loadProductVideos(productLoader.getProductWithPrice(productCode));

    }


    /**
     * Needs either Wi-Fi or mobile data. On success it keeps the player and loads the id taken
     * from selectedUrl. Without a connection it shows a toast and leaves the screen through
     * super.onBackPressed.
     */
    private void initPlayer(){
        if (NetworkUtils.isWifiConnected(Product_Video_Activity.this) || NetworkUtils.isMobileConnected(Product_Video_Activity.this)) {
            playerView.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {

                    player = youTubePlayer;
                    player.loadVideo(extractVideoId(selectedUrl));
                }


                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                    Toast.makeText(Product_Video_Activity.this, "Youtube Failed!", Toast.LENGTH_SHORT).show();
                }
            });
        }else{
            Toast.makeText(Product_Video_Activity.this, "No internet connection!", Toast.LENGTH_SHORT).show();
            super.onBackPressed();
        }

    }



    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

    }
    /**
     * Parses the bundled JSON, collects every language name, then looks for the product entry
     * whose "code" matches ignoring case. Each language name doubles as the key of that language's
     * link inside a product entry. Any JSONException, such as a product entry without a key for
     * one of the languages, is shown as a toast.
     */
    private void loadProductVideos(ItemDetail item) {

        if(item != null){

            JSONObject jObject;
            JSONArray videoArray;
            JSONArray langauges;
            try {

                jObject = new JSONObject(JsonUtils.readJsonFile("code.json"));
                videoArray = JsonUtils.getJsonArray(jObject,"productList");
                langauges = JsonUtils.getJsonArray(jObject,"languages");

                for (int i = 0;i<langauges.length(); i++ ) {
                    JSONObject language = JsonUtils.getJsonObject(langauges,i);
                    languageNames.add(JsonUtils.getString(language,"name"));
                }

                for (int i = 0;i<videoArray.length(); i++) {
                    JSONObject obj = videoArray.getJSONObject(i);

                    if (item.getItemCode().equalsIgnoreCase(obj.getString("code"))) {
                        // The labels follow the links, so only the languages that have one keep a label.
                        ArrayList<String> linkedNames = new ArrayList<>();
                        for (int lang=0;lang<languageNames.size();lang++){
                            if (!TextUtils.isEmpty(obj.getString(languageNames.get(lang)))
                            && obj.getString(languageNames.get(lang)).contains("https://youtu.be/")) {
                                videoUrls.add(obj.getString(languageNames.get(lang)));
                                linkedNames.add(languageNames.get(lang));
                            }
                        }
                        // Replacing the list keeps label i next to URL i. Without this step,
                        // labels would still count from the first language and drift away from
                        // their links.
                        languageNames = linkedNames;

                        // Stop searching once the product has been found
                        i = videoArray.length();
                        // With at least one link, the labels are built and the first video starts
                        // playing. With none, the screen closes and a toast explains why.
                        if(videoUrls.size() > 0){
                            buildLanguageButtons(videoUrls);
                        }else{
                            super.onBackPressed();
                            Toast.makeText(this,"Youtube link not found",Toast.LENGTH_LONG).show();
                        }

                    }
                }

            } catch (JSONException ex ) {

                Toast.makeText(this,ex.getMessage().toString(),Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Builds one row with a "Select Language:" prompt and up to four labels, and a second row for
     * any further labels. Each label's id is its index in urlList, and the first usable link is
     * highlighted, selected and played right away.
     */
    private void buildLanguageButtons(ArrayList<String> urlList) {
        LinearLayout layout1 = new LinearLayout(this);
        layout1.setOrientation(LinearLayout.HORIZONTAL);


        TextView lngLabel = new TextView(this);
        lngLabel.setText("Select Language: ");
        lngLabel.setId(100);
        lngLabel.setTextColor(getResources().getColor(R.color.dark_grey));
        lngLabel.setTextSize(14);

        layout1.addView(lngLabel);

        // Create the second layout for the second line of buttons
        LinearLayout layout2 = new LinearLayout(this);
        layout2.setOrientation(LinearLayout.HORIZONTAL);

        if(selectedLanguageIndex == 0){
            boolean isFirst = true;
            for (int i=0;i< urlList.size();i++){
                String link = urlList.get(i);
                // Only youtu.be links get a label, and the index i still serves as the label's id.
                if (!link.equalsIgnoreCase("") && link.contains("https://youtu.be/")) {

                    TextView button = new TextView(this);
                    button.setId(i);
                    button.setTextSize(14);
                    button.setPadding(4,4,4,4);
                    button.setOnClickListener(this);

                    // The first link is selected and played right away
                    if(isFirst){

                        button.setTextColor(getResources().getColor(R.color.green));
                        selectedUrl = urlList.get(i);
                        initPlayer();
                        isFirst = !isFirst;
                    }else{

                        button.setTextColor(getResources().getColor(R.color.testAdditionSymbol));
                    }

                    // Every label except the last gets a "|" suffix as a visual separator.
                    if(i < urlList.size() -1) button.setText(languageNames.get(i).concat("|"));
                    else button.setText(languageNames.get(i));

                    // With six links, indices 0–3 go on the first row after the prompt, and
                    // indices 4 and 5 go on the second row.
                    if(i<4){
                        layout1.addView(button);
                    }else {
                        layout2.addView(button);
                    }

                }
            }

            // Add both rows to the link container
            videoLinksLayout.addView(layout1);
            videoLinksLayout.addView(layout2);

        }

    }

    public static String extractVideoId(String youtubeUrl) {
        if (TextUtils.isEmpty(youtubeUrl)) {
            return "";
        }

        String videoId = "";
        String regex = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(youtubeUrl);

        if (matcher.matches()) {
            String groupIndex = "7";
            String extractedVideoId = matcher.group(Integer.parseInt(groupIndex));

            if (extractedVideoId != null && extractedVideoId.length() == 11) {
                videoId = extractedVideoId;
            }
        }

        if (TextUtils.isEmpty(videoId) && youtubeUrl.contains("youtu.be/")) {
            String[] url = youtubeUrl.split("youtu.be/");
            videoId = url[1];
            if (videoId.contains("?")) {
                url = videoId.split("\\?");
                videoId = url[0];
            }
        }

        return videoId;
    }

    @Override
    public void onClick(View v) {
        // Every language label shares this listener, and its view id is the index of its URL.
        highlightLanguage(v.getId());
    }

    /**
     * Walks both rows. The label whose id matches turns green, and the player is released and
     * rebuilt with that label's URL. Every other label goes back to the normal colour except the
     * prompt, which has id 100.
     */
    private void highlightLanguage(int id){
        for (int i = 0; i < videoLinksLayout.getChildCount(); i++) {
            View view = videoLinksLayout.getChildAt(i);
            if (view instanceof LinearLayout) {
                LinearLayout langLy = (LinearLayout) view;
                for (int j =0;j<langLy.getChildCount(); j++) {
                    TextView buttonView = (TextView) langLy.getChildAt(j);

                    if(buttonView.getId() == id) {
                        buttonView.setTextColor(getResources().getColor(R.color.green));
                        if (player != null) player.release();
                        selectedUrl = videoUrls.get(id);
                        initPlayer();
                    }else{
                        // Id 100 is the "Select Language" label
                        if (buttonView.getId() != 100) buttonView.setTextColor(getResources().getColor(R.color.testAdditionSymbol));
                    }
                }
            }
        }
    }

}
