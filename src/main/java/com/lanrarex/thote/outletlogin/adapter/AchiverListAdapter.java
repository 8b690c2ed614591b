/*
 * Binds a list of reward achievers to rows and lets each pending reward be settled from its row.
 * getView fills a new or recycled row from the AchiverList at that position, maps the status code
 * to a label and button visibility, loads the photo with Glide and attaches two click handlers.
 * Both handlers POST the row's RewardId and CustomerId with status "Y" (verify) or "C" (not
 * interested) through the AppController queue. When the first "Result" entry of the reply has code
 * "S", they open a new AchiverListActivity and finish the current activity; otherwise they show
 * the reply's message. One pDialog field, shared by all rows, tracks the progress dialog that
 * hidePDialog closes.
 */
package com.lanrarex.thote.outletlogin.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanrarex.thote.outletlogin.AchiverListActivity;
import com.lanrarex.thote.outletlogin.R;
import com.lanrarex.thote.outletlogin.app.AppController;
import com.lanrarex.thote.outletlogin.model.AchiverList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AchiverListAdapter extends BaseAdapter {

    Context context;
    private Activity activity;
    private LayoutInflater inflater;
    ImageLoader imageLoader = AppController.getInstance().getImageLoader();
    /**
     * Backing data; the adapter keeps the caller's list reference and reads it directly on every
     * call instead of a copy.
     */
    private List<AchiverList> List;

    private static final String TAG = AchiverListActivity.class.getSimpleName();
    /**
     * A single dialog reference serves every row: a tap on any row's button replaces it, and
     * hidePDialog closes whichever dialog it currently points to.
     */
    private ProgressDialog pDialog;
    boolean isAllright = false;

    /**
     * The Activity serves as inflater source, dialog owner, toast context and the screen that is
     * finished on success.
     */
    public AchiverListAdapter(Activity activity, List<AchiverList> List) {
        this.activity = activity;
        this.List = List;
    }

    @Override
    public int getCount() {
        return List.size();
    }

    @Override
    public Object getItem(int location) {
        return List.get(location);
    }

    @Override
    public long getItemId(int position) {
        // The position is returned as the ID, since rows carry no ID of their own here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The inflater is fetched on the first row and kept for later rows.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A non-null convertView is a recycled row, so every text, visibility and listener below
        // is reset for the new position.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.achiver_list_item, null);

        TextView CustomerName = (TextView) convertView.findViewById(R.id.CustomerName);
        TextView MobileNumber = (TextView) convertView.findViewById(R.id.MobileNumber);
        // Reward and customer IDs are written into row TextViews and read back from them by the
        // click handlers, which ties each request to the row the view currently displays.
        final TextView RewardId = (TextView) convertView.findViewById(R.id.RewardId);
        final TextView CustomerId = (TextView) convertView.findViewById(R.id.CustomerId);
        TextView Points = (TextView) convertView.findViewById(R.id.Points);
        final TextView Status = (TextView) convertView.findViewById(R.id.Status);
        final TextView txtStatus = (TextView) convertView.findViewById(R.id.txtStatus);
        ImageView PhotoPath = (ImageView) convertView.findViewById(R.id.PhotoPath);
        final Button btnVerify = (Button) convertView.findViewById(R.id.btnVerify);
        final Button btnNotIntrested = (Button) convertView.findViewById(R.id.btnNotIntrested);

        // getting achiever data for the row
        AchiverList m = List.get(position);

        CustomerName.setText(m.getCustomerName());

        MobileNumber.setText("@ " + m.getMobileNumber());

        RewardId.setText(m.getRewardId());

        CustomerId.setText(m.getCustomerId());

        // Points get a fixed suffix, e.g. "50" becomes "50 Points Reached..!".
        Points.setText(m.getPoints() + " Points Reached..!");

        txtStatus.setText(m.getStatus());

        // thumbnail(0.5f) shows a half-size version first; DiskCacheStrategy.ALL keeps both the
        // original and the resized image on disk.
        Glide.with(activity.getApplicationContext())
                .load(m.getPhotoPath())
                .thumbnail(0.5f)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(PhotoPath);

        // Status codes: "Y" (rewarded) and "C" (not interested) both hide the buttons; any other
        // value, including empty, hides the label and shows both buttons. Each branch sets all
        // three views because a recycled row may still carry another row's state.
        if (txtStatus.getText().toString().equals("Y")){
            Status.setText("REWARDED");
            Status.setVisibility(View.VISIBLE);
            btnVerify.setVisibility(View.GONE);
            btnNotIntrested.setVisibility(View.GONE);
        }else if (txtStatus.getText().toString().equals("C")){
            Status.setText("NOT INTRESTED");
            Status.setVisibility(View.VISIBLE);
            btnVerify.setVisibility(View.GONE);
            btnNotIntrested.setVisibility(View.GONE);
        }else {
            Status.setText("NOT REWARDED");
            Status.setVisibility(View.GONE);
            btnVerify.setVisibility(View.VISIBLE);
            btnNotIntrested.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on each bind and captures this convertView's TextViews, so it
        // sends the IDs the row shows when the POST body is built.
        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connected network no request is made and a toast is shown.
                if (isNetworkAvailable()) {

                        pDialog = new ProgressDialog(activity);
                        pDialog.setMessage("Loading...");
                        pDialog.show();

                        // Volley delivers onResponse and onErrorResponse on the main thread, so
                        // the handlers can show toasts and start activities.
                        StringRequest jsonReq = new StringRequest(Request.Method.POST,
                                "https://outlet-server.example/app9/save_reward_transaction.php", new Response.Listener<String>() {

                            @Override
                            public void onResponse(String response) {
                                Log.d("Response", response);
                                if (response != null) {
                                    try {
                                        JSONObject jObj = new JSONObject(response);
                                        if (jObj != null) {
                                            // Dialog is closed before reading the array, so a
                                            // missing key, an empty array or a bad type still
                                            // leaves no dialog showing.
                                            hidePDialog();
                                            JSONArray jsonArray = jObj.getJSONArray("Result");
                                            JSONObject obj = (JSONObject) jsonArray.get(0);
                                            String Result = obj.getString("Result");
                                            String ResultMsg = obj.getString("ResultMsg");
                                            // On "S" the current activity is replaced by a new
                                            // AchiverListActivity instead of this row being
                                            // updated in place.
                                            if (Result.equals("S")) {
                                                Intent intent = new Intent(activity, AchiverListActivity.class);
                                                activity.startActivity(intent);
                                                activity.finish();
                                            } else {
                                                Toast.makeText(activity, ResultMsg, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    } catch (Exception ex) {
                                        // Parse errors, a missing key, an empty array
                                        // (JSONException) and a non-object first element
                                        // (ClassCastException) all end here, with the exception
                                        // text shown as a toast.
                                        Toast.makeText(activity, ex.toString(), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(activity, "Result is null", Toast.LENGTH_SHORT).show();
                                }
                                // Closes the dialog when parsing failed before the early
                                // hidePDialog call; otherwise the null check makes this a no-op.
                                hidePDialog();
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Log.d("Error.Response", error.toString());
                                hidePDialog();
                                Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show();
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() {
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("RewardId", RewardId.getText().toString());
                                params.put("CustomerId", CustomerId.getText().toString());
                                params.put("Status", "Y");
                                return params;
                            }
                        };
                        AppController.getInstance().addToRequestQueue(jsonReq);
                } else {
                    Toast.makeText(activity, "All fields are mendetory..!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Follows the same request flow as Verify, differing only in posting status "C", which
        // getView shows as NOT INTRESTED.
        btnNotIntrested.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isNetworkAvailable()) {

                pDialog = new ProgressDialog(activity);
                pDialog.setMessage("Loading...");
                pDialog.show();

                StringRequest jsonReq = new StringRequest(Request.Method.POST,
                        "https://outlet-server.example/app9/save_reward_transaction.php", new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.d("Response", response);
                        if (response != null) {
                            try {
                                JSONObject jObj = new JSONObject(response);
                                if (jObj != null) {
                                    hidePDialog();
                                    JSONArray jsonArray = jObj.getJSONArray("Result");
                                    JSONObject obj = (JSONObject) jsonArray.get(0);
                                    String Result = obj.getString("Result");
                                    String ResultMsg = obj.getString("ResultMsg");
                                    if (Result.equals("S")) {
                                        Intent intent = new Intent(activity, AchiverListActivity.class);
                                        activity.startActivity(intent);
                                        activity.finish();
                                    } else {
                                        Toast.makeText(activity, ResultMsg, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (Exception ex) {
                                Toast.makeText(activity, ex.toString(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(activity, "Result is null", Toast.LENGTH_SHORT).show();
                        }
                        hidePDialog();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("Error.Response", error.toString());
                        hidePDialog();
                        Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("RewardId", RewardId.getText().toString());
                        params.put("CustomerId", CustomerId.getText().toString());
                        params.put("Status", "C");
                        return params;
                    }
                };
                // The request is only queued here; the click returns at once and the dialog stays
                // up until one of the listeners closes it.
                AppController.getInstance().addToRequestQueue(jsonReq);

                } else {
                    Toast.makeText(activity, "All fields are mendetory..!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return convertView;
    }

    /**
     * The null check and reset let both the early and the final call in onResponse run without
     * dismissing twice.
     */
    private void hidePDialog() {
        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }
    }
    /**
     * Uses the adapter's activity to reach the connectivity service; returns true only when an
     * active network reports connected.
     */
    public boolean isNetworkAvailable() {
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
    }

}
