/*
 * Saves a support ticket built from the form and then redraws the ticket list under it. onCreate
 * reads the contact number once, and that value is both the creator of each new ticket and the key
 * passed to getSupportTickets for the list. The screenshot attachment is encoded once at start,
 * and every submit made on this screen reuses it.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.adapters.TicketAdapter;
import com.melmenex.b2c.nstoreb2c.model2.SupportTicket;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Help ticket: the user names the issue and describes it. When opened with "captured" true, the
 * screenshot the calling screen saved (files/screenshot.jpg) is attached. The "screen" extra names
 * the calling screen and fills the issue name. Tickets are kept in the local ticket table and
 * listed under the form.
 */
public class Ticket_Activity extends BaseActivity {

    private DatabaseHelper dataStore;
    private String contactNo;
    /**
     * Stays empty unless a screenshot was attached, so a ticket without one stores an empty string
     * and not null.
     */
    private String attachment = "";
    private TicketAdapter ticketAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket);
        dataStore = new DatabaseHelper(this);
        // Read once here, so the list query and each saved ticket use the same number.
        contactNo = new AppPreferences(this).getContactNo();

        final EditText issueName = (EditText) findViewById(R.id.edt_issue_name);
        final EditText issueDesc = (EditText) findViewById(R.id.edt_issue_desc);
        ImageView attachmentImage = (ImageView) findViewById(R.id.img_attachment);
        String screen = getIntent().getStringExtra("screen");
        if (screen != null)
            issueName.setText(screen);

        // Both conditions are needed: the flag says the caller took a screenshot for this ticket,
        // and the exists check skips an old or missing file. If either fails, the image stays
        // hidden and attachment stays empty.
        File screenshot = new File(getFilesDir(), "screenshot.jpg");
        if (getIntent().getBooleanExtra("captured", false) && screenshot.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(screenshot.getPath());
            attachment = CommonUtils.encodeBitmapToJpegBase64(bitmap);
            attachmentImage.setImageBitmap(bitmap);
            attachmentImage.setVisibility(View.VISIBLE);
        }

        RecyclerView ticketList = (RecyclerView) findViewById(R.id.ticket_list);
        ticketList.setLayoutManager(new LinearLayoutManager(this));
        // Loaded once at start. After that the list changes only through updateTickets after a
        // submit.
        ticketAdapter = new TicketAdapter(this, dataStore.getSupportTickets(contactNo));
        ticketList.setAdapter(ticketAdapter);

        Button submit = (Button) findViewById(R.id.btn_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the issue name is required; a blank description is saved as an empty
                // string.
                if (TextUtils.isEmpty(issueName.getText().toString().trim())) {
                    issueName.setError(getString(R.string.enter_issue));
                    return;
                }
                SupportTicket ticket = new SupportTicket();
                // Minute precision in a fixed US-locale pattern, for example 2 PM on the first of
                // a month gives "yyyy-MM-01 14:00". Locale.US keeps the digits the same on any
                // device language.
                ticket.setTicketDate(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
                ticket.setIssueName(issueName.getText().toString().trim());
                ticket.setIssueDesc(issueDesc.getText().toString().trim());
                ticket.setStatus("Open");
                ticket.setAttachment(attachment);
                ticket.setCreatedBy(contactNo);
                // The ticket is written before the list is fetched again below, so the new row is
                // there when updateTickets runs.
                dataStore.saveSupportTicket(ticket);
                Toast.makeText(Ticket_Activity.this, R.string.ticket_submitted, Toast.LENGTH_SHORT).show();
                // Only the description is cleared. The issue name and the attachment field keep
                // their values for a further submit.
                issueDesc.setText("");
                ticketAdapter.updateTickets(dataStore.getSupportTickets(contactNo));
            }
        });
    }
}
