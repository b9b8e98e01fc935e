package com.melmenex.b2c.nstoreb2c;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.activities.LoginActivity_new;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

import stubserver.StubServer;

/**
 * What the job tests share: the stand-in shop server started afresh, screens started the way the app
 * starts them, typing into them, and reading what the user sees.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * The stand-in shop server, back at its seed data. FileProvider keeps its folders in a static cache that would
     * still hold an earlier test's temporary folders: it is emptied, as a new process starts it.
     */
    public static StubServer server() {
        try {
            Field folders = FileProvider.class.getDeclaredField("sCache");
            folders.setAccessible(true);
            ((Map<?, ?>) folders.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        StubServer server = StubServer.start();
        server.reset();
        return server;
    }

    /**
     * Runs the main looper until the server's answers, which Volley hands to it, have been handled: at least 30 rounds,
     * more (up to 10 s) while the server is still answering, as on a loaded machine.
     */
    public static void settle() {
        for (int i = 0; i < 30 || (i < 330 && StubServer.start().busy(150)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts the screen that {@code from} opened last, as the system would; null when it opened none. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        settle();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Types the number and PIN into the login screen and returns the screen the login opened (home for most users). */
    public static Activity logIn(String mobile, String pin) throws Exception {
        Activity login = launch(LoginActivity_new.class, new Intent());
        type(login, R.id.edt_user, mobile);
        type(login, R.id.edt_pass, pin);
        click(login, R.id.submit);
        return follow(login);
    }

    /** Taps "ok" on the confirmation dialog that is showing. */
    public static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.primary_action).performClick();
        settle();
    }

    /** Taps the row or button that shows the text. */
    public static void clickText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** The view showing exactly the text, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The visible texts of the screen, one a line. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
