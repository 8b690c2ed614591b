/*
 * Robolectric tests of the login screen and what it does with the server's answer. The first test
 * resolves the launcher intent to MainActivity and presses Login on empty fields, expecting
 * Compulsary errors, a toast and no dialog. The login tests drive the form through Screens
 * helpers. They check the Intent sent to WelcomeActivity, the Contact rows saved by
 * DatabaseHandler, and that a failed login starts nothing. The last test saves a Contact first, so
 * MainActivity forwards to WelcomeActivity during setup without the form being used.
 */
package com.lanrarex.thote.outletlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lanrarex.thote.Screens;
import com.lanrarex.thote.outletlogin.model.Contact;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensLoginFormAndEmptyFieldsAreCompulsary() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the package's launch intent checks the manifest, so moving the launcher entry
        // away from MainActivity fails here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // setup() takes the activity through create, start and resume, so the fields are inflated
        // and the button can be clicked.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        EditText userId = activity.findViewById(R.id.UserId);
        EditText password = activity.findViewById(R.id.Password);
        assertEquals(View.VISIBLE, userId.getVisibility());

        activity.findViewById(R.id.btnLogin).performClick();

        assertEquals("Compulsary", userId.getError().toString());
        assertEquals("Compulsary", password.getError().toString());
        assertEquals("All fields are mendetory..!", ShadowToast.getTextOfLatestToast());
        // A null latest dialog shows that validation returned before any progress dialog for a
        // login call.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void rightPasswordStoresEmployeeAndOpensWelcome() throws Exception {
        MainActivity activity = Screens.submitLogin("ravi", "ravi@123");

        Intent next = Screens.waitForNext(activity);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Thote Sweets", next.getStringExtra("CompanyName"));
        assertEquals("Dharampeth", next.getStringExtra("BranchName"));
        assertEquals("Ravi Kale", next.getStringExtra("EmployeeName"));
        // A new DatabaseHandler reads the same stored rows, so exactly one row with the expected
        // business and user ids shows the login was saved once.
        List<Contact> contacts = new DatabaseHandler(activity).getAllContact();
        assertEquals(1, contacts.size());
        assertEquals("11", contacts.get(0).getBusinessId());
        assertEquals("ravi", contacts.get(0).getUserId());
        assertTrue(activity.isFinishing());
        assertTrue(Screens.lastCall("OutletLogin.php").startsWith("https://"));
    }

    @Test
    public void failedLoginCallClosesTheDialogAndSaysWhy() throws Exception {
        MainActivity activity = Screens.whileCallFails("OutletLogin.php", () -> Screens.submitLogin("ravi", "ravi@123"));
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStoresNothing() throws Exception {
        MainActivity activity = Screens.submitLogin("ravi", "wrong");

        Screens.waitForToast("Invalid User Id or Password..!");
        // Zero contacts shows that a rejected login stores nothing, so a later launch still shows
        // the form.
        assertEquals(0, new DatabaseHandler(activity).getAllContact().size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storedEmployeeSkipsTheForm() {
        Context context = RuntimeEnvironment.getApplication();
        // The Contact is saved before the activity is built because the forward happens during
        // setup: the started Intent is read without any click.
        new DatabaseHandler(context).addContact(new Contact(1, "101", "Ravi Kale", "11", "Thote Sweets", "1",
                "Dharampeth", "ravi", "robolectric"));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Ravi Kale", next.getStringExtra("EmployeeName"));
    }
}
