/*
 * Keeps the app's local SQLite store in eleven tables: default location, selected city, default
 * address, delivery slots, timings, a customer login, an employee login, and matching order and
 * order-detail tables for regular and paan orders. Each write method opens the database through
 * the helper, copies a model object's getters into ContentValues, inserts, updates or deletes, and
 * then closes the connection, which the next call reopens. Readers run SELECT * and rebuild model
 * objects by column position, so the column order in onCreate is a contract every reader depends
 * on. Order and detail numbers are not generated on insert; the max-plus-one methods compute the
 * next value for a caller to place in the model.
 */
package com.lanrarex.thote.outlet;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanrarex.thote.outlet.model.CityList;
import com.lanrarex.thote.outlet.model.Contact;
import com.lanrarex.thote.outlet.model.DefalutAddress;
import com.lanrarex.thote.outlet.model.DeliverySlot;
import com.lanrarex.thote.outlet.model.Login;
import com.lanrarex.thote.outlet.model.OrderDetails;
import com.lanrarex.thote.outlet.model.Orders;
import com.lanrarex.thote.outlet.model.PaanOrderDetails;
import com.lanrarex.thote.outlet.model.PaanOrders;
import com.lanrarex.thote.outlet.model.SelectedCity;
import com.lanrarex.thote.outlet.model.TimingMaster;

import java.util.ArrayList;
import java.util.List;

/**
 * One SQLiteOpenHelper for the whole database file. Every method gets its connection from the
 * helper, which caches it and opens a new one after a close.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
 
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;
 
    // Database Name
    private static final String DATABASE_NAME = "resources";
    
    // Login Table Name
    private static final String LOGIN = "login";
 
 // Login Table Columns names
    private static final String USER_ID = "UserId";
    /**
     * Holds the column name UserName. The login table keeps the mobile number in that column, and
     * getLogin and deleteUser both match on it.
     */
    private static final String MobileNo = "UserName";
    private static final String CUSTOMER_ID = "CustomerId";
    private static final String CUSTOMER_NAME = "CustomerName";
    
 // Timing_Master Table Name
    private static final String TIMING_MASTER = "timing_master";
 
 // Timing_Master Table Columns names
    private static final String TimingId = "TimingId";
    private static final String TimingName = "TimingName";
    private static final String CHARGES = "Charges";   
    
 // Employee Login Table Name
    private static final String EMPLOYEE_LOGIN = "employee_login";
 
 // Employee Login Table Columns names
    private static final String id = "id";
    private static final String EmployeeId = "EmployeeId";
    private static final String EmployeeName = "EmployeeName";
    private static final String BusinessId = "BusinessId";
    private static final String CompanyName = "CompanyName";
    private static final String BranchId = "BranchId";
    private static final String BranchName = "BranchName";
    /**
     * Same string as USER_ID, but here it names a TEXT column of employee_login. That column is
     * not the key; getContact and deleteContact look rows up by it.
     */
    private static final String UserId = "UserId";
    private static final String DeviceId = "DeviceId";
    
 // Table Names
    private static final String DEFAULT_LOCATION = "DefaultLocation";
    /**
     * Table names are joined straight into SQL strings, so each one must stay a valid unquoted
     * SQLite identifier.
     */
    private static final String SELECTED_CITY = "selected_city";
    private static final String DEFAULT_ADDRESS = "DefaultAddress";
    private static final String DELIVERY_SLOT = "DeliverySlot";
    /**
     * Regular and paan orders live in separate master tables with the same leading columns. Only
     * order_master also carries delivery charges, discount and promo code.
     */
    private static final String ORDER_MASTER = "order_master";
    private static final String PAAN_ORDER_MASTER = "paan_order_master";
    /**
     * Detail tables share one layout, so the regular and paan detail methods differ only in the
     * table they name.
     */
    private static final String ORDER_DETAILS = "order_details";  
    private static final String PAAN_ORDER_DETAILS = "paan_order_details";
    
 // Default Address Table Columns names
    private static final String AddressId = "AddressId";
    private static final String FirstName = "FirstName";
    private static final String LastName = "LastName";
    private static final String Address = "Address";
    private static final String CityId = "CityId";
    private static final String CityName = "CityName";
    private static final String EmailId = "EmailId";
    private static final String DeliveryCharges = "DeliveryCharges";
    /**
     * The constant MobileNo already holds UserName, so this one carries the DefaultAddress column
     * actually called MobileNo.
     */
    private static final String MobileNo2 = "MobileNo";
    
 // Delivery Slot Table Columns Names
    private static final String TIMING_ID = "TimingId";
    private static final String TIMING_NAME = "TimingName";
    private static final String TimeFrom = "TimeFrom";
    private static final String TimeTo = "TimeTo";
    private static final String Charges = "Charges";
    
// Orders Table Columns names
    private static final String OrderId = "OrderId";
    private static final String OrderDate = "OrderDate";
    private static final String InsertionDate = "InsertionDate";
    private static final String Deleted = "Deleted";
    private static final String DeletionDate = "DeletionDate";
    private static final String OrderStatus = "OrderStatus";
    private static final String SellerId = "SellerId";
    private static final String SellerName = "SellerName";    
    private static final String IsContainPaan = "IsContainPaan";
    private static final String OrderFrom = "OrderFrom";
    private static final String Discount = "Discount"; 
    private static final String PromoCodeId = "PromoCodeId"; 
    
 // OrderDetails Table Columns names
    private static final String DetailId = "DetailId";
    private static final String GST = "GST";
    private static final String PACKAGING_CHARGES = "PackagingCharges";
    private static final String PRODUCT_ID = "ProductId";
    private static final String UNIT_ID = "UnitId";
    private static final String PRODUCT_NAME = "ProductName";
    private static final String UNIT_NAME = "UnitName";
    private static final String Quantity = "Quantity";
    private static final String Rate = "Rate";
    private static final String OfferPrice = "OfferPrice";
    private static final String Amount = "Amount";
    private static final String PhotoPath = "PhotoPath";
    private static final String VegNonVeg = "VegNonVeg";  
    
 // Location Table Columns names
    private static final String UNIQUE_ID = "UniqueId";
    /**
     * Same string as CityId, so DefaultLocation, selected_city and DefaultAddress all name their
     * city column CityId.
     */
    private static final String CITY_ID = "CityId";
    private static final String CITY_NAME = "CityName";
    private static final String STORE_NAME = "StoreName";
    private static final String TAG_LINE1 = "TagLine1";
    private static final String Lat = "Lat";
    private static final String Lon = "Lon";    
    /**
     * DeliveryAmount is a TEXT column, and selected-city readers hand it back as a string without
     * parsing.
     */
    private static final String DELIVERY_AMOUNT = "DeliveryAmount";
    
    
 
    /**
     * Opening is lazy: the constructor only records the name and version, with the default cursor
     * factory. The file and its tables are created on the first getReadableDatabase or
     * getWritableDatabase call.
     */
    public DatabaseHandler(Context context) 
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
 
    /**
     * Runs once, when the database file does not exist yet, and creates all eleven tables. The
     * readers index columns by position, so adding or reordering a column here shifts every
     * getString index after it.
     */
    @Override
    public void onCreate(SQLiteDatabase db) 
    {
    	// Column positions are 0 UniqueId, 1 CityId, 2 CityName, 3 Lat and 4 Lon, the indices
    	// getAllDefaultLocation reads.
    	String CREATE_DEFAULT_LOCATION_TABLE = "CREATE TABLE " + DEFAULT_LOCATION + "("
                + UNIQUE_ID + " INTEGER PRIMARY KEY," + CITY_ID + " TEXT,"
                + CITY_NAME + " TEXT," + Lat + " TEXT,"
                + Lon + " TEXT)";
    	db.execSQL(CREATE_DEFAULT_LOCATION_TABLE);    
    	        	
    	// Positions 0 to 5 are UniqueId, CityId, CityName, StoreName, TagLine1 and DeliveryAmount.
    	// The getSelectedCity query and getAllSelectedCity use this same order.
    	String CREATE_SELECTED_CITY_TABLE = "CREATE TABLE " + SELECTED_CITY + "("
                + UNIQUE_ID + " INTEGER PRIMARY KEY," + CityId + " TEXT,"
                + CityName + " TEXT," + STORE_NAME + " TEXT,"
                + TAG_LINE1 + " TEXT," + DELIVERY_AMOUNT + " TEXT)";
    	db.execSQL(CREATE_SELECTED_CITY_TABLE);
    	
    	    	
    	// Ten columns. getAllDefaultAddress reads positions 1 to 9, AddressId through
    	// DeliveryCharges, and leaves UniqueId unread.
    	String CREATE_DEFAULT_ADDRESS_TABLE = "CREATE TABLE " + DEFAULT_ADDRESS + "("
                + UNIQUE_ID + " INTEGER PRIMARY KEY," + AddressId + " TEXT,"
                + FirstName + " TEXT," + LastName + " TEXT,"
                + Address + " TEXT," + CityId + " TEXT,"
                + CityName + " TEXT," + MobileNo2 + " TEXT,"
                + EmailId + " TEXT," + DeliveryCharges + " TEXT)";
    	db.execSQL(CREATE_DEFAULT_ADDRESS_TABLE);    	
    	
    	// Positions 0 to 5 are UniqueId, TimingId, TimingName, TimeFrom, TimeTo and Charges. All
    	// of them are TEXT except the key.
    	String CREATE_DELIVERY_SLOT_TABLE = "CREATE TABLE " + DELIVERY_SLOT + "("
                + UNIQUE_ID + " INTEGER PRIMARY KEY," + TimingId + " TEXT,"
                + TimingName + " TEXT," + TimeFrom + " TEXT,"
                + TimeTo + " TEXT," + Charges + " TEXT)";
    	db.execSQL(CREATE_DELIVERY_SLOT_TABLE);
    	
    	// Fourteen columns. The order readers map positions 1 to 13, so DeliveryCharges sits at
    	// 11, Discount at 12 and PromoCodeId at 13.
    	String CREATE_ORDER_MASTER_TABLE = "CREATE TABLE " + ORDER_MASTER + "("
                + UNIQUE_ID + " INTEGER PRIMARY KEY," + OrderId + " INTEGER ,"
                + OrderDate + " TEXT," + InsertionDate + " TEXT,"
                + Deleted + " TEXT," + DeletionDate + " TEXT,"
                + OrderStatus + " TEXT," + SellerId + " TEXT,"
                + SellerName + " TEXT," + IsContainPaan + " TEXT,"
                + OrderFrom + " TEXT," + DeliveryCharges + " TEXT," 
                + Discount + " TEXT," + PromoCodeId + " TEXT)";
    	db.execSQL(CREATE_ORDER_MASTER_TABLE);
    	
    	// Same first eleven columns as order_master, without the charge, discount and promo
    	// columns, so the paan readers stop at position 10.
    	String CREATE_PAAN_ORDER_MASTER_TABLE = "CREATE TABLE " + PAAN_ORDER_MASTER + "("
                + UNIQUE_ID + " INTEGER PRIMARY KEY," + OrderId + " INTEGER ,"
                + OrderDate + " TEXT," + InsertionDate + " TEXT,"
                + Deleted + " TEXT," + DeletionDate + " TEXT,"
                + OrderStatus + " TEXT," + SellerId + " TEXT,"
                + SellerName + " TEXT," + IsContainPaan + " TEXT,"
                + OrderFrom + " TEXT)";
    	db.execSQL(CREATE_PAAN_ORDER_MASTER_TABLE);
    	
    	// DECIMAL(10, 2) gives the column NUMERIC affinity in SQLite, not a fixed scale. Amounts
    	// are stored as plain numbers with no rounding to two places, and they are read back
    	// through getString and parsing.
    	String CREATE_ORDER_DETAILS_TABLE = "CREATE TABLE " + ORDER_DETAILS + "("
                + UNIQUE_ID + " INTEGER PRIMARY KEY," + DetailId + " INTEGER,"
                + OrderId + " INTEGER," + PRODUCT_ID + " INTEGER,"
                + GST + " DECIMAL(10, 2)," + PACKAGING_CHARGES + " DECIMAL(10, 2),"
                + PRODUCT_NAME + " TEXT," + UNIT_ID + " INTEGER,"
                + UNIT_NAME + " TEXT," + Quantity + "  INTEGER,"
                + Rate + " DECIMAL(10, 2)," + OfferPrice + " DECIMAL(10, 2),"
                + Amount + " DECIMAL(10, 2), " 
                + PhotoPath + " TEXT, " + VegNonVeg + " TEXT)";
    	db.execSQL(CREATE_ORDER_DETAILS_TABLE);
    	
    	// Identical layout to order_details, so both detail readers use the same fifteen
    	// positions, 1 to 14 carrying data.
    	String CREATE_PAAN_ORDER_DETAILS_TABLE = "CREATE TABLE " + PAAN_ORDER_DETAILS + "("
                + UNIQUE_ID + " INTEGER PRIMARY KEY," + DetailId + " INTEGER,"
                + OrderId + " INTEGER," + PRODUCT_ID + " INTEGER,"
                + GST + " DECIMAL(10, 2)," + PACKAGING_CHARGES + " DECIMAL(10, 2),"
                + PRODUCT_NAME + " TEXT," + UNIT_ID + " INTEGER,"
                + UNIT_NAME + " TEXT," + Quantity + "  INTEGER,"
                + Rate + " DECIMAL(10, 2)," + OfferPrice + " DECIMAL(10, 2),"
                + Amount + " DECIMAL(10, 2), " 
                + PhotoPath + " TEXT, " + VegNonVeg + " TEXT)";
    	db.execSQL(CREATE_PAAN_ORDER_DETAILS_TABLE);
    	
        // Here the key is UserId rather than UniqueId. addLoginUser leaves it out, so SQLite
        // assigns it on each insert.
        String CREATE_LOGIN_TABLE = "CREATE TABLE " + LOGIN + "("
                + USER_ID + " INTEGER PRIMARY KEY," + MobileNo + " TEXT,"
                + CUSTOMER_ID + " TEXT, " + CUSTOMER_NAME + " TEXT)";
        db.execSQL(CREATE_LOGIN_TABLE);
        
        // TimingId is the primary key and is supplied by addTimingMaster. Inserting an id that
        // already exists therefore fails instead of adding a second row.
        String CREATE_TIMING_MASTER_TABLE = "CREATE TABLE " + TIMING_MASTER + "("
                + TimingId + " INTEGER PRIMARY KEY," + TimingName + " TEXT,"
                + Charges + " TEXT)";
        db.execSQL(CREATE_TIMING_MASTER_TABLE);
        
        // The key column is id. Lookups and deletes go through the separate TEXT column UserId,
        // which carries no uniqueness rule.
        String CREATE_EMPLOYEE_LOGIN_TABLE = "CREATE TABLE " + EMPLOYEE_LOGIN + "("
                + id + " INTEGER PRIMARY KEY," + EmployeeId + " TEXT,"
                + EmployeeName + " TEXT, " + BusinessId + " TEXT, "
                + CompanyName + " TEXT, " + BranchId + " TEXT, "
                + BranchName + " TEXT, " + UserId + " TEXT, "
                + DeviceId + " TEXT)";
        db.execSQL(CREATE_EMPLOYEE_LOGIN_TABLE);  
    }    
    
    
    /*******************All Default Location Table Functions***********************/
    //Adding New Default Location
    public void addDefaultLocation(CityList defaultlocation) 
    {
        // The caller's UniqueId is stored as given, so a value already in the table makes the
        // insert fail. SQLiteDatabase.insert reports that failure by returning -1, which is
        // discarded here, instead of throwing.
        SQLiteDatabase db = this.getWritableDatabase();
        
        ContentValues values = new ContentValues();
        values.put(UNIQUE_ID, defaultlocation.getUniqueId());
        values.put(CITY_ID, defaultlocation.getCityId());
        values.put(CITY_NAME, defaultlocation.getCityName());
        values.put(Lat, defaultlocation.getLat());
        values.put(Lon, defaultlocation.getLon());
     
        // Inserting Row
        db.insert(DEFAULT_LOCATION, null, values);
        // Closing ends the helper's cached connection; the next getWritableDatabase or
        // getReadableDatabase call opens a fresh one.
        db.close(); // Closing database connection
        
    }
    
  //Getting All Default Location 
    public List<CityList> getAllDefaultLocation() 
    {
        // An empty table yields an empty list: moveToFirst returns false and the do-while loop
        // never runs.
        List<CityList> defaultlocationList = new ArrayList<CityList>();
        
     // Select All Query
        String selectQuery = "SELECT  * FROM " + DEFAULT_LOCATION;
        
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
     // looping through all rows and adding to list
        if (cursor.moveToFirst()) 
        {
            do 
            {
            	CityList defaultlocation = new CityList();
            	// UniqueId is read as text and parsed back to int. It cannot be NULL because it is
            	// the rowid.
            	defaultlocation.setUniqueId(Integer.parseInt(cursor.getString(0)));
            	defaultlocation.setCityId(cursor.getString(1));
            	defaultlocation.setCityName(cursor.getString(2));
            	defaultlocation.setLat(cursor.getString(3));
            	defaultlocation.setLon(cursor.getString(4));
            	// Adding location to list
            	defaultlocationList.add(defaultlocation);
            } while (cursor.moveToNext());
        }
     // return location list
        return defaultlocationList;
    }
    
    //Delete All Default Location 
    public void deleteAllDefaultLocations() 
    {
    	SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row but keeps the table, so later inserts work without onCreate running
        // again.
        db.execSQL("delete from "+ DEFAULT_LOCATION);        
        db.close();
    }
    
  //Adding New Delivery Slot
    public void addDeliverySlot(DeliverySlot deliveryslot) 
    {
        // As with addDefaultLocation, UniqueId comes from the model, so each slot's id must be
        // unused in DeliverySlot for the insert to succeed.
        SQLiteDatabase db = this.getWritableDatabase();
        
        ContentValues values = new ContentValues();
        values.put(UNIQUE_ID, deliveryslot.getUniqueId());
        values.put(TIMING_ID, deliveryslot.getTimingId());
        values.put(TIMING_NAME, deliveryslot.getTimingName());
        values.put(TimeFrom, deliveryslot.getTimeFrom());
        values.put(TimeTo, deliveryslot.getTimeTo());
        // The column has TEXT affinity, so a numeric charge from getCharges is stored in its text
        // form and comes back from getAllDeliverySlots as a string.
        values.put(Charges, deliveryslot.getCharges());
     
        // Inserting Row
        db.insert(DELIVERY_SLOT, null, values);
        db.close(); // Closing database connection
        
    }
    
  //Getting All Delivery Slot 
    public List<DeliverySlot> getAllDeliverySlots() 
    {
        List<DeliverySlot> deliveryslotList = new ArrayList<DeliverySlot>();
        
     // Select All Query
        String selectQuery = "SELECT  * FROM " + DELIVERY_SLOT;
        
        // A writable handle serves this read too; reads and writes share the helper's one
        // connection.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
     // looping through all rows and adding to list
        if (cursor.moveToFirst()) 
        {
            do 
            {
            	DeliverySlot deliveryslot = new DeliverySlot();
            	// Indices 0 to 5 follow the CREATE order: UniqueId, TimingId, TimingName,
            	// TimeFrom, TimeTo, Charges.
            	deliveryslot.setUniqueId(Integer.parseInt(cursor.getString(0)));
            	deliveryslot.setTimingId(cursor.getString(1));
            	deliveryslot.setTimingName(cursor.getString(2));
            	deliveryslot.setTimeFrom(cursor.getString(3));
            	deliveryslot.setTimeTo(cursor.getString(4));
            	deliveryslot.setCharges(cursor.getString(5));
            	// Adding slot to list
            	deliveryslotList.add(deliveryslot);
            } while (cursor.moveToNext());
        }
        cursor.close();
     // return slot list
        return deliveryslotList;
    }
    
    //Delete All Delivery Slot
    public void deleteAllDeliverySlots() 
    {
    	SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ DELIVERY_SLOT);        
        db.close();
    }
    
  //Adding New Default Address
    public void addDefaultAddress(DefalutAddress defaultaddress) 
    {
        // UniqueId is again taken from the model, so a repeated value is rejected by the primary
        // key and the row is not added.
        SQLiteDatabase db = this.getWritableDatabase();
        
        ContentValues values = new ContentValues();
        values.put(UNIQUE_ID, defaultaddress.getUniqueId());
        values.put(AddressId, defaultaddress.getAddressId());
        values.put(FirstName, defaultaddress.getFirstName());
        values.put(LastName, defaultaddress.getLastName());
        values.put(Address, defaultaddress.getAddress());
        values.put(CityId, defaultaddress.getCityId());
        values.put(CityName, defaultaddress.getCityName());
        values.put(MobileNo2, defaultaddress.getMobileNo());
        values.put(EmailId, defaultaddress.getEmailId());
        values.put(DeliveryCharges, defaultaddress.getDeliveryCharges());
     
        // Inserting Row
        db.insert(DEFAULT_ADDRESS, null, values);
        db.close(); // Closing database connection
        
    }
    
  //Getting All Default Address 
    public List<DefalutAddress> getAllDefaultAddress() 
    {
        // Returns one object per stored address, in the order SQLite returns the rows, because no
        // ORDER BY is given.
        List<DefalutAddress> defaultaddressList = new ArrayList<DefalutAddress>();
        
     // Select All Query
        String selectQuery = "SELECT  * FROM " + DEFAULT_ADDRESS;
        
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
     // looping through all rows and adding to list
        if (cursor.moveToFirst()) 
        {
            do 
            {
            	DefalutAddress defaultaddress = new DefalutAddress();
            	// Reading starts at position 1, so UniqueId is not carried into the returned
            	// objects.
            	defaultaddress.setAddressId(cursor.getString(1));
            	defaultaddress.setFirstName(cursor.getString(2));
            	defaultaddress.setLastName(cursor.getString(3));
            	defaultaddress.setAddress(cursor.getString(4));
            	defaultaddress.setCityId(cursor.getString(5));
            	defaultaddress.setCityName(cursor.getString(6));
            	defaultaddress.setMobileNo(cursor.getString(7));
            	defaultaddress.setEmailId(cursor.getString(8));
            	defaultaddress.setDeliveryCharges(cursor.getString(9));
            	// Adding address to list
            	defaultaddressList.add(defaultaddress);
            } while (cursor.moveToNext());
        }
     // return address list
        return defaultaddressList;
    }
    
    //Delete All Default Address 
    public void deleteAllDefaultAddresses() 
    {
    	SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ DEFAULT_ADDRESS);        
        db.close();
    }
    /*******************All Default Location Table Functions End***********************/
    
    
    
    
    
    /*******************All Selected City Table Functions***********************/
    
    
 
    // Adding new selected city
    void addSelectedCity(SelectedCity selectedcity) 
    {
        // No UniqueId is put, so SQLite picks the row key. Several rows may then share one CityId,
        // and getSelectedCity returns only the first of them.
        SQLiteDatabase db = this.getWritableDatabase();
     
     ContentValues values = new ContentValues();
     values.put(CityId, selectedcity.getCityId()); 
     values.put(CityName, selectedcity.getCityName());
     values.put(STORE_NAME, selectedcity.getStoreName());
     values.put(TAG_LINE1, selectedcity.getTagLine1());
     values.put(DELIVERY_AMOUNT, selectedcity.getDeliveryAmount());
     
     // Inserting Row
     db.insert(SELECTED_CITY, null, values);
     db.close(); // Closing database connection
    }
    
    // Getting single selected city
    SelectedCity getSelectedCity(int cityId) 
    {
        // cityId is bound as its decimal string, so 5 becomes '5', and is compared with the TEXT
        // column CityId.
        SQLiteDatabase db = this.getReadableDatabase();
        
        Cursor cursor = db.query(SELECTED_CITY, new String[] { UNIQUE_ID,
                CityId, CityName, STORE_NAME,
                TAG_LINE1, DELIVERY_AMOUNT}, CityId + "=?",
                new String[] { String.valueOf(cityId) }, null, null, null, null);
        // When no row matches, moveToFirst leaves the cursor before the first row, and the
        // getString calls below throw CursorIndexOutOfBoundsException. Callers therefore need a
        // stored city for that id.
        if (cursor != null)
            cursor.moveToFirst();
        
        // Position 0 is parsed to int and positions 1 to 5 follow as strings, in the order the
        // query's column list names them.
        SelectedCity selectedcity = new SelectedCity(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1), cursor.getString(2), cursor.getString(3),
                cursor.getString(4), cursor.getString(5));

        cursor.close();
        // return selected city
        return selectedcity;
    }
    
 // Getting All Selected Cities 
    public List<SelectedCity> getAllSelectedCity() 
    {
        // SELECT * yields the CREATE order, which here matches the explicit column list used by
        // getSelectedCity, so both methods read the same indices.
        List<SelectedCity> selectedcityList = new ArrayList<SelectedCity>();
        
     // Select All Query
        String selectQuery = "SELECT  * FROM " + SELECTED_CITY;
        
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
     // looping through all rows and adding to list
        if (cursor.moveToFirst()) 
        {
            do 
            {
            	SelectedCity selectedcity = new SelectedCity();
            	// parseInt on the rowid text cannot meet NULL, since every row has a key.
            	selectedcity.setUniqueId(Integer.parseInt(cursor.getString(0)));
            	selectedcity.setCityId(cursor.getString(1));
            	selectedcity.setCityName(cursor.getString(2));
            	selectedcity.setStoreName(cursor.getString(3));
            	selectedcity.setTagLine1(cursor.getString(4));
            	selectedcity.setDeliveryAmount(cursor.getString(5));
            	// Adding city to list
            	selectedcityList.add(selectedcity);
            } while (cursor.moveToNext());
        }
     // return city list
        return selectedcityList;
    }
    
    //Delete All Selected City 
    public void deleteAllSelectedCity() 
    {
    	SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ SELECTED_CITY);        
        db.close();
    }
    /*******************All Selected City Table Functions End***********************/
    
    
    /*******************All Orders Table Functions***********************/
    
    // Adding new Order
    public void addOrder(Orders orders) 
    {
        // UniqueId is left to SQLite, while OrderId comes from the model. Two master rows can
        // therefore share an order number, and the updates and deletes keyed by OrderId then touch
        // both.
        SQLiteDatabase db = this.getWritableDatabase();
        
        ContentValues values = new ContentValues();
        values.put(OrderId, orders.get_order_id());
        values.put(OrderDate, orders.get_order_date());
        values.put(InsertionDate, orders.getinsertion_date());
        values.put(Deleted, orders.getdeleted());
        values.put(DeletionDate, orders.get_deletion_date());
        values.put(OrderStatus, orders.get_order_status());
        values.put(SellerId, orders.get_seller_id());
        values.put(SellerName, orders.get_seller_name());
        values.put(IsContainPaan, orders.get_is_contain_paan());
        values.put(OrderFrom, orders.get_order_from());
        // DeliveryCharges, Discount and PromoCodeId exist only in order_master; addPaanOrder
        // writes no equivalents.
        values.put(DeliveryCharges, orders.get_delivery_charges());
        values.put(Discount, orders.get_discount());      
        values.put(PromoCodeId, orders.get_PromoCodeId());  
        // Inserting Row
        db.insert(ORDER_MASTER, null, values);
        db.close(); 
    }
    
    // Adding new Paan Order
    public void addPaanOrder(PaanOrders orders) 
    {
        // Same mapping as addOrder minus the last three columns, written into paan_order_master.
        SQLiteDatabase db = this.getWritableDatabase();
        
        ContentValues values = new ContentValues();
        values.put(OrderId, orders.get_order_id());
        values.put(OrderDate, orders.get_order_date());
        values.put(InsertionDate, orders.getinsertion_date());
        values.put(Deleted, orders.getdeleted());
        values.put(DeletionDate, orders.get_deletion_date());
        values.put(OrderStatus, orders.get_order_status());
        values.put(SellerId, orders.get_seller_id());
        values.put(SellerName, orders.get_seller_name());
        values.put(IsContainPaan, orders.get_is_contain_paan());
        values.put(OrderFrom, orders.get_order_from());
        
        // Inserting Row
        db.insert(PAAN_ORDER_MASTER, null, values);
        db.close(); 
        
    }
    
    // Getting Orders with Order Id
    public List<Orders> getOrdersWithOrderId(int orderId) 
    {
    	 // The id is inlined into the SQL as a quoted literal, so orderId 42 gives where
    	 // OrderId='42'. The column's INTEGER affinity converts '42' to 42 for the comparison, so
    	 // integer values stored there match.
    	 List<Orders> ordersList = new ArrayList<Orders>();
    	// Select Query
        String selectQuery = "SELECT  * FROM " + ORDER_MASTER + " where "+OrderId+"='"+orderId+"'";
         
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
     
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Orders orders = new Orders();
                // Position 1 is OrderId; position 0, UniqueId, is not copied. parseInt throws on a
                // NULL OrderId, so every master row read here needs one.
                orders.set_order_id(Integer.parseInt(cursor.getString(1)));
                orders.set_order_date(cursor.getString(2));
                orders.setinsertion_date(cursor.getString(3));
                orders.setdeleted(cursor.getString(4));
                orders.set_deletion_date(cursor.getString(5));
                orders.set_order_status(cursor.getString(6));
                orders.set_seller_id(cursor.getString(7));
                orders.set_seller_name(cursor.getString(8));
                orders.set_is_contain_paan(cursor.getString(9));
                orders.set_order_from(cursor.getString(10));
                // Positions 11 to 13 hold the charge, discount and promo values that addOrder and
                // the update methods write.
                orders.set_delivery_charges(cursor.getString(11));
                orders.set_discount(cursor.getString(12));
                orders.set_PromoCodeId(cursor.getString(13));
                // Adding order to list
                ordersList.add(orders);
            } while (cursor.moveToNext());
        }
         
        cursor.close();
        // return order list
        return ordersList;
    }
    
 // Getting Paan Orders with Order Id
    public List<PaanOrders> getPaanOrdersWithOrderId(int orderId) 
    {
    	 // Returns an empty list when no paan master row carries that order number.
    	 List<PaanOrders> ordersList = new ArrayList<PaanOrders>();
    	// Select Query
        String selectQuery = "SELECT  * FROM " + PAAN_ORDER_MASTER + " where "+OrderId+"='"+orderId+"'";
         
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
     
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                PaanOrders orders = new PaanOrders();
                // Only positions 1 to 10 are read, matching the shorter paan_order_master layout.
                orders.set_order_id(Integer.parseInt(cursor.getString(1)));
                orders.set_order_date(cursor.getString(2));
                orders.setinsertion_date(cursor.getString(3));
                orders.setdeleted(cursor.getString(4));
                orders.set_deletion_date(cursor.getString(5));
                orders.set_order_status(cursor.getString(6));
                orders.set_seller_id(cursor.getString(7));
                orders.set_seller_name(cursor.getString(8));
                orders.set_is_contain_paan(cursor.getString(9));
                orders.set_order_from(cursor.getString(10));
                // Adding order to list
                ordersList.add(orders);
            } while (cursor.moveToNext());
        }
         
        // return order list
        return ordersList;
    }
    
    // Getting next Order Id (max + 1)
    public int getMaxOrderId()
    {
    	// The aggregate yields one row. On an empty table MAX is NULL, which getInt on Android's
    	// SQLite cursor returns as 0, giving 1. Stored ids 3, 7 and 5 give MAX 7 and a result of
    	// 8.
    	int id=0;
    	SQLiteDatabase db = this.getWritableDatabase(); 
    	// The alias _id lets getColumnIndex find the aggregate column by name instead of by
    	// position.
    	String query = "SELECT MAX("+ OrderId + ") AS _id FROM " + ORDER_MASTER;
    	Cursor cursor = db.rawQuery(query, null);
    	if(cursor.getCount() > 0)
            {
    		cursor.moveToFirst();
            id = cursor.getInt(cursor.getColumnIndex("_id"));
            id=id+1;
            }
    	else
            {
            id=1;
            }
    	cursor.close();
    	return id;
    }
    
 // Getting next Paan Order Id (max + 1)
    public int getMaxPaanOrderId()
    {
    	// Same derivation over paan_order_master, so regular and paan numbers advance
    	// independently. With ids 1 and 2 in order_master and none here, getMaxOrderId gives 3 and
    	// this method gives 1.
    	int id=0;
    	SQLiteDatabase db = this.getWritableDatabase(); 
    	String query = "SELECT MAX("+ OrderId + ") AS _id FROM " + PAAN_ORDER_MASTER;
    	Cursor cursor = db.rawQuery(query, null);
    	if(cursor.getCount() > 0)
            {
    		cursor.moveToFirst();
            id = cursor.getInt(cursor.getColumnIndex("_id"));
            id=id+1;
            }
    	else
            {
            id=1;
            }
    	cursor.close();
    	return id;
    }
 
    // Getting All Orders
    public List<Orders> getAllOrders() 
    {
        // No ORDER BY and no filter on Deleted or OrderStatus is applied, so every master row is
        // returned in the order SQLite yields them.
        List<Orders> ordersList = new ArrayList<Orders>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + ORDER_MASTER;
 
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
 
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Orders orders = new Orders();
                // Same positional mapping as getOrdersWithOrderId, with positions 1 to 13.
                orders.set_order_id(Integer.parseInt(cursor.getString(1)));
                orders.set_order_date(cursor.getString(2));
                orders.setinsertion_date(cursor.getString(3));
                orders.setdeleted(cursor.getString(4));
                orders.set_deletion_date(cursor.getString(5));
                orders.set_order_status(cursor.getString(6));
                orders.set_seller_id(cursor.getString(7));
                orders.set_seller_name(cursor.getString(8));
                orders.set_is_contain_paan(cursor.getString(9));
                orders.set_order_from(cursor.getString(10));
                orders.set_delivery_charges(cursor.getString(11));
                orders.set_discount(cursor.getString(12));
                orders.set_PromoCodeId(cursor.getString(13));
                // Adding order to list
                ordersList.add(orders);
            } while (cursor.moveToNext());
        }
         
        cursor.close();
        // return order list
        return ordersList;
    }
 
    // Getting All Paan Orders
    public List<PaanOrders> getAllPaanOrders() 
    {
        // Lists every paan master row through the ten-column mapping, positions 1 to 10.
        List<PaanOrders> ordersList = new ArrayList<PaanOrders>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + PAAN_ORDER_MASTER;
 
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
 
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                PaanOrders orders = new PaanOrders();
                orders.set_order_id(Integer.parseInt(cursor.getString(1)));
                orders.set_order_date(cursor.getString(2));
                orders.setinsertion_date(cursor.getString(3));
                orders.setdeleted(cursor.getString(4));
                orders.set_deletion_date(cursor.getString(5));
                orders.set_order_status(cursor.getString(6));
                orders.set_seller_id(cursor.getString(7));
                orders.set_seller_name(cursor.getString(8));
                orders.set_is_contain_paan(cursor.getString(9));
                orders.set_order_from(cursor.getString(10));
                // Adding order to list
                ordersList.add(orders);
            } while (cursor.moveToNext());
        }
         
        // return order list
        return ordersList;
    }
 
    // Updating paan flag of an order
    public int updateOrderForPaan(String ispaan, int orderid) 
    {
        // Writes the flag to every order_master row whose OrderId equals orderid and returns how
        // many rows changed, 0 when none match. OrderId is also put into the values, which writes
        // the same number back onto the matched rows and leaves it unchanged.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(IsContainPaan, ispaan);
        values.put(OrderId, orderid);
         
        // updating row
        int update = db.update(ORDER_MASTER, values, OrderId + " = ? ",
                new String[] { String.valueOf(orderid) });
        db.close();
        return update;
    }
    
 // Updating delivery charges
    public int updateDeliveryCharges(double deliveryCharges, int orderid) 
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // The double goes into a TEXT column, so SQLite stores its text form: 40.0 is stored as
        // '40.0'. That string is what the order readers later pass to set_delivery_charges.
        values.put(DeliveryCharges, deliveryCharges);
        values.put(OrderId, orderid);
         
        // updating row
        int update = db.update(ORDER_MASTER, values, OrderId + " = ? ",
                new String[] { String.valueOf(orderid) });
        db.close();
        return update;
    }
    
 // Updating Discount
    public int updateDiscount(String promoCodeId, double discount, int orderid)
    {
        // Sets Discount and PromoCodeId together on each row with that OrderId. The double is
        // converted to text as in updateDeliveryCharges, and the return value is the count of
        // changed rows.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(Discount, discount);
        values.put(PromoCodeId, promoCodeId);
        values.put(OrderId, orderid);
         
        // updating row
        int update = db.update(ORDER_MASTER, values, OrderId + " = ? ",
                new String[] { String.valueOf(orderid) });
        db.close();
        return update;
    }
    
    // Deleting single order
    public void deleteOrders(Orders orders) 
    {
        // Only the model's order id is used. Every master row with that OrderId is removed, while
        // its lines in order_details stay until deleteOrderDetails runs.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(ORDER_MASTER, OrderId + " = ?",
                new String[] { String.valueOf(orders.get_order_id()) });
        db.close();
    }
    
    // Deleting single paan order
    public void deletePaanOrders(PaanOrders orders) 
    {
        // Removes every paan master row with the model's order id; paan detail lines are
        // untouched.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(PAAN_ORDER_MASTER, OrderId + " = ?",
                new String[] { String.valueOf(orders.get_order_id()) });
        db.close();
    }
    
    //Delete All Orders
    public void deleteAllOrders() 
    {
    	SQLiteDatabase db = this.getWritableDatabase();
        // Clears order_master only. Rows in order_details remain until deleteAllOrderDetails runs.
        db.execSQL("delete from "+ ORDER_MASTER);        
        db.close();
    }
    
  //Delete All Paan Orders
    public void deleteAllPaanOrders() 
    {
    	SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ PAAN_ORDER_MASTER);        
        db.close();
    }
 
    // Getting Orders Count
    public int getOrderCount() 
    {
        // Counts by fetching every row and reading the cursor's size. The result equals what
        // SELECT COUNT(*) would return.
        String countQuery = "SELECT  * FROM " + ORDER_MASTER;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
    
 // Getting Paan Orders Count
    public int getPaanOrderCount() 
    {
        // Same row count, taken over paan_order_master.
        String countQuery = "SELECT  * FROM " + PAAN_ORDER_MASTER;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
    /*******************All Orders Table Functions End***********************/
    
    
    /*******************All Order Details Table Functions***********************/
    // Adding new Order Details
    public void addOrderDetails(OrderDetails orderdetails) 
    {
        // DetailId and OrderId come from the model. A line belongs to an order only through the
        // OrderId value it carries, and its DetailId can be the value returned by
        // getMaxOrderDetailId.
        SQLiteDatabase db = this.getWritableDatabase();
        
        ContentValues values = new ContentValues();
        values.put(DetailId, orderdetails.get_DetailId());
        values.put(OrderId, orderdetails.get_order_id());
        values.put(PRODUCT_ID, orderdetails.get_ProductId());
        // The numeric values land in columns with NUMERIC affinity. The readers parse them back
        // from text with Double.parseDouble and Integer.parseInt.
        values.put(GST, orderdetails.getGST());
        values.put(PACKAGING_CHARGES, orderdetails.get_PackagingCharges());
        values.put(PRODUCT_NAME, orderdetails.getProductName());
        values.put(UNIT_ID, orderdetails.getUnitId());
        values.put(UNIT_NAME, orderdetails.getUnitName());
        values.put(Quantity, orderdetails.getQuantity());
        values.put(Rate, orderdetails.getRate());
        values.put(OfferPrice, orderdetails.getOfferPrice());
        values.put(Amount, orderdetails.getAmount());
        values.put(PhotoPath, orderdetails.getPhotoPath());
        values.put(VegNonVeg, orderdetails.getVegNonVeg());
        
     // Inserting Row
        db.insert(ORDER_DETAILS, null, values);
        db.close();
    }

//Adding new Paan Order Details
    public void addPaanOrderDetails(PaanOrderDetails orderdetails) 
    {
        // Same fourteen-value mapping as addOrderDetails, written into paan_order_details.
        SQLiteDatabase db = this.getWritableDatabase();
        
        ContentValues values = new ContentValues();
        values.put(DetailId, orderdetails.get_DetailId());
        values.put(OrderId, orderdetails.get_order_id());
        values.put(PRODUCT_ID, orderdetails.get_ProductId());
        values.put(GST, orderdetails.getGST());
        values.put(PACKAGING_CHARGES, orderdetails.get_PackagingCharges());
        values.put(PRODUCT_NAME, orderdetails.getProductName());
        values.put(UNIT_ID, orderdetails.getUnitId());
        values.put(UNIT_NAME, orderdetails.getUnitName());
        values.put(Quantity, orderdetails.getQuantity());
        values.put(Rate, orderdetails.getRate());
        values.put(OfferPrice, orderdetails.getOfferPrice());
        values.put(Amount, orderdetails.getAmount());
        values.put(PhotoPath, orderdetails.getPhotoPath());
        values.put(VegNonVeg, orderdetails.getVegNonVeg());
        
     // Inserting Row
        db.insert(PAAN_ORDER_DETAILS, null, values);
        db.close();
    }
    
    // Updating quantity of a product/unit
    public int updateOrderDetails(int quantity, int productid, int unitid) 
    {
        // Matches on product and unit only, not on order, so the quantity goes to every detail row
        // for that pair. Quantity 3 for product 12 and unit 2 sets 3 on all such rows and returns
        // their count. Amount is not recalculated, so getOrderDetailsTotalAmountWithOrderId keeps
        // summing the stored amounts.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(Quantity, quantity);
        values.put(PRODUCT_ID, productid);
        values.put(UNIT_ID, unitid);
         
        // updating row
        int update = db.update(ORDER_DETAILS, values, PRODUCT_ID + " = ? AND " + UNIT_ID + " = ? " ,
                new String[] { String.valueOf(productid), String.valueOf(unitid) });
        db.close();
        return update;
    }
    
 // Updating quantity of a paan product/unit
    public int updatePaanOrderDetails(int quantity, int productid, int unitid) 
    {
        // Same product-and-unit update on paan_order_details, returning the number of rows
        // changed.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(Quantity, quantity);
        values.put(PRODUCT_ID, productid);
        values.put(UNIT_ID, unitid);
         
        // updating row
        int update = db.update(PAAN_ORDER_DETAILS, values, PRODUCT_ID + " = ? AND " + UNIT_ID + " = ? " ,
                new String[] { String.valueOf(productid), String.valueOf(unitid) });
        db.close();
        return update;
    }
    
    // Getting Order Details with Order Id
    public List<OrderDetails> getOrderDetailsWithOrderId(int orderid) 
    {
    	 // Positions 1 to 14 follow the order_details CREATE order. A NULL in any parsed numeric
    	 // column makes parseInt or parseDouble throw.
    	 List<OrderDetails> details = new ArrayList<OrderDetails>();
    	// Select Query
        String selectQuery = "SELECT  * FROM " + ORDER_DETAILS + " where "+OrderId+"='"+orderid+"'";
         
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
     
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
            	OrderDetails orderdetails = new OrderDetails();
            	orderdetails.set_DetailId(Integer.parseInt(cursor.getString(1)));
            	orderdetails.set_order_id(Integer.parseInt(cursor.getString(2)));
            	orderdetails.set_ProductId(Integer.parseInt(cursor.getString(3)));
            	// Under NUMERIC affinity a rate of 25.0 is stored as the integer 25, read back as
            	// '25' and parsed to 25.0, so whole values round-trip unchanged.
            	orderdetails.setGST(Double.parseDouble(cursor.getString(4)));
            	orderdetails.set_PackagingCharges(Double.parseDouble(cursor.getString(5)));
            	orderdetails.setProductName(cursor.getString(6));
            	orderdetails.setUnitId(Integer.parseInt(cursor.getString(7)));
            	orderdetails.setUnitName(cursor.getString(8));
            	orderdetails.setQuantity(Integer.parseInt(cursor.getString(9)));
            	orderdetails.setRate(Double.parseDouble(cursor.getString(10)));
            	orderdetails.setOfferPrice(Double.parseDouble(cursor.getString(11)));
            	orderdetails.setAmount(Double.parseDouble(cursor.getString(12)));
            	orderdetails.setPhotoPath(cursor.getString(13));
            	orderdetails.setVegNonVeg(cursor.getString(14));
                // Adding detail to list
            	details.add(orderdetails);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return details;
    }
    
    // Getting Paan Order Details with Order Id
    public List<PaanOrderDetails> getPaanOrderDetailsWithOrderId(int orderid) 
    {
    	 // Same fifteen-column mapping over paan_order_details for one paan order.
    	 List<PaanOrderDetails> details = new ArrayList<PaanOrderDetails>();
    	// Select Query
        String selectQuery = "SELECT  * FROM " + PAAN_ORDER_DETAILS + " where "+OrderId+"='"+orderid+"'";
         
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
     
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
            	PaanOrderDetails orderdetails = new PaanOrderDetails();
            	orderdetails.set_DetailId(Integer.parseInt(cursor.getString(1)));
            	orderdetails.set_order_id(Integer.parseInt(cursor.getString(2)));
            	orderdetails.set_ProductId(Integer.parseInt(cursor.getString(3)));
            	orderdetails.setGST(Double.parseDouble(cursor.getString(4)));
            	orderdetails.set_PackagingCharges(Double.parseDouble(cursor.getString(5)));
            	orderdetails.setProductName(cursor.getString(6));
            	orderdetails.setUnitId(Integer.parseInt(cursor.getString(7)));
            	orderdetails.setUnitName(cursor.getString(8));
            	orderdetails.setQuantity(Integer.parseInt(cursor.getString(9)));
            	orderdetails.setRate(Double.parseDouble(cursor.getString(10)));
            	orderdetails.setOfferPrice(Double.parseDouble(cursor.getString(11)));
            	orderdetails.setAmount(Double.parseDouble(cursor.getString(12)));
            	orderdetails.setPhotoPath(cursor.getString(13));
            	orderdetails.setVegNonVeg(cursor.getString(14));
                // Adding detail to list
            	details.add(orderdetails);
            } while (cursor.moveToNext());
        }
        return details;
    }
    
    // Getting Products with Product Id and Unit Id
    public List<OrderDetails> getDetailsWithProductId(int productId, int unitId) 
    {
    	 // Both ids are inlined as quoted literals, so product 12 and unit 2 give ProductId='12'
    	 // AND UnitId='2', compared numerically through INTEGER affinity. Matches come from all
    	 // orders, not one.
    	 List<OrderDetails> details = new ArrayList<OrderDetails>();
    	 String selectQuery = "SELECT  * FROM " + ORDER_DETAILS + " where "+PRODUCT_ID+"='"+productId +"' AND "+ UNIT_ID +"='"+unitId+"'";
         
         SQLiteDatabase db = this.getWritableDatabase();
         Cursor cursor = db.rawQuery(selectQuery, null);
      
        // looping through all rows and adding to list
    	 
        if (cursor.moveToFirst()) {
            do {
            	OrderDetails orderdetails = new OrderDetails();
            	orderdetails.set_DetailId(Integer.parseInt(cursor.getString(1)));
            	orderdetails.set_order_id(Integer.parseInt(cursor.getString(2)));
            	orderdetails.set_ProductId(Integer.parseInt(cursor.getString(3)));
            	orderdetails.setGST(Double.parseDouble(cursor.getString(4)));
            	orderdetails.set_PackagingCharges(Double.parseDouble(cursor.getString(5)));
            	orderdetails.setProductName(cursor.getString(6));
            	orderdetails.setUnitId(Integer.parseInt(cursor.getString(7)));
            	orderdetails.setUnitName(cursor.getString(8));
            	orderdetails.setQuantity(Integer.parseInt(cursor.getString(9)));
            	orderdetails.setRate(Double.parseDouble(cursor.getString(10)));
            	orderdetails.setOfferPrice(Double.parseDouble(cursor.getString(11)));
            	orderdetails.setAmount(Double.parseDouble(cursor.getString(12)));
            	orderdetails.setPhotoPath(cursor.getString(13));
            	orderdetails.setVegNonVeg(cursor.getString(14));
                // Adding detail to list
            	details.add(orderdetails);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return details;
    }
    
 // Getting Paan Products with Product Id and Unit Id
    public List<PaanOrderDetails> getPaanDetailsWithProductId(int productId, int unitId) 
    {
    	 // Paan counterpart of getDetailsWithProductId, with the same inlined literals and the
    	 // same positional mapping.
    	 List<PaanOrderDetails> details = new ArrayList<PaanOrderDetails>();
    	 String selectQuery = "SELECT  * FROM " + PAAN_ORDER_DETAILS + " where "+PRODUCT_ID+"='"+productId +"' AND "+ UNIT_ID +"='"+unitId+"'";
         
         SQLiteDatabase db = this.getWritableDatabase();
         Cursor cursor = db.rawQuery(selectQuery, null);
      
        // looping through all rows and adding to list
    	 
        if (cursor.moveToFirst()) {
            do {
            	PaanOrderDetails orderdetails = new PaanOrderDetails();
            	orderdetails.set_DetailId(Integer.parseInt(cursor.getString(1)));
            	orderdetails.set_order_id(Integer.parseInt(cursor.getString(2)));
            	orderdetails.set_ProductId(Integer.parseInt(cursor.getString(3)));
            	orderdetails.setGST(Double.parseDouble(cursor.getString(4)));
            	orderdetails.set_PackagingCharges(Double.parseDouble(cursor.getString(5)));
            	orderdetails.setProductName(cursor.getString(6));
            	orderdetails.setUnitId(Integer.parseInt(cursor.getString(7)));
            	orderdetails.setUnitName(cursor.getString(8));
            	orderdetails.setQuantity(Integer.parseInt(cursor.getString(9)));
            	orderdetails.setRate(Double.parseDouble(cursor.getString(10)));
            	orderdetails.setOfferPrice(Double.parseDouble(cursor.getString(11)));
            	orderdetails.setAmount(Double.parseDouble(cursor.getString(12)));
            	orderdetails.setPhotoPath(cursor.getString(13));
            	orderdetails.setVegNonVeg(cursor.getString(14));
                // Adding detail to list
            	details.add(orderdetails);
            } while (cursor.moveToNext());
        }
        return details;
    }
    
    /**
     * Adds up only the stored Amount column of one order's lines; GST, packaging charges and
     * quantities are not combined here.
     */
    public Double getOrderDetailsTotalAmountWithOrderId(int orderid) 
    {
    	Double totalAmount = 0.0;
    	 
    	 // Sum Query
        String selectQuery = "SELECT  SUM(Amount) FROM " + ORDER_DETAILS + " where "+OrderId+"='"+orderid+"'";
         
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
     
        // SUM returns one row even when nothing matches. Its NULL then reads as 0 through
        // getDouble on Android's cursor, so an order with no lines totals 0.0.
        if (cursor.moveToFirst()) {
            do {
            	// The loop body runs once for the single aggregate row, so amounts of 120.5 and 30
            	// give 150.5.
            	totalAmount = cursor.getDouble(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return totalAmount;
    }
    
  /**
   * Same sum over paan_order_details for one paan order.
   */
  public Double getPaanOrderDetailsTotalAmountWithOrderId(int orderid) 
    {
    	Double totalAmount = 0.0;
    	 
    	 // Sum Query
        String selectQuery = "SELECT  SUM(Amount) FROM " + PAAN_ORDER_DETAILS + " where "+OrderId+"='"+orderid+"'";
         
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
     
        if (cursor.moveToFirst()) {
            do {
            	totalAmount = cursor.getDouble(0);
            } while (cursor.moveToNext());
        }
        return totalAmount;
    }
    
  // Getting next Detail Id (max + 1)
    public int getMaxOrderDetailId()
    {
    	// Detail numbers are taken over the whole table, not per order. A largest DetailId of 14
    	// anywhere in order_details gives 15.
    	int id=0;
    	SQLiteDatabase db = this.getWritableDatabase(); 
    	String query = "SELECT MAX("+ DetailId + ") AS _id FROM " + ORDER_DETAILS;
    	Cursor cursor = db.rawQuery(query, null);
    	if(cursor.getCount() > 0)
            {
    		cursor.moveToFirst();
            id = cursor.getInt(cursor.getColumnIndex("_id"));
            id=id+1;
            }
    	else
            {
            id=1;
            }
    	cursor.close();
    	return id;
    }
    
  // Getting next Paan Detail Id (max + 1)
    public int getMaxPaanOrderDetailId()
    {
    	// Same max-plus-one over paan_order_details, independent of the regular detail numbers.
    	int id=0;
    	SQLiteDatabase db = this.getWritableDatabase(); 
    	String query = "SELECT MAX("+ DetailId + ") AS _id FROM " + PAAN_ORDER_DETAILS;
    	Cursor cursor = db.rawQuery(query, null);
    	if(cursor.getCount() > 0)
            {
    		cursor.moveToFirst();
            id = cursor.getInt(cursor.getColumnIndex("_id"));
            id=id+1;
            }
    	else
            {
            id=1;
            }
    	cursor.close();
    	return id;
    }
    
    // Get number of rows
    public int IsProductExists()
    {
    	// Returns the number of detail rows across all orders, 0 when the table is empty. COUNT(*)
    	// yields one row, so the alias ProductCount is always found.
    	int count=0;
    	SQLiteDatabase db = this.getWritableDatabase();  
    	String query = "SELECT COUNT(*) AS ProductCount FROM " + ORDER_DETAILS;
    	Cursor cursor = db.rawQuery(query, null);
    	if(cursor.getCount() > 0)
            {
    		cursor.moveToFirst();
    		count = cursor.getInt(cursor.getColumnIndex("ProductCount"));
            }
    	else
            {
    		count=0;
            }
    	cursor.close();
    	return count;
    }
    
    // Get number of paan rows
    public int IsPaanProductExists()
    {
    	// Counts every paan detail row the same way, giving 0 for an empty table.
    	int count=0;
    	SQLiteDatabase db = this.getWritableDatabase();  
    	String query = "SELECT COUNT(*) AS ProductCount FROM " + PAAN_ORDER_DETAILS;
    	Cursor cursor = db.rawQuery(query, null);
    	if(cursor.getCount() > 0)
            {
    		cursor.moveToFirst();
    		count = cursor.getInt(cursor.getColumnIndex("ProductCount"));
            }
    	else
            {
    		count=0;
            }
    	return count;
    }
    
    // Deleting details of an order
    public void deleteOrderDetails(OrderDetails orderdetails) 
    {
        // Deletes by the item's order id, so every detail line of that order goes, not only the
        // one passed in.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(ORDER_DETAILS, OrderId + " = ?",
                new String[] { String.valueOf(orderdetails.get_order_id()) });
        db.close();
    }
    
  // Deleting details of a paan order
    public void deletePaanOrderDetails(PaanOrderDetails orderdetails) 
    {
        // Removes all paan detail lines sharing the passed item's order id.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(PAAN_ORDER_DETAILS, OrderId + " = ?",
                new String[] { String.valueOf(orderdetails.get_order_id()) });
        db.close();
    }
    
    // Deleting details with Product Id and Unit Id
    public void deleteOrderDetailsWithProductId(int productId, int unitId) 
    {
        // Removes that product and unit pair from every order at once, the same selection
        // updateOrderDetails uses.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(ORDER_DETAILS, PRODUCT_ID + " = ? AND " + UNIT_ID + " = ? ", new String[] { 
                String.valueOf(productId), String.valueOf(unitId) });
        db.close();
    }
    
 // Deleting paan details with Product Id and Unit Id
    public void deletePaanOrderDetailsWithProductId(int productId, int unitId) 
    {
        // Paan counterpart: every paan line with that product and unit is removed.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(PAAN_ORDER_DETAILS, PRODUCT_ID + " = ? AND " + UNIT_ID + " = ? ", new String[] { 
                String.valueOf(productId), String.valueOf(unitId) });
        db.close();
    }
    
    //Delete All order details
    public void deleteAllOrderDetails() 
    {
    	SQLiteDatabase db = this.getWritableDatabase();
        // Clears all detail lines; deleteAllOrders clears the matching master rows separately.
        db.execSQL("delete from "+ ORDER_DETAILS);        
        db.close();
    }
    
  //Delete All paan order details
    public void deleteAllPaanOrderDetails() 
    {
    	SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ PAAN_ORDER_DETAILS);        
        db.close();
    }
    /*******************All Order Details Table Functions End***********************/
    
    /*******************All Login Table Functions***********************/
 
    // Adding new user
    void addLoginUser(Login login) 
    {
        // The mobile number goes into the UserName column and the UserId key is assigned by
        // SQLite. Repeated calls add more rows, since UserName has no uniqueness rule.
        SQLiteDatabase db = this.getWritableDatabase();
     
        ContentValues values = new ContentValues();
        values.put(MobileNo, login.getMobileNo()); 
        values.put(CUSTOMER_ID, login.getCustomerId());
        values.put(CUSTOMER_NAME, login.getCustomerName());
        
        // Inserting Row
        db.insert(LOGIN, null, values);
        db.close(); // Closing database connection
    }
 
    // Getting single user
    Login getLogin(int userName) 
    {
        // The int parameter is matched as its decimal string against UserName, the column
        // addLoginUser fills with the mobile number. With no match, the getString calls below
        // throw.
        SQLiteDatabase db = this.getReadableDatabase();
        
        Cursor cursor = db.query(LOGIN, new String[] { USER_ID,
                MobileNo, CUSTOMER_ID, CUSTOMER_NAME}, MobileNo + "=?",
                new String[] { String.valueOf(userName) }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();
        
        // Arguments follow the query's column list: UserId parsed to int, then UserName,
        // CustomerId and CustomerName as strings.
        Login login = new Login(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1), cursor.getString(2), cursor.getString(3));

        // return user
        return login;
    }
    
 // Getting All Users 
    public List<Login> getAllUser() 
    {
        List<Login> loginList = new ArrayList<Login>();
        
     // Select All Query
        String selectQuery = "SELECT  * FROM " + LOGIN;
        
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
     // looping through all rows and adding to list
        if (cursor.moveToFirst()) 
        {
            do 
            {
                 Login login = new Login();
                 // Positions 0 to 3 follow the login CREATE order, so UserName at 1 feeds
                 // setMobileNo.
                 login.setUserId(Integer.parseInt(cursor.getString(0)));
                 login.setMobileNo(cursor.getString(1));
                 login.setCustomerId(cursor.getString(2));
                 login.setCustomerName(cursor.getString(3));
                // Adding user to list
                 loginList.add(login);
            } while (cursor.moveToNext());
        }
        cursor.close();
     // return user list
        return loginList;
    }
 
    // Deleting single user
    public void deleteUser(Login login) 
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every login row whose UserName holds the model's mobile number.
        db.delete(LOGIN, MobileNo + " = ?",
                new String[] { String.valueOf(login.getMobileNo()) });
        db.close();
    }
    
    //Delete All Login 
    public void deleteAllUser() 
    {
    	SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ LOGIN);        
        db.close();
    }
 
 // Getting users Count
    public int getUserCount() 
    {
        // Counts login rows by fetching them all and reading the cursor size.
        String countQuery = "SELECT  * FROM " + LOGIN;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
    /*******************All Login Table Functions End***********************/
    
    /*******************All Timing_Master Table Functions***********************/
    void addTimingMaster(TimingMaster timingmaster) 
    {
        // TimingId comes from the model and is the key. A repeated id is rejected, and insert's -1
        // result is not checked.
        SQLiteDatabase db = this.getWritableDatabase();
     
        ContentValues values = new ContentValues();
        values.put(TimingId, timingmaster.getTimingId()); 
        values.put(TimingName, timingmaster.getTimingName());
        values.put(Charges, timingmaster.getCharges()); 
        
        // Inserting Row
        db.insert(TIMING_MASTER, null, values);
        db.close(); // Closing database connection
    }
 
    // Getting single timing
    TimingMaster getTiming(int timingId) 
    {
        // Looks the row up by its key. A missing id leaves the cursor empty, and the getString
        // calls below then throw.
        SQLiteDatabase db = this.getReadableDatabase();
        
        Cursor cursor = db.query(TIMING_MASTER, new String[] { TimingId,
        		TimingName, Charges}, TimingId + "=?",
                new String[] { String.valueOf(timingId) }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();
        
        // Position 0 is the integer key, followed by the name and charges as strings.
        TimingMaster timingmaster = new TimingMaster(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1), cursor.getString(2));
         
        return timingmaster;
    }
    
 // Getting All Timings 
    public List<TimingMaster> getAllTiming() 
    {
        List<TimingMaster> timingList = new ArrayList<TimingMaster>();
        
     // Select All Query
        String selectQuery = "SELECT  * FROM " + TIMING_MASTER;
        
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
     // looping through all rows and adding to list
        if (cursor.moveToFirst()) 
        {
            do 
            {
            	TimingMaster timingmaster = new TimingMaster();
            	// Here position 0 is TimingId itself, since timing_master has no UniqueId column.
            	timingmaster.setTimingId(Integer.parseInt(cursor.getString(0)));
            	timingmaster.setTimingName(cursor.getString(1));
            	timingmaster.setCharges(cursor.getString(2));
                // Adding timing to list
            	timingList.add(timingmaster);
            } while (cursor.moveToNext());
        }
     // return timing list
        return timingList;
    }
 
    // Deleting single timing
    public void deleteTiming(TimingMaster timingmaster) 
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes by the key, so at most one timing row is removed.
        db.delete(TIMING_MASTER, TimingId + " = ?",
                new String[] { String.valueOf(timingmaster.getTimingId()) });
        db.close();
    }
    
    //Delete All Timing 
    public void deleteAllTiming() 
    {
    	SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ TIMING_MASTER);        
        db.close();
    }
 
 // Getting timing Count
    public int getTimingCount() 
    {
        // Counts timing rows by the same fetch-and-size approach as the other count methods.
        String countQuery = "SELECT  * FROM " + TIMING_MASTER;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
    /*******************All Timing_Master Table Functions End***********************/
    
    /*******************All Employee Login Table Functions***********************/
    // Adding new contact
    void addContact(Contact contact) 
    {
        // The key id is assigned by SQLite. UserId is an ordinary TEXT column, so several rows may
        // carry one user id, and getContact then returns the first.
        SQLiteDatabase db = this.getWritableDatabase();
     
     ContentValues values = new ContentValues();
     values.put(EmployeeId, contact.getEmployeeId()); 
     values.put(EmployeeName, contact.getEmployeeName());
     values.put(BusinessId, contact.getBusinessId()); 
     values.put(CompanyName, contact.getCompanyName()); 
     values.put(BranchId, contact.getBranchId()); 
     values.put(BranchName, contact.getBranchName()); 
     values.put(UserId, contact.getUserId()); 
     values.put(DeviceId, contact.getDeviceId()); 
     
     // Inserting Row
     db.insert(EMPLOYEE_LOGIN, null, values);
     db.close(); // Closing database connection
    }
    
    // Getting single contact
    Contact getContact(int userid) 
    {
        SQLiteDatabase db = this.getReadableDatabase();
        
        // userid is bound as its decimal string and compared with the TEXT column UserId. With no
        // match, the getString calls below throw.
        Cursor cursor = db.query(EMPLOYEE_LOGIN, new String[] { id,
        		EmployeeId, EmployeeName, BusinessId,
        		CompanyName, BranchId, BranchName,
        		UserId, DeviceId}, UserId + "=?",
                new String[] { String.valueOf(userid) }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();
        
        // Position 0, the key id, is parsed to int; positions 1 to 8 follow as strings in the
        // query's column order.
        Contact contact = new Contact(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1), cursor.getString(2), cursor.getString(3),
                cursor.getString(4), cursor.getString(5), cursor.getString(6),
                cursor.getString(7), cursor.getString(8));
       
        return contact;
    }
    
 // Getting All Contact 
    public List<Contact> getAllContact() 
    {
        List<Contact> contactlist = new ArrayList<Contact>();
        
     // Select All Query
        String selectQuery = "SELECT  * FROM " + EMPLOYEE_LOGIN;
        
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) 
        {
            do 
            {
            	Contact contact = new Contact();
            	// Positions 0 to 8 follow the employee_login CREATE order, starting with the key
            	// id.
            	contact.setId(Integer.parseInt(cursor.getString(0)));
            	contact.setEmployeeId(cursor.getString(1));
            	contact.setEmployeeName(cursor.getString(2));
            	contact.setBusinessId(cursor.getString(3));
            	contact.setCompanyName(cursor.getString(4));
            	contact.setBranchId(cursor.getString(5));
            	contact.setBranchName(cursor.getString(6));
            	contact.setUserId(cursor.getString(7));
            	contact.setDeviceId(cursor.getString(8));
            	// Adding contact to list
            	contactlist.add(contact);
            } while (cursor.moveToNext());
        }
     // return contact list
        return contactlist;
    }
    
    // Deleting single contact
    public void deleteContact(Contact contact) 
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every employee_login row with the contact's UserId, which can be more than one.
        db.delete(EMPLOYEE_LOGIN, UserId + " = ?",
                new String[] { String.valueOf(contact.getUserId()) });
        db.close();
    }
    
    //Delete All Contact
    public void deleteAllContact() 
    {
    	SQLiteDatabase db = this.getWritableDatabase();
        // Clears every employee login row; the table stays for later inserts.
        db.execSQL("delete from "+ EMPLOYEE_LOGIN);        
        db.close();
    }
 
 // Getting contacts Count
    public int getContactCount() 
    {
        // Counts employee login rows by fetching them all and reading the cursor size.
        String countQuery = "SELECT  * FROM " + EMPLOYEE_LOGIN;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
    /*******************All Employee Login Table Functions End***********************/

	@Override
	public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) 
	{
	}
 
}
