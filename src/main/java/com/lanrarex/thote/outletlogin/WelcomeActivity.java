/*
 * Acts as a splash screen: it loads a remote logo through the AppController image loader with a
 * zoom-in animation and shows company, branch and employee names taken from the launching intent.
 * After 3000 ms it opens DashboardActivity and finishes itself. The Timer field ties the scheduled
 * task to onDestroy, which cancels it.
 */
package com.lanrarex.thote.outletlogin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.lanrarex.thote.outletlogin.app.AppController;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends AppCompatActivity {

    TextView CompanyName,BranchName,EmployeeName;

    String

            strCompanyName,
            strBranchName,
            strEmployeeName;
    /**
     * Obtained from the AppController singleton when the activity object is constructed, before
     * onCreate runs.
     */
    ImageLoader imageLoader = AppController.getInstance().getImageLoader();
    Timer t;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        NetworkImageView Logo = (NetworkImageView) findViewById(R.id.logo);
        Logo.setImageUrl("http://outlet-server.example/Logo.png", imageLoader);
        Logo.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_in));
        Intent intent = getIntent();
        strCompanyName = intent.getStringExtra("CompanyName");
        strBranchName = intent.getStringExtra("BranchName");
        strEmployeeName = intent.getStringExtra("EmployeeName");

        CompanyName = (TextView)findViewById(R.id.CompanyName);
        BranchName = (TextView)findViewById(R.id.BranchName);
        EmployeeName = (TextView)findViewById(R.id.EmployeeName);

        CompanyName.setText(strCompanyName);
        // The branch is shown with an "@" prefix, e.g. "Main" becomes "@Main".
        BranchName.setText("@" + strBranchName);
        EmployeeName.setText(strEmployeeName);

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, so startActivity and finish are called
                // from there rather than from the main thread.
                Intent i=new Intent(WelcomeActivity.this, DashboardActivity.class);
                startActivity(i);
                finish();
            }
        };

        // One-shot timer, 3000 ms; leaving the screen early cancels it in onDestroy.
        t = new Timer();
        t.schedule(task, 3000);
    }

    @Override
    protected void onDestroy() {
        // cancel also ends the Timer's thread; once the task has already run it has no further
        // effect.
        t.cancel();
        super.onDestroy();
    }

}
