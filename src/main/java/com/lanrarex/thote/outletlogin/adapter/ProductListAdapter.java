/*
 * Binds product rows in a purchase screen and keeps a local cart in DatabaseHandler in step with
 * each row's plus and minus buttons. getView fills a recycled row from a ProductList item, takes
 * the first entry of the comma-separated unit names and ids as the row's unit, and shows the
 * quantity stored in the cart for that product and unit. Plus and minus create, update or delete
 * order rows, but not while the first order's discount is anything other than "0". After each
 * change they recompute the total of order details and paan order details into the activity's
 * OrderDetailsText. Tapping the unit field calls LoadUnit, which lists the units in a dialog and
 * fetches the chosen unit's photo path and prices before rewriting the row.
 */
package com.lanrarex.thote.outletlogin.adapter;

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
import com.lanrarex.thote.outletlogin.DatabaseHandler;
import com.lanrarex.thote.outlet.PurchaseEntryActivity;
import com.lanrarex.thote.outletlogin.R;
import com.lanrarex.thote.outletlogin.app.AppController;
import com.lanrarex.thote.outletlogin.model.OrderDetails;
import com.lanrarex.thote.outletlogin.model.Orders;
import com.lanrarex.thote.outletlogin.model.PaanOrderDetails;
import com.lanrarex.thote.outletlogin.model.PaanOrders;
import com.lanrarex.thote.outletlogin.model.ProductList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows keep per-row state in hidden text fields (MRPOnly, OfferPriceOnly, PhotoURL, UnitId,
 * UnitName), and the click handlers read these back instead of the ProductList item, so a unit
 * chosen through LoadUnit also changes the prices and unit that plus records.
 */
public class ProductListAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Positions index straight into this list, and getItemId returns the position itself.
     */
    private List<ProductList> product_list;
    Dialog dialog;
    /**
     * Replaced by a new DatabaseHandler in getView and in each click handler; the response
     * callback in LoadUnit uses whichever instance was stored last.
     */
    DatabaseHandler db;
    Context  context;
    private static final String TAG = PurchaseEntryActivity.class.getSimpleName();

    /**
     * Shared Volley image loader from the application singleton; getView fetches it again if it
     * was null when the adapter was built.
     */
    ImageLoader imageLoader = AppController.getInstance().getImageLoader();
    /**
     * Replaced on every LoadUnit call with an adapter over that row's units.
     */
    UnitListAdapter unitadapter;

    private Typeface Tf;

    /**
     * The activity is used to inflate rows, to find the cart views in its layout and to build
     * dialogs; the list is held by reference, so changes to it need notifyDataSetChanged to show.
     */
    public ProductListAdapter(Activity activity, List<ProductList> product_list)
    {
        this.activity = activity;
        this.product_list = product_list;
    }

    @Override
    public int getCount() {
        return product_list.size();
    }

    @Override
    public Object getItem(int i) {
        return product_list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup)
    {
        // The inflater is created on the first row and reused for later rows.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A non-null convertView is a recycled row that still holds the previous product's texts
        // and listeners, so every field and listener is set again below.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.product_item, null);

        if (imageLoader == null)
            imageLoader = AppController.getInstance().getImageLoader();

        final NetworkImageView thumbNail = (NetworkImageView) convertView.findViewById(R.id.PhotoPath);
        final TextView txtid = (TextView) convertView.findViewById(R.id.ProductId);
        final TextView txtOtherUnits = (TextView) convertView.findViewById(R.id.OtherUnits);
        final TextView txtOtherUnitIds = (TextView) convertView.findViewById(R.id.OtherUnitIds);
        final TextView txtname = (TextView) convertView.findViewById(R.id.ProductName);
        final TextView txtMRP = (TextView) convertView.findViewById(R.id.MRP);
        final TextView txtOfferPrice = (TextView) convertView.findViewById(R.id.OfferPrice);
        final TextView txtMRPOnly = (TextView) convertView.findViewById(R.id.MRPOnly);
        final TextView txtOfferPriceOnly = (TextView) convertView.findViewById(R.id.OfferPriceOnly);
        final TextView btnMinus = (TextView) convertView.findViewById(R.id.btnMinus);
        final TextView btnPlus = (TextView) convertView.findViewById(R.id.btnPlus);
        final EditText  EdtUnitName = (EditText) convertView.findViewById(R.id.UnitName);
        final EditText  EdtUnitId = (EditText) convertView.findViewById(R.id.UnitId);
        final EditText  EdtQty = (EditText) convertView.findViewById(R.id.Qty);
        final TextView txtPhotoURL = (TextView) convertView.findViewById(R.id.PhotoURL);
        final ImageView VegNonVeg = (ImageView) convertView.findViewById(R.id.VegNonVeg);

        // getting product data for the row
        ProductList m = product_list.get(i);
        thumbNail.setImageUrl(m.getPhotoPath(), imageLoader);
        txtid.setText(m.getProductId());
        txtOtherUnits.setText(m.getOtherUnits());
        txtOtherUnitIds.setText(m.getOtherUnitIds());
        txtname.setText(m.getProductName());
        txtMRP.setText("MRP : Rs. " + m.getMRP());
        // The check is an exact string match, so "0" hides the struck-through MRP line but a value
        // like "0.00" still shows it.
        if(m.getMRP().equals("0"))
        {
            txtMRP.setVisibility(View.GONE);
        }
        else
        {
            txtMRP.setVisibility(View.VISIBLE);
        }
        // The bare numbers go into hidden fields so that btnPlus can pass them to
        // Double.parseDouble without the "Rs." prefix.
        txtMRPOnly.setText(m.getMRP());
        txtMRP.setPaintFlags(txtMRP.getPaintFlags() |   Paint.STRIKE_THRU_TEXT_FLAG);
        txtOfferPrice.setText("Rs. " + m.getOfferPrice());
        txtOfferPriceOnly.setText(m.getOfferPrice());
        txtPhotoURL.setText(m.getPhotoPath());

        if(m.getVegNonVeg().equals("V"))
        {
            VegNonVeg.setImageResource(R.drawable.veg);
            VegNonVeg.setVisibility(View.VISIBLE);
        }
        else if(m.getVegNonVeg().equals("N"))
        {
            VegNonVeg.setImageResource(R.drawable.no_veg);
            VegNonVeg.setVisibility(View.VISIBLE);
        }
        else if(m.getVegNonVeg().equals("X"))
        {
            VegNonVeg.setVisibility(View.GONE);
        }

        // Units are read back from the views just filled. Example: OtherUnits "500g,1kg" and
        // OtherUnitIds "3,7" make 500g with id 3 the default unit.
        String txtOtherUnitName = txtOtherUnits.getText().toString();
        String txtOtherUnitId = txtOtherUnitIds.getText().toString();

        List<String> UnitList = Arrays.asList(txtOtherUnitName.split(","));
        List<String> UnitIdList = Arrays.asList(txtOtherUnitId.split(","));

        // The first entry is the default unit; an empty ids string splits into one empty element,
        // which makes Integer.parseInt below throw.
        EdtUnitId.setText(UnitIdList.get(0));
        EdtUnitName.setText(UnitList.get(0));

        // These views are looked up in the hosting activity's layout, not in the row, so the click
        // handlers need OrderDetailsText to exist there.
        final LinearLayout CartContainer = (LinearLayout) activity.findViewById(R.id.CartContainer);
        final TextView OrderDetailsText = (TextView)  activity.findViewById(R.id.OrderDetailsText);
        final TextView CustomerDetails = (TextView)  activity.findViewById(R.id.CustomerDetails);

        db = new DatabaseHandler(activity);
        // The cart's stored quantity for this product and unit wins; only when it holds no such
        // row does the item's own Qty show.
        List<OrderDetails> CheckDetails = db.getDetailsWithProductId(Integer.parseInt(txtid.getText().toString()), Integer.parseInt(EdtUnitId.getText().toString()));

        if (CheckDetails.size()>0)
        {
            EdtQty.setText("" + CheckDetails.get(0).getQuantity());
        }
        else
        {
            EdtQty.setText("" + m.getQty());
        }

        // Minus changes the cart only when an order exists and its discount is "0". Example:
        // quantity 2 becomes 1 and is updated, 1 becomes 0 and the detail row is deleted, and 0
        // deletes any row left for that product and unit.
        btnMinus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                db = new DatabaseHandler(activity);
                List<Orders> orders1 = db.getAllOrders();
                if (orders1.size()>0)
                {
                    // Any discount other than "0" on the first order blocks the change and shows a
                    // toast.
                    if (!orders1.get(0).get_discount().equals("0"))
                    {
                        Toast.makeText(activity, "Discount is applied on your order please place the order..!", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        int quantity = Integer.parseInt(EdtQty.getText().toString());
                        int productId = Integer.parseInt(txtid.getText().toString());
                        int unitId = Integer.parseInt(EdtUnitId.getText().toString());

                        if (quantity > 0)
                        {
                            quantity = quantity - 1;
                            if (quantity == 0)
                            {
                                db.deleteOrderDetailsWithProductId(productId, unitId);
                            }
                            else
                            {
                                db.updateOrderDetails(quantity, productId, unitId);
                            }
                            EdtQty.setText(Integer.toString(quantity));
                        }
                        else
                        {
                            db.deleteOrderDetailsWithProductId(productId, unitId);
                        }
                    }
                }

                // The total is recomputed from the database after the change rather than adjusted
                // by one item's price, so paan items are counted too.
                double Price = 0.0;

                List<Orders> orders2 = db.getAllOrders();
                if (orders2.size()>0)
                {
                    List<OrderDetails> orderDetails =  db.getOrderDetailsWithOrderId(orders2.get(0).get_order_id());
                    if (orderDetails.size() > 0)
                    {
                        for(int i=0; i<orderDetails.size(); i++)
                        {
                            // Each line adds offer price times quantity. Example: 50.0 × 2 and
                            // 20.0 × 1 give 120.0.
                            Price = Price + (orderDetails.get(i).getOfferPrice()*orderDetails.get(i).getQuantity());
                        }

                        // Paan items are added only while at least one regular detail remains, and
                        // the item count shown counts regular details only.
                        List<PaanOrders> PaanOrders = db.getAllPaanOrders();
                        if (PaanOrders.size()>0)
                        {
                            List<PaanOrderDetails> paanOrderDetails =  db.getPaanOrderDetailsWithOrderId(PaanOrders.get(0).get_order_id());
                            for (int j = 0; j< paanOrderDetails.size(); j++)
                            {
                                Price = Price + (paanOrderDetails.get(j).getOfferPrice()*paanOrderDetails.get(j).getQuantity());
                            }
                        }

                        // The double is concatenated without formatting, so a total of 120.0 shows
                        // as "Rs.120.0".
                        OrderDetailsText.setText(orderDetails.size() + " Items | Rs." + Price);

                    }
                    else
                    {
                        // Once the last regular item is gone, the paan order and its details are
                        // cleared as well and the text is reset to zero.
                        db.deleteAllPaanOrders();
                        db.deleteAllPaanOrderDetails();
                        OrderDetailsText.setText("0 Items | Rs.0.00/-");
                    }
                }
            }
        });

        // Plus adds one of the row's current unit: it raises an existing detail by one, inserts a
        // new detail with quantity 1 into the first order, or, when no order exists, creates a
        // PENDING order dated today with that detail as its first line.
        btnPlus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                // Ends up as the value written back to EdtQty: 1 for a new detail, the stored
                // quantity plus one for an existing one, or the unchanged on-screen Qty when the
                // discount blocks the change.
                int quantity=1;

                db = new DatabaseHandler(activity);

                List<Orders> orders = db.getAllOrders();

                int productId = Integer.parseInt(txtid.getText().toString());
                int unitId = Integer.parseInt(EdtUnitId.getText().toString());
                String unitName = EdtUnitName.getText().toString();

                Double offerPrice = 0.0;

                // Prices come from the hidden fields, so after a unit switch the new unit's MRP
                // and offer price are what gets stored; an empty field makes parseDouble throw.
                Double mrp = Double.parseDouble(txtMRPOnly.getText().toString());
                offerPrice = Double.parseDouble(txtOfferPriceOnly.getText().toString());


                int Qty =  Integer.parseInt(EdtQty.getText().toString());

                if (orders.size()>0)
                {
                    if (!orders.get(0).get_discount().equals("0"))
                    {
                        Toast.makeText(activity, "Discount is applied on your order please place the order..!", Toast.LENGTH_SHORT).show();
                        quantity = Qty;
                    }
                    else
                    {
                        int order_id = orders.get(0).get_order_id();
                        List<OrderDetails> CheckDetails = db.getDetailsWithProductId(productId, unitId);

                        if(CheckDetails.size() > 0)
                        {
                            // The new quantity counts up from the value stored in the cart, not
                            // from the on-screen text.
                            quantity = 0;
                            quantity = CheckDetails.get(0).getQuantity();
                            quantity = quantity + 1;

                            db.updateOrderDetails(quantity, productId, unitId);
                        }
                        else
                        {
                            // The id for the new detail comes from getMaxOrderDetailId; it joins
                            // the first order's id, two 0.00 values, quantity 1, both prices and
                            // the row's photo path and veg mark.
                            int maxOrderDetailId = db.getMaxOrderDetailId();
                            // With a quantity of 1, the MRP total equals the unit MRP.
                            Double MRPQty = mrp*1;
                            db.addOrderDetails(new OrderDetails(maxOrderDetailId, order_id, productId, 0.00, 0.00, txtname.getText().toString(), unitId, unitName, 1, mrp, offerPrice, MRPQty, txtPhotoURL.getText().toString(), m.getVegNonVeg().toString()));
                        }
                    }
                }
                else
                {
                    // A new order starts with the paan order tables cleared, so old paan details
                    // are not added to its total.
                    db.deleteAllPaanOrders();
                    db.deleteAllPaanOrderDetails();

                    int maxOrderId =  db.getMaxOrderId();
                    String Date;
                    Date date = new Date();
                    // Today's date in the device's default time zone, formatted as yyyy-MM-dd and
                    // used for both date arguments.
                    SimpleDateFormat SpDate = new SimpleDateFormat("yyyy-MM-dd");
                    Date = SpDate.format(date);

                    // The business id is read from the static PurchaseEntryActivity.strBusinessId,
                    // so that screen must have set it before the first plus.
                    db.addOrder(new Orders(maxOrderId, Date, Date, "N", "", "PENDING", PurchaseEntryActivity.strBusinessId, "","N",PurchaseEntryActivity.strBusinessId,"0","0","0"));

                    int maxOrderDetailId = db.getMaxOrderDetailId();
                    // quantity is still 1 on this path, so the MRP total equals mrp.
                    db.addOrderDetails(new OrderDetails(maxOrderDetailId, maxOrderId, productId, 0.00,0.00,txtname.getText().toString(), unitId, unitName, 1, mrp, offerPrice, mrp*quantity, txtPhotoURL.getText().toString(), m.getVegNonVeg().toString()));
                }

                double Price = 0.0;

                EdtQty.setText(quantity + "");

                // The same recompute as in minus, except that an empty detail list clears the paan
                // tables without resetting the text.
                final List<Orders> orders1 = db.getAllOrders();
                if (orders1.size()>0)
                {
                    List<OrderDetails> orderDetails =  db.getOrderDetailsWithOrderId(orders1.get(0).get_order_id());
                    if (orderDetails.size() > 0)
                    {
                        for(int i=0; i<orderDetails.size(); i++)
                        {
                            Price = Price + (orderDetails.get(i).getOfferPrice()*orderDetails.get(i).getQuantity());
                        }

                        List<PaanOrders> PaanOrders = db.getAllPaanOrders();
                        if (PaanOrders.size()>0)
                        {
                            List<PaanOrderDetails> paanOrderDetails =  db.getPaanOrderDetailsWithOrderId(PaanOrders.get(0).get_order_id());
                            for (int j = 0; j< paanOrderDetails.size(); j++)
                            {
                                Price = Price + (paanOrderDetails.get(j).getOfferPrice()*paanOrderDetails.get(j).getQuantity());
                            }
                        }

                        OrderDetailsText.setText(orderDetails.size() + " Items | Rs." + Price);

                    }
                    else
                    {
                        db.deleteAllPaanOrders();
                        db.deleteAllPaanOrderDetails();
                    }
                }
            }
        });

        // Names and ids are paired by position, so OtherUnitIds needs at least as many entries as
        // OtherUnits or get(i) throws.
        EdtUnitName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                String txtOtherUnitName = txtOtherUnits.getText().toString();

                final String productId = txtid.getText().toString();

                String txtOtherUnitId = txtOtherUnitIds.getText().toString();

                List<String> UnitList = Arrays.asList(txtOtherUnitName.split(","));
                List<String> UnitIdList = Arrays.asList(txtOtherUnitId.split(","));

                ArrayList<UnitList> unitLists=new ArrayList<UnitList>();
                for (int i = 0; i < UnitList.size(); i ++)
                {
                    String UNITID = UnitIdList.get(i);
                    String UNITNAME = UnitList.get(i);
                    unitLists.add(new UnitList(UNITID.toString(),UNITNAME.toString()));
                }

                // The row's own views are passed in so that the network callback updates this row
                // and not another one.
                LoadUnit(v, unitLists , EdtUnitName  , EdtUnitId , EdtQty , productId , txtMRP , txtOfferPrice , txtMRPOnly , txtOfferPriceOnly, thumbNail, txtPhotoURL);
            }
        });

        // The row is made clickable, but a tap on it does nothing.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
            }
        });
        return convertView;
    }

    /**
     * Shows a transparent dialog listing the units. Picking one closes the dialog at once and
     * starts a Volley request for that unit's photo path, MRP and offer price. The row is only
     * rewritten when the response arrives, and a failed request leaves it as it was.
     */
    public void LoadUnit (View view, final ArrayList<UnitList> UnitLists, final EditText edtUnitName, final EditText edtUnitId, final EditText  edtQty, final String product_id, final TextView txtmrp, final TextView txtofferprice,final TextView txtmrponly, final TextView txtofferpriceonly, NetworkImageView ThumbNails, final TextView txtPhotoURL)
    {
        // Kept in a field so that the item listener can dismiss it after starting the request.
        dialog = new Dialog(activity, android.R.style.Theme_Holo_Light_Dialog);
        dialog.setContentView(R.layout.unit_list_pop_up);

        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();

        final ListView UnitListView;

        unitadapter = new UnitListAdapter(activity, UnitLists);
        UnitListView = (ListView) dialog.findViewById(R.id.lst_units);
        UnitListView.setAdapter(unitadapter);

        UnitListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {

                // Id and name are read back from the tapped row's views, which UnitListAdapter
                // filled.
                final View selectView = view;
                final TextView txt_unit_id = (TextView) selectView.findViewById(R.id.unit_id);
                final TextView txt_unit_name = (TextView) selectView.findViewById(R.id.unit_name);

                final String UnitId = txt_unit_id.getText().toString();

                final String UnitName = txt_unit_name.getText().toString();

                //--------------------- Load UOM-------------------------//

                String url =  "http://outlet-backend.example/app9/getProductUnitPhotoMRP.php?UnitId="+ UnitId + "&ProductId=" + product_id + "&DistributorId="+PurchaseEntryActivity.strBusinessId+"";

                // Shown until the response or error callback dismisses it.
                final ProgressDialog pDialog = new ProgressDialog(activity);
                pDialog.setMessage("Loading...");
                pDialog.show();
                JsonArrayRequest req = new JsonArrayRequest(url,
                        new Response.Listener<JSONArray>() {
                            @Override
                            public void onResponse(JSONArray img_response)
                            {
                                Log.d(TAG, img_response.toString());

                                try {
                                    // Only the first object of the array is used; an empty array
                                    // throws JSONException, which is caught and only closes the
                                    // progress dialog.
                                    JSONObject obj = img_response.getJSONObject(0);

                                    // adding photo path

                                    String photoPath = obj.getString("PhotoPath");
                                    // Only the hidden photo path changes here; plus stores this
                                    // path with a new detail.
                                    txtPhotoURL.setText("" + photoPath);

                                    txtmrp.setText("MRP : Rs."+obj.getString("MRP"));
                                    txtofferprice.setText("Rs."+obj.getString("OfferPrice"));

                                    txtmrponly.setText(obj.getString("MRP"));
                                    txtofferpriceonly.setText(obj.getString("OfferPrice"));
                                    // Unit name and id change only after the prices have been
                                    // read, so a response missing a field keeps the old unit next
                                    // to partly updated prices.
                                    edtUnitName.setText(UnitName);
                                    edtUnitId.setText(UnitId);


                                    // The quantity switches to the stored quantity of the newly
                                    // chosen unit, or to 0 when that unit is not in the cart.
                                    List<OrderDetails> CheckDetails = db.getDetailsWithProductId(Integer.parseInt(product_id.toString()), Integer.parseInt(UnitId.toString()));

                                    if (CheckDetails.size()>0)
                                    {
                                        edtQty.setText("" + CheckDetails.get(0).getQuantity());
                                    }
                                    else
                                    {
                                        edtQty.setText("0");
                                    }

                                    pDialog.dismiss();

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    pDialog.dismiss();
                                }

                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network error the row is left as it was and only the progress
                        // dialog is closed.
                        VolleyLog.d(TAG, "Error: " + error.getMessage());
                        pDialog.dismiss();
                    }
                });

                // Adding request to request queue
                AppController.getInstance().addToRequestQueue(req);

                //--------------------- Load UOM ends-------------------------//
                dialog.dismiss();
            }
        });
    }
}
