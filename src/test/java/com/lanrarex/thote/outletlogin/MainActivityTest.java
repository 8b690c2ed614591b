package com.lanrarex.thote.outletlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        EditText userId = activity.findViewById(R.id.UserId);
        EditText password = activity.findViewById(R.id.Password);
        assertEquals(View.VISIBLE, userId.getVisibility());

        activity.findViewById(R.id.btnLogin).performClick();

        assertEquals("Compulsary", userId.getError().toString());
        assertEquals("Compulsary", password.getError().toString());
        assertEquals("All fields are mendetory..!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(!activity.isFinishing());
    }
}
