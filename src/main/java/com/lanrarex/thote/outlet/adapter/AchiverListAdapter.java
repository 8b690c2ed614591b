/*
 * Fills a list of reward achievers, one row per AchiverList entry, with name, mobile number,
 * points, photo and a status label worked out from the status code. Rows whose code is neither "Y"
 * nor "C" show two buttons. Each button posts the row's reward id and customer id with a new
 * status ("Y" or "C") to the same server script through the app's shared Volley queue. A progress
 * dialog kept in a field covers the request and is closed by hidePDialog. When the server reports
 * success, the hosting activity is replaced by a new AchiverListActivity, which reloads the list.
 */
package com.lanrarex.thote.outlet.adapter;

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

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanrarex.thote.outletlogin.AchiverListActivity;
import com.lanrarex.thote.outlet.R;
import com.lanrarex.thote.outletlogin.app.AppController;
import com.lanrarex.thote.outlet.model.AchiverList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AchiverListAdapter  extends BaseAdapter {
    private static final String TAG = AchiverListActivity.class.getSimpleName();
    /**
     * Holds only the most recently shown dialog, shared by both buttons of every row. hidePDialog
     * dismisses it and clears the field.
     */
    private ProgressDialog pDialog;
    ImageLoader imageLoader = AppController.getInstance().getImageLoader();
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * The constructor stores the caller's list reference, so the rows reflect that list each time
     * getView runs.
     */
    private List<AchiverList> List;
    Context context;
    boolean isAllright=false;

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
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is looked up once from the activity and reused for later rows.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Row views are recycled, so every text, visibility and click listener below is set again
        // on each call. Without that, a reused row would keep state from an earlier position.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.achiver_list_item, null);

        TextView CustomerName=(TextView)convertView.findViewById(R.id.CustomerName);
        TextView MobileNumber=(TextView)convertView.findViewById(R.id.MobileNumber);
        // RewardId and CustomerId are final so the click listeners can read them. The listeners
        // read their text at click time, which is the ids bound to this row just below.
        final TextView RewardId=(TextView)convertView.findViewById(R.id.RewardId);
        final TextView CustomerId=(TextView)convertView.findViewById(R.id.CustomerId);
        TextView Points=(TextView)convertView.findViewById(R.id.Points);
        TextView Status=(TextView)convertView.findViewById(R.id.Status);
        TextView txtStatus=(TextView)convertView.findViewById(R.id.txtStatus);
        ImageView PhotoPath=(ImageView) convertView.findViewById(R.id.PhotoPath);
        Button btnVerify = (Button)convertView.findViewById(R.id.btnVerify);
        Button btnNotIntrested = (Button)convertView.findViewById(R.id.btnNotIntrested);
        // getting achiver data for the row
        AchiverList m = List.get(position);

        // Setting row data
        CustomerName.setText(m.getCustomerName());
        MobileNumber.setText("@ "+m.getMobileNumber());
        RewardId.setText(m.getRewardId());
        CustomerId.setText(m.getCustomerId());
        // A points value of "50" shows as "50 Points Reached..!".
        Points.setText(m.getPoints()+" Points Reached..!");
        // The raw status code is written into txtStatus and then read back from it to choose the
        // row layout below.
        txtStatus.setText(m.getStatus());

        //Set Image
        Glide
                .with(activity.getApplicationContext())
                .load(m.getPhotoPath())
                .thumbnail(0.5f)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(PhotoPath);

        // "Y" shows REWARDED and "C" shows NOT INTRESTED. Both hide the buttons, so that row
        // cannot be posted again. Any other code, including empty text, goes to the last branch
        // and shows both buttons.
        if (txtStatus.getText().toString().equals("Y"))
        {
            Status.setText("REWARDED");
            Status.setVisibility(View.VISIBLE);
            btnVerify.setVisibility(View.GONE);
            btnNotIntrested.setVisibility(View.GONE);
        }
        else if (txtStatus.getText().toString().equals("C"))
        {
            Status.setText("NOT INTRESTED");
            Status.setVisibility(View.VISIBLE);
            btnVerify.setVisibility(View.GONE);
            btnNotIntrested.setVisibility(View.GONE);
        }
        else
        {
            Status.setText("NOT REWARDED");
            Status.setVisibility(View.GONE);
            btnVerify.setVisibility(View.VISIBLE);
            btnNotIntrested.setVisibility(View.VISIBLE);
        }

        //Verified
        btnVerify.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // With no connected network, only a toast appears and no request is sent.
                if (!isNetworkAvailable())
                {
                    Toast.makeText(activity, "All fields are mendetory..!", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // A new dialog replaces any reference still in pDialog. It blocks the view
                    // with "Loading..." until a response or error arrives.
                    pDialog= new ProgressDialog(activity);
                    pDialog.setMessage("Loading...");
                    pDialog.show();

                    // Post params to be sent to the server.
                    StringRequest req = new StringRequest(com.android.volley.Request.Method.POST,
                            "https://shop-backend.example/app9/save_reward_transaction.php", new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String jsonStr) {
                            Log.d("Response", jsonStr);
                            // A null body skips parsing and shows a "Result is null" toast.
                            if (jsonStr!= null) {
                                try
                                {
                                    JSONObject jsonObj = new JSONObject(jsonStr);
                                    if (jsonObj!= null)
                                    {
                                        // The dialog is closed as soon as the body parses as a
                                        // JSON object, before the result fields are read.
                                        hidePDialog();
                                        JSONObject c;
                                        // The body is expected to be an object whose "Result"
                                        // array has, as its first element, string fields "Result"
                                        // and "ResultMsg". A missing key or an empty array throws
                                        // JSONException, which the catch below turns into a toast.
                                        JSONArray contacts = jsonObj.getJSONArray("Result");
                                        c = contacts.getJSONObject(0);
                                        String Result = c.getString("Result");
                                        String ResultMsg = c.getString("ResultMsg");
                                        // Only "S" counts as success. Any other code shows the
                                        // server's ResultMsg, and the row stays as it is.
                                        if (Result.equals(("S")))
                                        {
                                            // Starting the list activity again and finishing the
                                            // current one reloads the data, so the updated row
                                            // then shows its new status without buttons.
                                            Intent iin= new Intent(activity, AchiverListActivity.class);
                                            activity.startActivity(iin);
                                            activity.finish();
                                        }
                                        else
                                        {
                                            Toast.makeText(activity, ResultMsg, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                                catch (final Exception e)
                                {
                                    // A parse failure is shown to the user as the exception text.
                                    Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(activity,"Result is null",Toast.LENGTH_SHORT).show();
                            }

                            // Runs on every path through onResponse. If the dialog was already
                            // closed above, the null check in hidePDialog makes this call do
                            // nothing.
                            hidePDialog();
                        }
                    }, new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Volley calls this for network failures and error HTTP responses. The
                            // dialog is closed before the toast so the error stays readable.
                            Log.d("Error.Response", error.toString());
                            hidePDialog();
                            Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    ) {
                        @Override
                        protected Map<String, String> getParams() {
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("RewardId", RewardId.getText().toString());
                            params.put("CustomerId", CustomerId.getText().toString());
                            params.put("Status", "Y");
                            return params;
                        }
                    };

                    // Adding request to request queue
                    AppController.getInstance().addToRequestQueue(req);

                }
            }
        });

        // Same flow as btnVerify, but it posts Status "C" to mark the customer not interested.
        // Only the status parameter differs.
        btnNotIntrested.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!isNetworkAvailable())
                {
                    Toast.makeText(activity, "All fields are mendetory..!", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    pDialog= new ProgressDialog(activity);
                    pDialog.setMessage("Loading...");
                    pDialog.show();

                    // Post params to be sent to the server.
                    StringRequest req = new StringRequest(com.android.volley.Request.Method.POST,
                            "https://shop-backend.example/app9/save_reward_transaction.php", new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String jsonStr) {
                            Log.d("Response", jsonStr);
                            if (jsonStr!= null) {
                                try
                                {
                                    JSONObject jsonObj = new JSONObject(jsonStr);
                                    if (jsonObj!= null)
                                    {
                                        hidePDialog();
                                        JSONObject c;
                                        JSONArray contacts = jsonObj.getJSONArray("Result");
                                        c = contacts.getJSONObject(0);
                                        String Result = c.getString("Result");
                                        String ResultMsg = c.getString("ResultMsg");
                                        if (Result.equals(("S")))
                                        {
                                            Intent iin= new Intent(activity, AchiverListActivity.class);
                                            activity.startActivity(iin);
                                            activity.finish();
                                        }
                                        else
                                        {
                                            Toast.makeText(activity, ResultMsg, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                                catch (final Exception e)
                                {
                                    Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(activity,"Result is null",Toast.LENGTH_SHORT).show();
                            }

                            hidePDialog();
                        }
                    }, new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.d("Error.Response", error.toString());
                            hidePDialog();
                            Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    ) {
                        @Override
                        protected Map<String, String> getParams() {
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("RewardId", RewardId.getText().toString());
                            params.put("CustomerId", CustomerId.getText().toString());
                            params.put("Status", "C");
                            return params;
                        }
                    };

                    // Adding request to request queue
                    AppController.getInstance().addToRequestQueue(req);

                }
            }
        });

        return convertView;
    }

    /**
     * Clearing the field after dismissing means a second call does nothing, which the success path
     * relies on because it calls this twice.
     */
    private void hidePDialog() {
        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }
    }
    /**
     * Returns true only when an active network exists and reports itself connected.
     * getActiveNetworkInfo returns null when there is no network, and that case returns false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
