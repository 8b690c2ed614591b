/*
 * Stand-in for the support library's AppCompatActivity (appcompat-v7), which no registry serves as
 * a jar. Only what the app calls: it is the support-v4 FragmentActivity, and setSupportActionBar
 * makes the screen's Toolbar its action bar.
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) {
        // This stub has no getSupportActionBar, unlike appcompat-v7; the toolbar goes to the
        // framework's setActionBar.
        setActionBar(toolbar);
    }
}
