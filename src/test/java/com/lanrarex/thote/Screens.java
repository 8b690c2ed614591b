package com.lanrarex.thote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrarex.thote.outletlogin.MainActivity;
import com.lanrarex.thote.outletlogin.R;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the screen tests: waiting for the stand-in's answers and the next screen. */
public final class Screens {

    private Screens() {
    }

    /** Fills the login form and taps LOGIN. */
    public static MainActivity submitLogin(String userId, String password) {
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.UserId)).setText(userId);
        ((EditText) login.findViewById(R.id.Password)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    /** Logs in through the login screen, which stores the employee as every other screen reads it. */
    public static void logIn(String userId, String password) throws Exception {
        waitForNext(submitLogin(userId, password));
    }

    /** Idles the main looper, where Volley and AsyncTask answers arrive, until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the screen did not get its answer in time");
    }

    /** Waits until the list shows at least one row. */
    public static void waitForRows(final ListView list) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() > 0;
            }
        });
    }

    /** Waits until the latest toast shows the text. */
    public static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** The text of the TextView with the given id inside the view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Waits for the activity to start another screen and returns that intent. */
    public static Intent waitForNext(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(activity).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }
}
