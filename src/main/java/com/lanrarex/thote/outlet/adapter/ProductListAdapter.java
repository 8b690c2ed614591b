/*
 * Fills each product row with name, prices, veg marker, default unit and the quantity already in
 * the local cart, which it reads through DatabaseHandler. The minus and plus buttons edit the
 * detail lines of the first order that getAllOrders returns, and the plus button creates that
 * order when none exists. Neither button changes anything while that order's discount is not "0";
 * both then rewrite the cart summary text, which lives in the activity. Tapping the unit field
 * opens a popup built by LoadUnit with UnitListAdapter; picking a unit fetches its photo and
 * prices from the backend and rewrites the row. Raw ids and prices are kept in the row's text
 * views and the click handlers parse them back, so getView must set them before any tap.
 */
package com.lanrarex.thote.outlet.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.lanrarex.thote.outlet.DatabaseHandler;
import com.lanrarex.thote.outlet.PurchaseEntryActivity;
import com.lanrarex.thote.outlet.R;
import com.lanrarex.thote.outletlogin.app.AppController;
import com.lanrarex.thote.outlet.model.OrderDetails;
import com.lanrarex.thote.outlet.model.Orders;
import com.lanrarex.thote.outlet.model.PaanOrderDetails;
import com.lanrarex.thote.outlet.model.PaanOrders;
import com.lanrarex.thote.outlet.model.ProductList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductListAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    private List<ProductList> product_list;
    /**
     * Taken from the shared AppController when the adapter is created; getView fetches it again
     * only if it is null.
     */
    ImageLoader imageLoader = AppController.getInstance().getImageLoader();
    /**
     * The log tag reuses PurchaseEntryActivity's simple name, so this adapter's log lines appear
     * under that screen's tag.
     */
    private static final String TAG = PurchaseEntryActivity.class.getSimpleName();
    private Typeface Tf;
    Context context;
    /**
     * A new DatabaseHandler is assigned here on every bind and every button tap; the unit-response
     * handler in LoadUnit uses whichever instance was assigned last.
     */
    DatabaseHandler db;
    UnitListAdapter unitadapter;
    /**
     * Holds the latest unit popup so that its item click can dismiss it.
     */
    Dialog dialog;

    /**
     * Keeps the caller's list itself, so rows reflect later changes to it once the list view is
     * told to redraw.
     */
    public ProductListAdapter(Activity activity, List<ProductList> product_list){
        this.activity = activity;
        this.product_list = product_list;
    }
    @Override
    public int getCount() {
        return product_list.size();
    }

    @Override
    public Object getItem(int location) {
        return product_list.get(location);
    }
    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change whenever the list is reordered.
        return position;
    }
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // The inflater is fetched from the activity on the first bind and reused after that.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row keeps its old text and listeners, so every field and listener below is
        // set again on each bind.
        if (view == null)
            view = inflater.inflate(R.layout.product_item, null);

        if (imageLoader == null)
            imageLoader = AppController.getInstance().getImageLoader();

        final NetworkImageView thumbNail = (NetworkImageView) view.findViewById(R.id.PhotoPath);
        final TextView txtid = (TextView) view.findViewById(R.id.ProductId);
        final TextView txtOtherUnits = (TextView) view.findViewById(R.id.OtherUnits);
        final TextView txtOtherUnitIds = (TextView) view.findViewById(R.id.OtherUnitIds);
        final TextView txtname = (TextView) view.findViewById(R.id.ProductName);
        final TextView txtMRP = (TextView) view.findViewById(R.id.MRP);
        final TextView txtOfferPrice = (TextView) view.findViewById(R.id.OfferPrice);
        final TextView txtMRPOnly = (TextView) view.findViewById(R.id.MRPOnly);
        final TextView txtOfferPriceOnly = (TextView) view.findViewById(R.id.OfferPriceOnly);
        final TextView btnMinus = (TextView) view.findViewById(R.id.btnMinus);
        final TextView btnPlus = (TextView) view.findViewById(R.id.btnPlus);
        final EditText EdtUnitName = (EditText) view.findViewById(R.id.UnitName);
        final EditText EdtUnitId = (EditText) view.findViewById(R.id.UnitId);
        final EditText EdtQty = (EditText) view.findViewById(R.id.Qty);
        final TextView txtPhotoURL = (TextView) view.findViewById(R.id.PhotoURL);
        final ImageView imgvegNonVeg = (ImageView) view.findViewById(R.id.VegNonVeg);
        // getting product data for the row
        ProductList pc = product_list.get(i);

        // Product image
        thumbNail.setImageUrl(pc.getPhotoPath(), imageLoader);
        // The product id is stored as text and parsed with Integer.parseInt in the database lookup
        // and in both buttons, so it must be a whole number.
        txtid.setText(pc.getProductId());
        txtOtherUnits.setText(pc.getOtherUnits());
        txtOtherUnitIds.setText(pc.getOtherUnitIds());
        txtname.setText(pc.getProductName());
        txtMRP.setText("MRP : Rs. "+pc.getMRP());
        // An MRP of exactly "0" hides the struck-through MRP line and leaves only the offer price;
        // the test compares strings, so "0.00" still shows the line.
        if(pc.getMRP().equals("0")){
            txtMRP.setVisibility(View.GONE);
        }else{
            txtMRP.setVisibility(View.VISIBLE);
        }
        // The bare MRP and offer price are kept apart from the labelled text because the plus
        // handler parses them with Double.parseDouble, which would fail on the "Rs." prefix.
        txtMRPOnly.setText(pc.getMRP());
        // OR-ing keeps the view's other paint flags; on a recycled row the flag is already set and
        // this changes nothing.
        txtMRP.setPaintFlags(txtMRP.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        txtOfferPrice.setText("Rs. "+pc.getOfferPrice());
        txtOfferPriceOnly.setText(pc.getOfferPrice());
        txtPhotoURL.setText(pc.getPhotoPath());
        // "V" shows the veg icon, "N" the non-veg icon and "X" hides the marker.
        if(pc.getVegNonVeg().equals("V")){
            imgvegNonVeg.setImageResource(R.drawable.veg);
            imgvegNonVeg.setVisibility(View.VISIBLE);
        }else if(pc.getVegNonVeg().equals("N")){
            imgvegNonVeg.setImageResource(R.drawable.no_veg);
            imgvegNonVeg.setVisibility(View.VISIBLE);
        }else if(pc.getVegNonVeg().equals("X")){
            imgvegNonVeg.setVisibility(View.GONE);
        }

        // Unit names and unit ids come as parallel comma-separated strings; for "Kg,Gram" and
        // "3,7" the row starts on unit Kg with id 3. String.split always returns at least one
        // element, so index 0 exists even when there is no comma.
        String SpinnerItem = txtOtherUnits.getText().toString();
        String SpinnerItemId = txtOtherUnitIds.getText().toString();
        final List<String> unitname = Arrays.asList(SpinnerItem.split(","));
        final List<String> unitid = Arrays.asList(SpinnerItemId.split(","));
        EdtUnitId.setText(unitid.get(0));
        EdtUnitName.setText(unitname.get(0));

        // These views are looked up in the activity, not in the row, so every row updates the same
        // cart bar.
        final LinearLayout cartContainer = (LinearLayout) activity.findViewById(R.id.CartContainer);
        final TextView OrderDetailsText = (TextView) activity.findViewById(R.id.OrderDetailsText);
        final TextView customerDetails = (TextView) activity.findViewById(R.id.CustomerDetails);
        db = new DatabaseHandler(activity);

        // The quantity shown is the stored quantity of the cart line for this product and default
        // unit, or the model's own quantity when the cart has no such line.
        List<OrderDetails> GetOrderDetailsByProductId=db.getDetailsWithProductId(Integer.parseInt(txtid.getText().toString()),Integer.parseInt(EdtUnitId.getText().toString()));
        if(GetOrderDetailsByProductId.size()>0){
            EdtQty.setText(GetOrderDetailsByProductId.get(0).getQuantity()+"");
        }else{
            EdtQty.setText(pc.getQty()+"");
        }

        btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Minus acts only when an order exists and its discount is "0". Quantity 2 becomes
                // 1 and the line is updated; 1 becomes 0 and the line is deleted; a shown 0 goes
                // straight to a delete for this product and unit.
                db = new DatabaseHandler(activity);
                List<Orders> list_order=db.getAllOrders();
                if(list_order.size()>0){
                    if(list_order.get(0).get_discount().equals("0")){
                        int qty = Integer.parseInt(EdtQty.getText().toString());
                        int proid = Integer.parseInt(txtid.getText().toString());
                        int unitid = Integer.parseInt(EdtUnitId.getText().toString());
                        if (qty > 0) {
                            qty--;
                            if(qty==0){
                                db.deleteOrderDetailsWithProductId(proid,unitid);
                            }else{
                                db.updateOrderDetails(qty, proid, unitid);
                            }
                            EdtQty.setText(Integer.toString(qty));
                        }else{
                            db.deleteOrderDetailsWithProductId(proid,unitid);
                        }
                    }else{
                        Toast.makeText(activity, "Discount is applied on your order please place the order..!", Toast.LENGTH_SHORT).show();
                    }
                }
                List<Orders> list_order1=db.getAllOrders();
                if(list_order1.size()>0){
                    List<OrderDetails> GetOrderDetailsByOrderId=db.getOrderDetailsWithOrderId(list_order1.get(0).get_order_id());
                    if(GetOrderDetailsByOrderId.size()>0){
                        double total=0;
                        for(int j=0;j<GetOrderDetailsByOrderId.size();j++){
                            total=total+(GetOrderDetailsByOrderId.get(j).getOfferPrice() * GetOrderDetailsByOrderId.get(j).getQuantity());
                        }
                        List<PaanOrders> list_paanorder = db.getAllPaanOrders();
                        if (list_paanorder.size() > 0) {
                            List<PaanOrderDetails> paan_order_details = db.getPaanOrderDetailsWithOrderId(list_paanorder.get(0).get_order_id());
                            for (int k = 0; k < paan_order_details.size(); k++) {
                                total = total + (paan_order_details.get(k).getOfferPrice() * paan_order_details.get(k).getQuantity());
                            }
                        }
                        OrderDetailsText.setText(GetOrderDetailsByOrderId.size()+" Items | Rs."+total);
                    }else{
                        // Once the order has no lines, the paan order and its lines are cleared
                        // too and the bar is reset to zero.
                        db.deleteAllPaanOrders();
                        db.deleteAllPaanOrderDetails();
                        OrderDetailsText.setText("0 Items | Rs.0.00/-");
                    }
                }
            }
        });

        // Add button click listener
        btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus takes one of three paths. With an undiscounted order it raises the stored
                // quantity of an existing line by one or adds a new line with quantity 1. With a
                // discounted order it shows a toast and changes nothing. With no order it clears
                // the paan tables, creates a PENDING order dated today as yyyy-MM-dd for
                // PurchaseEntryActivity.strBusinessId, and adds the line with quantity 1.
                db = new DatabaseHandler(activity);
                List<Orders> list_order=db.getAllOrders();
                // Every value for a new line comes from the row's text views, including the unit
                // picked in the popup.
                int proid = Integer.parseInt(txtid.getText().toString());
                int unitid = Integer.parseInt(EdtUnitId.getText().toString());
                String unitname = EdtUnitName.getText().toString();
                Double mrp = Double.parseDouble(txtMRPOnly.getText().toString());
                Double offer_price = Double.parseDouble(txtOfferPriceOnly.getText().toString());
                int qty = Integer.parseInt(EdtQty.getText().toString());
                if(list_order.size()>0){
                    if(list_order.get(0).get_discount().equals("0")){
                        int order_id=list_order.get(0).get_order_id();
                        List<OrderDetails> GetOrderDetailsByProductId=db.getDetailsWithProductId(proid,unitid);
                        if(GetOrderDetailsByProductId.size()>0){
                            // The stored quantity, not the shown one, is incremented, so the count
                            // follows the database even when the shown number differs.
                            qty =GetOrderDetailsByProductId.get(0).getQuantity();
                            qty++;
                            db.updateOrderDetails(qty, proid, unitid);
                        }else{
                            int odr_id = db.getMaxOrderDetailId();
                            qty=1;
                            // The line's amount is MRP times quantity; as quantity is 1 here, an
                            // MRP of 40 gives 40.0.
                            db.addOrderDetails(new OrderDetails(odr_id, order_id, proid, 0.0,0.0,txtname.getText().toString(), unitid, unitname, qty, mrp, offer_price, mrp*qty,txtPhotoURL.getText().toString(),pc.getVegNonVeg().toString()));
                        }
                    }else{
                        Toast.makeText(activity, "Discount is applied on your order please place the order..!", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    db.deleteAllPaanOrders();
                    db.deleteAllPaanOrderDetails();
                    qty=1;
                    int order_id=db.getMaxOrderId();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String ordered_date=dateFormat.format(new Date());
                    db.addOrder(new Orders(order_id, ordered_date, ordered_date, "N", "","PENDING",PurchaseEntryActivity.strBusinessId,"","N",PurchaseEntryActivity.strBusinessId,0+"",0+"",0+""));
                    int odr_id = db.getMaxOrderDetailId();
                    db.addOrderDetails(new OrderDetails(odr_id, order_id, proid,0.0,0.0,txtname.getText().toString(), unitid, unitname, qty, mrp, offer_price, mrp*qty,txtPhotoURL.getText().toString(),pc.getVegNonVeg().toString()));

                }
                // In the discounted path qty still holds the parsed shown value, so the field is
                // rewritten unchanged.
                EdtQty.setText(qty+"");
                // Same recount as the minus button, but here an order with no lines clears the
                // paan tables and leaves the bar text as it was.
                List<Orders> list_order1=db.getAllOrders();
                if(list_order1.size()>0){
                    List<OrderDetails> GetOrderDetailsByOrderId=db.getOrderDetailsWithOrderId(list_order1.get(0).get_order_id());
                    if(GetOrderDetailsByOrderId.size()>0){
                        double total=0;
                        for(int j=0;j<GetOrderDetailsByOrderId.size();j++){
                            total=total+(GetOrderDetailsByOrderId.get(j).getOfferPrice() * GetOrderDetailsByOrderId.get(j).getQuantity());
                        }
                        List<PaanOrders> list_paanorder = db.getAllPaanOrders();
                        if (list_paanorder.size() > 0) {
                            List<PaanOrderDetails> paan_order_details = db.getPaanOrderDetailsWithOrderId(list_paanorder.get(0).get_order_id());
                            for (int k = 0; k < paan_order_details.size(); k++) {
                                total = total + (paan_order_details.get(k).getOfferPrice() * paan_order_details.get(k).getQuantity());
                            }
                        }
                        OrderDetailsText.setText(GetOrderDetailsByOrderId.size()+" Items | Rs."+total);
                    }else{
                        db.deleteAllPaanOrders();
                        db.deleteAllPaanOrderDetails();
                    }
                }
            }
        });

        // Rebuilds id and name pairs from the parallel strings by index; the id list needs at
        // least as many entries as the name list, or unitid.get(i) throws
        // IndexOutOfBoundsException.
        EdtUnitName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String SpinnerItem = txtOtherUnits.getText().toString();
                String ProductId = txtid.getText().toString();
                String SpinnerId = txtOtherUnitIds.getText().toString();
                final List<String> name = Arrays.asList(SpinnerItem.split(","));
                final List<String> unitid = Arrays.asList(SpinnerId.split(","));
                ArrayList<UnitList> unitlist = new ArrayList<>();
                for (int i = 0; i < name.size(); i++) {
                    UnitList ul=new UnitList(unitid.get(i),name.get(i));
                    unitlist.add(ul);
                }
                LoadUnit(v,unitlist,EdtUnitName,EdtUnitId,EdtQty,ProductId,txtMRP,txtOfferPrice,txtMRPOnly,txtOfferPriceOnly,thumbNail,txtPhotoURL);
            }
        });
        // The empty listener makes taps on the row body do nothing, while the buttons and the unit
        // field keep their own handlers.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        return view;
    }
    /**
     * Shows the unit popup for one row and, when a unit is chosen, requests that unit's photo and
     * prices; the row's views are passed in so that the response rewrites that row. The popup
     * closes as soon as the request is queued, and the row changes only when the response arrives.
     */
    public void LoadUnit(View v,ArrayList<UnitList> unitarraylist, final EditText edtUnitname, final EditText edtUnitid, final EditText edtQty, final String product_id, final TextView txtMRP, final TextView txtOfferPrice, final TextView txtMRPOnly, final TextView txtOfferPriceOnly, final NetworkImageView thumbNail, final TextView txtPhotoURL) {
        dialog = new Dialog(activity, android.R.style.Theme_Holo_Light_Dialog);
        dialog.setContentView(R.layout.unit_list_pop_up);
        // A transparent window background lets the popup layout's own background show instead of
        // the theme's.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
        unitadapter = new UnitListAdapter(activity, unitarraylist);
        ListView lv = (ListView) dialog.findViewById(R.id.lst_units);
        lv.setAdapter(unitadapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id and name are read from the tapped row's views, which UnitListAdapter
                // filled from the same UnitList.
                TextView UnitId = (TextView) view.findViewById(R.id.unit_id);
                TextView UnitName = (TextView) view.findViewById(R.id.unit_name);
                String unitid = UnitId.getText().toString();
                String unitname = UnitName.getText().toString();
                // The query carries the chosen unit id, the product id and
                // PurchaseEntryActivity.strBusinessId.
                String url = "http://outlet-backend.example/app9/getProductUnitPhotoMRP.php?UnitId="+unitid+"&ProductId="+product_id+"&DistributorId="+PurchaseEntryActivity.strBusinessId;
                // The progress dialog is dismissed on success, on a JSON error and on a network
                // error.
                final ProgressDialog pDialog = new ProgressDialog(activity);
                pDialog.setMessage("Loading...");
                pDialog.show();
                // Only the first object of the response array is read. The row takes the chosen
                // unit with its prices; an empty array throws JSONException, which is caught, and
                // the row keeps its unit and prices.
                JsonArrayRequest req = new JsonArrayRequest(url,
                        new Response.Listener<JSONArray>() {
                            @Override
                            public void onResponse(JSONArray response) {
                                Log.d(TAG, response.toString());
                                try {
                                JSONObject obj = response.getJSONObject(0);
                                    String photoPath = obj.getString("PhotoPath");
                                    txtPhotoURL.setText(""+photoPath);
                                    txtMRP.setText("MRP : Rs."+obj.getString("MRP"));
                                    txtOfferPrice.setText("Rs."+obj.getString("OfferPrice"));
                                    txtMRPOnly.setText(obj.getString("MRP"));
                                    txtOfferPriceOnly.setText(obj.getString("OfferPrice"));
                                    edtUnitname.setText(unitname);
                                    edtUnitid.setText(unitid);
                                    // The quantity for the new unit comes from its cart line, or 0
                                    // when there is none; unlike getView, there is no fallback to
                                    // the model's quantity.
                                    List<OrderDetails> GetOrderDetailsByProductId=db.getDetailsWithProductId(Integer.parseInt(product_id.toString()),Integer.parseInt(unitid.toString()));
                                    if(GetOrderDetailsByProductId.size()>0){
                                        edtQty.setText(GetOrderDetailsByProductId.get(0).getQuantity()+"");
                                    }else{
                                        edtQty.setText("0");
                                    }
                                    pDialog.dismiss();
                                } catch (JSONException e) {
                                    // A missing key also lands here, after any fields set before
                                    // it have already changed.
                                    e.printStackTrace();
                                    pDialog.dismiss();
                                }
                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network error only the log and the dialog change; the row keeps its
                        // unit and prices.
                        VolleyLog.d(TAG, "Error: " + error.getMessage());
                        pDialog.dismiss();
                    }
                });
                AppController.getInstance().addToRequestQueue(req);
                dialog.dismiss();
            }
        });
    }
}
