/*
 * Shows a splash screen with a logo fetched over the network and zoomed in, plus the company,
 * branch and employee names taken from the starting intent. After a fixed delay it opens the
 * dashboard and closes itself. onCreate starts the timer and onDestroy cancels it, so leaving the
 * screen before the delay ends stops the pending move to the dashboard.
 */
package com.lanrarex.thote.outlet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.lanrarex.thote.outletlogin.DashboardActivity;
import com.lanrarex.thote.outletlogin.app.AppController;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends AppCompatActivity {
    TextView CompanyName,BranchName,EmployeeName;
    ImageLoader imageLoader = AppController.getInstance().getImageLoader();
    String strCompanyName,strBranchName,strEmployeeName;
    Timer t;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        //Load logo
        NetworkImageView logo = (NetworkImageView)findViewById(R.id.logo);
        logo.setImageUrl("http://shop-backend.example/Logo.png", imageLoader);
        logo.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_in));

        //Get posted data
        Intent iin= getIntent();
        // Each extra is null if the caller did not put it, and setText then shows an empty field.
        strCompanyName =iin.getStringExtra("CompanyName");
        strBranchName = iin.getStringExtra("BranchName");
        strEmployeeName = iin.getStringExtra("EmployeeName");

        //Bind data
        CompanyName =(TextView)findViewById(R.id.CompanyName);
        BranchName =(TextView)findViewById(R.id.BranchName);
        EmployeeName =(TextView)findViewById(R.id.EmployeeName);
        CompanyName.setText(strCompanyName);
        // The branch gets an "@" prefix, so "Main" shows as "@Main". A missing extra shows as
        // "@null", because Java string concatenation turns null into "null".
        BranchName.setText("@"+strBranchName);
        EmployeeName.setText(strEmployeeName);

        // Runs once on the Timer's own background thread. Finishing here drops the splash from the
        // back stack, so pressing Back on the dashboard does not return to it.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Next page
                Intent intent = new Intent(WelcomeActivity.this,DashboardActivity.class);
                WelcomeActivity.this.startActivity(intent);
                WelcomeActivity.this.finish();
            }
        };

        //Here the 3000 means 3000 millisec means 3 seconds.
        t = new Timer();
        t.schedule(timerTask, 3000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling drops the scheduled task if it has not run yet, so the dashboard is not
        // launched after this activity is gone.
        t.cancel();
        super.onDestroy();
    }
}
