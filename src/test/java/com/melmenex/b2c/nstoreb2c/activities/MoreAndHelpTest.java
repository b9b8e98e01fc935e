/*
 * Three tests run after a login against a StubServer. The toolbar's help action opens
 * Ticket_Activity with a screen picture attached, checks the issue field, saves a ticket locally
 * and lists it. Each entry of MoreFeaturesActivity starts its own screen or menu, and its logout
 * ends the session. The drawer's FAQ entry hands a PDF URL to a viewer.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import static com.melmenex.b2c.nstoreb2c.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.activities.customerAddressData.CreateCustomerAddress;
import com.melmenex.b2c.nstoreb2c.model2.SupportTicket;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/** Jobs: a help ticket with the screen's picture, the More screen's entries, and the drawer's FAQ. */
@RunWith(RobolectricTestRunner.class)
public class MoreAndHelpTest {

    @Test
    public void helpFromHomeSavesATicketWithTheScreenshotAndListsIt() throws Exception {
        server();
        Activity main = logIn("9876543210", "1234");
        // performIdentifierAction returns true only if the menu handled the help item.
        assertTrue(((Toolbar) main.findViewById(R.id.tool)).getMenu().performIdentifierAction(R.id.help, 0));
        Activity ticket = follow(main);
        assertTrue(ticket instanceof Ticket_Activity);
        // The attachment preview is visible before anything is typed, so the picture was taken
        // from the home screen.
        assertEquals(View.VISIBLE, ticket.findViewById(R.id.img_attachment).getVisibility());

        // An empty issue name stops the submit and sets an error on the field.
        type(ticket, R.id.edt_issue_name, "");
        click(ticket, R.id.btn_submit);
        assertEquals("Enter the issue", ((TextView) ticket.findViewById(R.id.edt_issue_name)).getError().toString());
        type(ticket, R.id.edt_issue_name, "Home Screen");
        type(ticket, R.id.edt_issue_desc, "The cart badge shows the wrong count");
        click(ticket, R.id.btn_submit);
        assertEquals("Ticket submitted", ShadowToast.getTextOfLatestToast());
        // The ticket is saved locally under the user's mobile, with its description and a
        // non-empty attachment.
        List<SupportTicket> saved = new DatabaseHelper(ticket).getSupportTickets("9876543210");
        assertEquals(1, saved.size());
        assertEquals("The cart badge shows the wrong count", saved.get(0).getIssueDesc());
        assertFalse(saved.get(0).getAttachment().isEmpty());
        // The ticket list shows the ticket number 10001 just before the issue name.
        assertTrue(texts(ticket).contains("10001\nHome Screen"));
    }

    @Test
    public void eachMoreEntryOpensWhatItSays() throws Exception {
        StubServer server = server();
        logIn("9876543210", "1234");
        Activity more = launch(MoreFeaturesActivity.class, new Intent());
        // Opening More fetches the user's addresses.
        assertNotNull(server.lastRequest("address/getaddress"));

        click(more, R.id.privacy_item);
        Intent privacy = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://live-store.example/privacy.html", privacy.getDataString());

        click(more, R.id.cardView_askhelp_title_layout);
        Activity ticket = follow(more);
        assertTrue(ticket instanceof Ticket_Activity);
        // The issue name is filled in with the screen that opened help.
        assertEquals("More Features", ((TextView) ticket.findViewById(R.id.edt_issue_name)).getText().toString());

        click(more, R.id.iv_more);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(popup.getMenu().findItem(R.id.create_item).isVisible());
        // The shadow's listener is called directly, as a tap on the item would call it.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.create_item));
        Intent create = shadowOf(more).getNextStartedActivity();
        assertEquals(CreateCustomerAddress.class.getName(), create.getComponent().getClassName());
        // The address screen opens for a "delivery" address.
        assertEquals("delivery", create.getStringExtra("addressType"));

        click(more, R.id.cardView_logout_title_layout);
        confirm();
        // Logout must leave no open session for the number on the server, clear the stored login
        // and open the login screen.
        assertEquals(0, server.openSessions("9876543210"));
        assertFalse(new AppPreferences(more).isLoggedIn());
        assertTrue(follow(more) instanceof LoginActivity_new);
    }

    @Test
    public void theDrawersFaqHandsTheStoresFaqPdfToAViewer() throws Exception {
        server();
        Activity main = logIn("9876543210", "1234");
        click(main, R.id.nav_icon);
        RecyclerView drawer = main.findViewById(R.id.RecyclerView_navigation_with_userList);
        // Scrolling to the last entry and settling lays out the FAQ row, which is last, as a child
        // that clickText can find.
        drawer.scrollToPosition(drawer.getAdapter().getItemCount() - 1);
        settle();
        clickText(main, "FAQ");
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("https://assets-bucket.example/FAQ/10102/bookslounge.pdf", viewer.getDataString());
        // The MIME type lets a PDF viewer take the intent.
        assertEquals("application/pdf", viewer.getType());
    }
}
