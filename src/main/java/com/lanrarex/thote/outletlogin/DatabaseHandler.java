/*
 * Keeps the app's local data in one SQLite database through Android's SQLiteOpenHelper: the chosen
 * city and location, a default address, delivery slots and timings, a customer login, an employee
 * login, and two parallel pairs of order header and order detail tables, one plain and one for
 * paan. Every method obtains the database from the helper, runs a single insert, update, delete or
 * query, and for reads copies each row into a model object by column position, so the column order
 * written in onCreate is shared state that all the readers depend on. Header and detail rows are
 * linked only by equal OrderId values, with no foreign key. New order and detail ids come from the
 * getMax methods, which return the current highest value plus one, so callers fetch the next id
 * before inserting rows that use it.
 */
package com.lanrarex.thote.outletlogin;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanrarex.thote.outletlogin.model.CityList;
import com.lanrarex.thote.outletlogin.model.Contact;
import com.lanrarex.thote.outletlogin.model.DefalutAddress;
import com.lanrarex.thote.outletlogin.model.DeliverySlot;
import com.lanrarex.thote.outletlogin.model.Login;
import com.lanrarex.thote.outletlogin.model.OrderDetails;
import com.lanrarex.thote.outletlogin.model.Orders;
import com.lanrarex.thote.outletlogin.model.PaanOrderDetails;
import com.lanrarex.thote.outletlogin.model.PaanOrders;
import com.lanrarex.thote.outletlogin.model.SelectedCity;
import com.lanrarex.thote.outletlogin.model.TimingMaster;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLiteOpenHelper receives the file name and version from the constructor, calls onCreate the
 * first time the file is opened, and calls onUpgrade when the version passed in is higher than the
 * one stored in the file.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
	
	// Database Version
	private static final int DATABASE_VERSION = 1;
	// Database Name
	private static final String DATABASE_NAME = "resources";
	
	// Table names
	private static final String LOGIN = "login";
	private static final String TIMING_MASTER = "timing_master";
	private static final String ORDER_MASTER = "order_master";
	private static final String ORDER_DETAILS = "order_details";
	private static final String SELECTED_CITY = "selected_city";
	private static final String DEFAULT_LOCATION = "DefaultLocation";
	private static final String DEFAULT_ADDRESS = "DefaultAddress";
	private static final String DELIVERY_SLOT = "DeliverySlot";
	/**
	 * The two paan tables mirror order_master and order_details in layout, except that the paan
	 * header has no delivery charge, discount or promo code columns.
	 */
	private static final String PAAN_ORDER_MASTER = "paan_order_master";
	private static final String PAAN_ORDER_DETAILS = "paan_order_details";
	
	// Column names
	private static final String UniqueId = "UniqueId";
	
	/**
	 * The constant named MobileNo holds the column name UserName and is used only in the login
	 * table, while the column actually named MobileNo, in DefaultAddress, is reached through
	 * MobileNo2; go by the string, not the constant's name.
	 */
	private static final String MobileNo = "UserName";
	private static final String CUSTOMER_ID = "CustomerId";
	private static final String CUSTOMER_NAME = "CustomerName";
	/**
	 * USER_ID and the later UserId are the same string; in login it is the INTEGER PRIMARY KEY,
	 * while in employee_login it is a plain TEXT column and id is the key.
	 */
	private static final String USER_ID = "UserId";
	
	/**
	 * TIMING_ID/TimingId, TIMING_NAME/TimingName and CHARGES/Charges are pairs holding identical
	 * strings, so either form names the same column text; the timing_master code mixes them, using
	 * TIMING_ID and TIMING_NAME together with Charges.
	 */
	private static final String TIMING_ID = "TimingId";
	private static final String TIMING_NAME = "TimingName";
	private static final String CHARGES = "Charges";
	private static final String Charges = "Charges";
	private static final String TimingId = "TimingId";
	private static final String TimingName = "TimingName";
	private static final String TimeFrom = "TimeFrom";
	private static final String TimeTo = "TimeTo";
	
	/**
	 * OrderId appears in all four order tables and is the only value that ties a detail row to its
	 * header.
	 */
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
	private static final String DeliveryCharges = "DeliveryCharges";
	private static final String Discount = "Discount";
	private static final String PromoCodeId = "PromoCodeId";

	/**
	 * DetailId is taken from getMaxOrderDetailId or getMaxPaanOrderDetailId and is counted over
	 * the whole details table, not per order.
	 */
	private static final String DetailId = "DetailId";
	
	private static final String ProductId = "ProductId";
	private static final String GST = "GST";
	private static final String PackagingCharges = "PackagingCharges";
	private static final String ProductName = "ProductName";
	private static final String UnitId = "UnitId";
	private static final String UnitName = "UnitName";
	private static final String Quantity = "Quantity";
	private static final String Rate = "Rate";
	private static final String OfferPrice = "OfferPrice";
	private static final String Amount = "Amount";
	private static final String PhotoPath = "PhotoPath";
	private static final String VegNonVeg = "VegNonVeg";
	
	private static final String CityId = "CityId";
	private static final String CityName = "CityName";
	private static final String StoreName = "StoreName";
	private static final String TagLine1 = "TagLine1";
	/**
	 * Stored as TEXT in selected_city, so whatever the model returns is kept as text and read back
	 * with getString.
	 */
	private static final String DELIVERY_AMOUNT = "DeliveryAmount";
	
	private static final String Lat = "Lat";
	private static final String Lon = "Lon";
	
	private static final String AddressId = "AddressId";
	private static final String FirstName = "FirstName";
	private static final String LastName = "LastName";
	private static final String Address = "Address";
	/**
	 * MobileNo2 holds the column name MobileNo, used only in DefaultAddress.
	 */
	private static final String MobileNo2 = "MobileNo";
	private static final String EmailId = "EmailId";
	
	//--------------------------for employee_Login-----------------//
	private static final String EMPLOYEE_LOGIN = "employee_login"; 
	/**
	 * Lower-case id is the INTEGER PRIMARY KEY of employee_login and is left out on insert, so
	 * SQLite fills it in.
	 */
	private static final String id = "id"; 
	private static final String EmployeeId = "EmployeeId"; 
	private static final String EmployeeName = "EmployeeName"; 
	private static final String BusinessId = "BusinessId"; 
	private static final String CompanyName = "CompanyName"; 
	private static final String BranchId = "BranchId"; 
	private static final String BranchName = "BranchName"; 
	private static final String UserId = "UserId"; 
	private static final String DeviceId = "DeviceId"; 

	/**
	 * The constructor does not touch the file; the first getWritableDatabase or
	 * getReadableDatabase call creates or opens it, running onCreate when the file is new.
	 */
	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Each table starts with an INTEGER PRIMARY KEY, which SQLite uses as the rowid, so an
		// insert that omits it gets a value from SQLite, normally one more than the largest
		// existing key. The readers fetch with SELECT * and read by index, so column order in
		// these statements must not change without updating every matching getString index.
		String CREATE_DEFAULT_LOCATION_TABLE = "CREATE TABLE " + DEFAULT_LOCATION + "("
				+ UniqueId + " INTEGER PRIMARY KEY," + CityId+ " TEXT," + CityName + " TEXT," + Lat + " TEXT," + Lon + " TEXT"
				+ ")";
		db.execSQL(CREATE_DEFAULT_LOCATION_TABLE);
		
		// Columns of selected_city, by index: 0 UniqueId, 1 CityId, 2 CityName, 3 StoreName, 4
		// TagLine1, 5 DeliveryAmount, the order getSelectedCity and getAllSelectedCity read them
		// in.
		String CREATE_SELECTED_CITY_TABLE = "CREATE TABLE " + SELECTED_CITY + "("
				+ UniqueId + " INTEGER PRIMARY KEY," + CityId+ " TEXT," + CityName + " TEXT," + StoreName + " TEXT," + TagLine1 + " TEXT," + DELIVERY_AMOUNT + " TEXT"
				+ ")";
		db.execSQL(CREATE_SELECTED_CITY_TABLE);
		
		// Indexes 0 to 9 here match getAllDefaultAddress: UniqueId, AddressId, FirstName,
		// LastName, Address, CityId, CityName, MobileNo, EmailId, DeliveryCharges.
		String CREATE_DEFAULT_ADDRESS_TABLE = "CREATE TABLE " + DEFAULT_ADDRESS + "("
				+ UniqueId + " INTEGER PRIMARY KEY," + AddressId + " TEXT," + FirstName + " TEXT," + LastName + " TEXT,"
				+ Address + " TEXT," + CityId + " TEXT," + CityName + " TEXT," + MobileNo2 + " TEXT," + EmailId + " TEXT," + DeliveryCharges + " TEXT"
				+ ")";
		db.execSQL(CREATE_DEFAULT_ADDRESS_TABLE);
		
		String CREATE_DELIVERY_SLOT_TABLE = "CREATE TABLE " + DELIVERY_SLOT + "("
				+ UniqueId + " INTEGER PRIMARY KEY," + TimingId + " TEXT," + TimingName + " TEXT," + TimeFrom + " TEXT," + TimeTo + " TEXT," + Charges + " TEXT"
				+ ")";
		db.execSQL(CREATE_DELIVERY_SLOT_TABLE);
		
		// order_master has 14 columns, indexes 0 to 13; OrderId has INTEGER affinity, while
		// DeliveryCharges and Discount are TEXT, so numbers written to them are stored in text
		// form, for example 40.0 becomes "40.0".
		String CREATE_ORDER_TABLE = "CREATE TABLE " + ORDER_MASTER + "("
				+ UniqueId + " INTEGER PRIMARY KEY," + OrderId + " INTEGER ," + OrderDate + " TEXT," + InsertionDate + " TEXT," + 
				Deleted + " TEXT," + DeletionDate + " TEXT," + OrderStatus + " TEXT," + SellerId + " TEXT,"
				+ SellerName + " TEXT," + IsContainPaan + " TEXT," + OrderFrom + " TEXT," + DeliveryCharges + " TEXT," + Discount + " TEXT," + PromoCodeId + " TEXT"
				+ ")";
		db.execSQL(CREATE_ORDER_TABLE);
		
		// The first eleven columns, indexes 0 to 10, match order_master exactly, which is why the
		// paan readers stop at index 10.
		String CREATE_PAAN_ORDER_TABLE = "CREATE TABLE " + PAAN_ORDER_MASTER + "("
				+ UniqueId + " INTEGER PRIMARY KEY," + OrderId + " INTEGER ," + OrderDate + " TEXT," + InsertionDate + " TEXT," + 
				Deleted + " TEXT," + DeletionDate + " TEXT," + OrderStatus + " TEXT," + SellerId + " TEXT,"
				+ SellerName + " TEXT," + IsContainPaan + " TEXT," + OrderFrom + " TEXT"
				+ ")";
		db.execSQL(CREATE_PAAN_ORDER_TABLE);
		
		// In SQLite DECIMAL(10, 2) only gives NUMERIC affinity; it does not round to two places or
		// cap the digits, so 12.345 stays 12.345 and 10.0 may be kept as the integer 10. Indexes:
		// 1 DetailId, 2 OrderId, 3 ProductId, 4 GST, 5 PackagingCharges, 9 Quantity, 12 Amount, 14
		// VegNonVeg.
		String CREATE_ORDER_DETAILS_TABLE = "CREATE TABLE " + ORDER_DETAILS + "("
				+ UniqueId + " INTEGER PRIMARY KEY," + DetailId + " INTEGER," + OrderId + " INTEGER," + 
				ProductId + " INTEGER," + GST + " DECIMAL(10, 2)," + PackagingCharges + " DECIMAL(10, 2)," + 
				ProductName + " TEXT," + UnitId + " INTEGER," + UnitName + " TEXT," +
				Quantity + "  INTEGER," + Rate + " DECIMAL(10, 2)," + OfferPrice + " DECIMAL(10, 2)," + 
				Amount + " DECIMAL(10, 2), " + PhotoPath + " TEXT, " + VegNonVeg + " TEXT"  
				+ ")";
		db.execSQL(CREATE_ORDER_DETAILS_TABLE);
		
		// Same layout as order_details, so both reader families use the same index mapping; a
		// column added to one must be added to the other to keep them aligned.
		String CREATE_PAAN_ORDER_DETAILS_TABLE = "CREATE TABLE " + PAAN_ORDER_DETAILS + "("
				+ UniqueId + " INTEGER PRIMARY KEY," + DetailId + " INTEGER," + OrderId + " INTEGER," + 
				ProductId + " INTEGER," + GST + " DECIMAL(10, 2)," + PackagingCharges + " DECIMAL(10, 2)," + 
				ProductName + " TEXT," + UnitId + " INTEGER," + UnitName + " TEXT," +
				Quantity + "  INTEGER," + Rate + " DECIMAL(10, 2)," + OfferPrice + " DECIMAL(10, 2)," + 
				Amount + " DECIMAL(10, 2), " + PhotoPath + " TEXT, " + VegNonVeg + " TEXT"  
				+ ")";
		db.execSQL(CREATE_PAAN_ORDER_DETAILS_TABLE);
		
		// USER_ID is the key and addLoginUser omits it, so SQLite assigns it; the UserName column
		// is what getLogin and deleteUser match on.
		String CREATE_LOGIN_TABLE = "CREATE TABLE " + LOGIN + "("
				+ USER_ID + " INTEGER PRIMARY KEY," + MobileNo + " TEXT," + CUSTOMER_ID + " TEXT, "
				+ CUSTOMER_NAME + " TEXT"
				+ ")";
		db.execSQL(CREATE_LOGIN_TABLE);
	
		
		// Unlike most tables, the key TIMING_ID is supplied by the caller through addTimingMaster
		// rather than assigned by SQLite.
		String CREATE_TIMING_MASTER_TABLE = "CREATE TABLE " + TIMING_MASTER + "("
				+ TIMING_ID + " INTEGER PRIMARY KEY," + TIMING_NAME + " TEXT," + CHARGES + " TEXT" + ")";
		db.execSQL(CREATE_TIMING_MASTER_TABLE);
		
				
		String CREATE_EMPLOYEE_LOGIN_TABLE = "CREATE TABLE " + EMPLOYEE_LOGIN + "("
				+ id + " INTEGER PRIMARY KEY," + EmployeeId + " TEXT," + EmployeeName + " TEXT, "
				+ BusinessId + " TEXT, " + CompanyName + " TEXT, " + BranchId + " TEXT, " + BranchName + " TEXT, "
				+ UserId + " TEXT, " + DeviceId + " TEXT" + ")";
		db.execSQL(CREATE_EMPLOYEE_LOGIN_TABLE);
		
	}
	
	// Adding new DefaultLocation
		public void addDefaultLocation(CityList defaultLocation) {
			// The caller's UniqueId goes into the primary key; if that key already exists,
			// SQLiteDatabase.insert does not throw but returns -1, which is not checked, so the
			// existing row stays as it was. Closing after the write means the next helper call
			// opens the database again.
			SQLiteDatabase db = this.getWritableDatabase();
	 
			ContentValues values = new ContentValues();
			values.put(UniqueId, defaultLocation.getUniqueId());
			values.put(CityId, defaultLocation.getCityId());
			values.put(CityName, defaultLocation.getCityName());
			values.put(Lat, defaultLocation.getLat());
			values.put(Lon, defaultLocation.getLon());
	 
			// Inserting Row
			db.insert(DEFAULT_LOCATION, null, values);
			db.close(); // Closing 
		}
	 
		// Getting All DefaultLocation
		public List<CityList> getAllDefaultLocation() {
			
			List<CityList> DefaultLocationList = new ArrayList<CityList>();
			
			// No ORDER BY, so callers must not depend on the order of the returned list.
			String selectQuery = "SELECT  * FROM " + DEFAULT_LOCATION;
	 
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
	 
			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					CityList defaultLocation = new CityList();
					// Column 0 is the integer key and is never NULL, so its text form parses; a
					// key of 3 comes back as "3" and becomes 3.
					defaultLocation.setUniqueId(Integer.parseInt(cursor.getString(0)));
					defaultLocation.setCityId(cursor.getString(1));
					defaultLocation.setCityName(cursor.getString(2));
					defaultLocation.setLat(cursor.getString(3));
					defaultLocation.setLon(cursor.getString(4));
					// Adding DefaultLocation to list
					DefaultLocationList.add(defaultLocation);
				} while (cursor.moveToNext());
			}
	 
			// return DefaultLocation list
			return DefaultLocationList;
		}
		
		// Deleting all DefaultLocations
		public void deleteAllDefaultLocations() {
			SQLiteDatabase db = this.getWritableDatabase();
			// A DELETE with no WHERE clause removes every row while keeping the table and its
			// schema.
			db.execSQL("delete from "+ DEFAULT_LOCATION);
			db.close();
		}
		
		// Adding new DeliverySlot
		public void addDeliverySlot(DeliverySlot deliverySlot) {
			SQLiteDatabase db = this.getWritableDatabase();
	 
			ContentValues values = new ContentValues();
			// Like addDefaultLocation, the key comes from the caller, so a repeated UniqueId
			// leaves the earlier slot in place.
			values.put(UniqueId, deliverySlot.getUniqueId());
			values.put(TimingId, deliverySlot.getTimingId());
			values.put(TimingName, deliverySlot.getTimingName());
			values.put(TimeFrom, deliverySlot.getTimeFrom());
			values.put(TimeTo, deliverySlot.getTimeTo());
			values.put(Charges, deliverySlot.getCharges());
	 
			// Inserting Row
			db.insert(DELIVERY_SLOT, null, values);
			db.close(); // Closing 
		}
	 
		// Getting All DeliverySlots
		public List<DeliverySlot> getAllDeliverySlots() {
			List<DeliverySlot> deliverySlotList = new ArrayList<DeliverySlot>();
			
			// Indexes 0 to 5 follow the DeliverySlot CREATE order: UniqueId, TimingId, TimingName,
			// TimeFrom, TimeTo, Charges.
			String selectQuery = "SELECT  * FROM " + DELIVERY_SLOT;
	 
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
	 
			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					DeliverySlot slot = new DeliverySlot();
					slot.setUniqueId(Integer.parseInt(cursor.getString(0)));
					slot.setTimingId(cursor.getString(1));
					slot.setTimingName(cursor.getString(2));
					slot.setTimeFrom(cursor.getString(3));
					slot.setTimeTo(cursor.getString(4));
					slot.setCharges(cursor.getString(5));
					
					// Adding DeliverySlot to list
					deliverySlotList.add(slot);
				} while (cursor.moveToNext());
			}
	 
			cursor.close();
			// return deliverySlotList list
			return deliverySlotList;
		}
		
		// Deleting all DeliverySlots
		public void deleteAllDeliverySlots() {
			SQLiteDatabase db = this.getWritableDatabase();
			db.execSQL("delete from "+ DELIVERY_SLOT);
			db.close();
		}
		
		// Adding new DefaultAddress
		public void addDefaultAddress(DefalutAddress defaultAddress) {
			SQLiteDatabase db = this.getWritableDatabase();
	 
			ContentValues values = new ContentValues();
			// The address row's key comes from the caller; the mobile number goes into the
			// MobileNo column through MobileNo2.
			values.put(UniqueId, defaultAddress.getUniqueId());
			values.put(AddressId, defaultAddress.getAddressId());
			values.put(FirstName, defaultAddress.getFirstName());
			values.put(LastName, defaultAddress.getLastName());
			values.put(Address, defaultAddress.getAddress());
			values.put(CityId, defaultAddress.getCityId());
			values.put(CityName, defaultAddress.getCityName());
			values.put(MobileNo2, defaultAddress.getMobileNo());
			values.put(EmailId, defaultAddress.getEmailId());
			values.put(DeliveryCharges, defaultAddress.getDeliveryCharges());
	 
			// Inserting Row
			db.insert(DEFAULT_ADDRESS, null, values);
			db.close(); // Closing 
		}
	 
		// Getting All DefaultAddress
		public List<DefalutAddress> getAllDefaultAddress() {
			List<DefalutAddress> DefaultAddressList = new ArrayList<DefalutAddress>();
			
			String selectQuery = "SELECT  * FROM " + DEFAULT_ADDRESS;
	 
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
	 
			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					DefalutAddress defaultAddress = new DefalutAddress();
					// Reading starts at index 1, so the UniqueId in column 0 is not set on the
					// returned objects.
					defaultAddress.setAddressId(cursor.getString(1));
					defaultAddress.setFirstName(cursor.getString(2));
					defaultAddress.setLastName(cursor.getString(3));
					defaultAddress.setAddress(cursor.getString(4));
					defaultAddress.setCityId(cursor.getString(5));
					defaultAddress.setCityName(cursor.getString(6));
					defaultAddress.setMobileNo(cursor.getString(7));
					defaultAddress.setEmailId(cursor.getString(8));
					defaultAddress.setDeliveryCharges(cursor.getString(9));
					
					// Adding DefaultAddress to list
					DefaultAddressList.add(defaultAddress);
				} while (cursor.moveToNext());
			}
	 
			// return DefaultAddress list
			return DefaultAddressList;
		}
		
		// Deleting all DefaultAddresses
		public void deleteAllDefaultAddresses() {
			SQLiteDatabase db = this.getWritableDatabase();
			db.execSQL("delete from "+ DEFAULT_ADDRESS);
			db.close();
		}
	 
		// Adding new SelectedCity
		void addSelectedCity(SelectedCity selectedCity) {
			SQLiteDatabase db = this.getWritableDatabase();
	 
			ContentValues values = new ContentValues();
			values.put(CityId, selectedCity.getCityId());
			values.put(CityName, selectedCity.getCityName());
			values.put(StoreName, selectedCity.getStoreName());
			values.put(TagLine1, selectedCity.getTagLine1());
			values.put(DELIVERY_AMOUNT, selectedCity.getDeliveryAmount());
	 
			// Inserting Row
			db.insert(SELECTED_CITY, null, values);
			db.close(); // Closing 
		}
	 
		// Getting a SelectedCity
		SelectedCity getSelectedCity(int cityId) {
			SQLiteDatabase db = this.getReadableDatabase();
	 
			Cursor cursor = db.query(SELECTED_CITY, new String[] { UniqueId, CityId,
					CityName, StoreName, TagLine1, DELIVERY_AMOUNT}, CityId + "=?",
					new String[] { String.valueOf(cityId) }, null, null, null, null);
			if (cursor != null)
				cursor.moveToFirst();
			
			SelectedCity selectedCity = new SelectedCity(Integer.parseInt(cursor.getString(0)),
					cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4),
					cursor.getString(5));
			cursor.close();
			// return selectedCity
			return selectedCity;
		}
	 
		// Getting All SelectedCity
		public List<SelectedCity> getAllSelectedCity() {
			List<SelectedCity> selectedCityList = new ArrayList<SelectedCity>();
			
			// Index order 0 to 5 is the selected_city layout; no filter, so every stored city is
			// returned.
			String selectQuery = "SELECT  * FROM " + SELECTED_CITY;
	 
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
	 
			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					SelectedCity selectedCity = new SelectedCity();
					selectedCity.setUniqueId(Integer.parseInt(cursor.getString(0)));
					selectedCity.setCityId(cursor.getString(1));
					selectedCity.setCityName(cursor.getString(2));
					selectedCity.setStoreName(cursor.getString(3));
					selectedCity.setTagLine1(cursor.getString(4));
					selectedCity.setDeliveryAmount(cursor.getString(5));
					
					// Adding SelectedCity to list
					selectedCityList.add(selectedCity);
				} while (cursor.moveToNext());
			}
	 
			// return selectedCity list
			return selectedCityList;
		}
		
		// Deleting all SelectedCity rows
		public void deleteAllSelectedCity() {
			SQLiteDatabase db = this.getWritableDatabase();
			db.execSQL("delete from "+ SELECTED_CITY);
			db.close();
		}
	 
		// Adding new orders
		public void addOrder(Orders orders) {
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
			values.put(DeliveryCharges, orders.get_delivery_charges());
			values.put(Discount, orders.get_discount());
			values.put(PromoCodeId, orders.get_PromoCodeId());
	 
			// Inserting Row
			db.insert(ORDER_MASTER, null, values);
			db.close(); // Closing 
		}
	 
		// Adding new orders
		public void addPaanOrder(PaanOrders orders) {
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
			db.close(); // Closing 
		}
	 
		/**
		 * The id is embedded as a quoted literal, such as OrderId='7'; because OrderId has INTEGER
		 * affinity, SQLite turns the text '7' into the integer 7 before comparing, so the match is
		 * numeric. A list is returned because OrderId is not unique, and an unknown id gives an
		 * empty list.
		 */
		public List<Orders> getOrdersWithOrderId(int orderId) {
			Orders orders = null;
			List<Orders> ordersList = new ArrayList<Orders>();
			// Select orders with the given id
			String selectQuery = "SELECT  * FROM " + ORDER_MASTER + " where "+OrderId + "='" + orderId +"'";
	 
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
	 
			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					orders = new Orders();
					// Index 0, the UniqueId, is skipped; parseInt needs a non-null OrderId, and a
					// NULL there makes it throw NumberFormatException.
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
					// Indexes 11 to 13 exist only in order_master, which is why the paan readers
					// have no matching lines.
					orders.set_delivery_charges(cursor.getString(11));
					orders.set_discount(cursor.getString(12));
					orders.set_PromoCodeId(cursor.getString(13));
					// Adding Orders to list
					ordersList.add(orders);
				} while (cursor.moveToNext());
			}
	 
			cursor.close();
			// return Orders list
			return ordersList;
		}
		
		/**
		 * Same quoted-literal numeric match as getOrdersWithOrderId, but against paan_order_master
		 * and reading only up to index 10.
		 */
		public List<PaanOrders> getPaanOrdersWithOrderId(int orderId) {
			PaanOrders orders = null;
			List<PaanOrders> ordersList = new ArrayList<PaanOrders>();
			// Select paan orders with the given id
			String selectQuery = "SELECT  * FROM " + PAAN_ORDER_MASTER + " where "+OrderId + "='" + orderId +"'";
	 
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
	 
			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					orders = new PaanOrders();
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
					// Adding Orders to list
					ordersList.add(orders);
				} while (cursor.moveToNext());
			}
	 
			// return Orders list
			return ordersList;
		}
	 
		// Next order id: highest OrderId plus one
		public int getMaxOrderId() {
			// An aggregate with no GROUP BY returns exactly one row, so the count check passes
			// even on an empty table, where MAX is NULL. Example: headers with OrderId 4 and 9
			// give MAX 9, and 10 is returned. The value is read through the alias _id; if the
			// alias in the query changes, getColumnIndex returns -1 and the read fails.
			String selectQuery = "SELECT MAX("+OrderId+") AS _id FROM " + ORDER_MASTER;
			int maxId = 0 ;
	 
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
			
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				maxId = cursor.getInt(cursor.getColumnIndex("_id"));
			}
			
			maxId = maxId+1;
				
			cursor.close();
			return maxId;
		}
		
		// Next paan order id: highest OrderId plus one
		public int getMaxPaanOrderId() {
			// The paan table keeps its own sequence, so a paan order id can equal a plain order
			// id; the two are never compared with each other.
			String selectQuery = "SELECT MAX("+OrderId+") AS _id FROM " + PAAN_ORDER_MASTER;
			int maxId = 0 ;
	 
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
			
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				maxId = cursor.getInt(cursor.getColumnIndex("_id"));
			}
			
			maxId = maxId+1;
				
			cursor.close();
			return maxId;
		}
		
		
		// Getting All Orders
		public List<Orders> getAllOrders() {
			List<Orders> ordersList = new ArrayList<Orders>();
			// Select All Query
			String selectQuery = "SELECT  * FROM " + ORDER_MASTER;
	 
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
	 
			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					Orders orders = new Orders();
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
					// Adding Orders to list
					ordersList.add(orders);
				} while (cursor.moveToNext());
			}
	 
			cursor.close();
			// return orders list
			return ordersList;
		}
		
		// Getting All Paan Orders
		public List<PaanOrders> getAllPaanOrders() {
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
					
					// Adding Orders to list
					ordersList.add(orders);
				} while (cursor.moveToNext());
			}
	 
			// return orders list
			return ordersList;
		}
		// Updating Orders
		public int updateOrderForPaan(String IsContainingPaan, int OrderIdentity) {
			SQLiteDatabase db = this.getWritableDatabase();
	 
			ContentValues values = new ContentValues();
			values.put(IsContainPaan, IsContainingPaan);
			values.put(OrderId, OrderIdentity);
	 
			// updating row
			int update = db.update(ORDER_MASTER, values, OrderId + " = ? ",
					new String[] { String.valueOf(OrderIdentity) });
			db.close();
			return update;
		}
		
		// Updating Orders
		public int updateDeliveryCharges(double deliveryCharges, int OrderIdentity) {
			SQLiteDatabase db = this.getWritableDatabase();
	 
			ContentValues values = new ContentValues();
			values.put(DeliveryCharges, deliveryCharges);
			values.put(OrderId, OrderIdentity);
	 
			// updating row
			int update = db.update(ORDER_MASTER, values, OrderId + " = ? ",
					new String[] { String.valueOf(OrderIdentity) });
			db.close();
			return update;
		}
		
		// Updating Orders
		public int updateDiscount(String PromoCode, double discount, int OrderIdentity) {
			SQLiteDatabase db = this.getWritableDatabase();
	 
			ContentValues values = new ContentValues();
			values.put(Discount, discount);
			values.put(PromoCodeId, PromoCode);
			values.put(OrderId, OrderIdentity);
	 
			// updating row
			int update = db.update(ORDER_MASTER, values, OrderId + " = ? ",
					new String[] { String.valueOf(OrderIdentity) });
			db.close();
			return update;
		}
		
		// Deleting single orders
		public void deleteOrders(Orders orders) {
			SQLiteDatabase db = this.getWritableDatabase();
			db.delete(ORDER_MASTER, OrderId + " = ?",
					new String[] { String.valueOf(orders.get_order_id()) });
			db.close();
		}
		
		// Deleting single orders
		public void deletePaanOrders(PaanOrders orders) {
			SQLiteDatabase db = this.getWritableDatabase();
			db.delete(PAAN_ORDER_MASTER, OrderId + " = ?",
					new String[] { String.valueOf(orders.get_order_id()) });
			db.close();
		}
		
		// Deleting all orders
		public void deleteAllOrders() {
			SQLiteDatabase db = this.getWritableDatabase();
			db.execSQL("delete from "+ ORDER_MASTER);
			db.close();
		}
		
		// Deleting all paan orders
		public void deleteAllPaanOrders() {
			SQLiteDatabase db = this.getWritableDatabase();
			db.execSQL("delete from "+ PAAN_ORDER_MASTER);
			db.close();
		}
	 
		// Getting orders Count
		public int getOrderCount() {
			// Counts by running SELECT * and asking the cursor for its row count; the result
			// equals COUNT(*) on the same table.
			String countQuery = "SELECT  * FROM " + ORDER_MASTER;
			SQLiteDatabase db = this.getReadableDatabase();
			Cursor cursor = db.rawQuery(countQuery, null);
			int orderCount = cursor.getCount();
			cursor.close();
		 
			// return count
			return orderCount;
		}
		
		// Getting Paan orders Count
		public int getPaanOrderCount() {
			String countQuery = "SELECT  * FROM " + PAAN_ORDER_MASTER;
			SQLiteDatabase db = this.getReadableDatabase();
			Cursor cursor = db.rawQuery(countQuery, null);
			int orderCount = cursor.getCount();
			cursor.close();
		 
			// return count
			return orderCount;
		}
		
		/*
		 *Order_Details_Table
		 */
	 
		// Adding new orders Details
		public void addOrderDetails(OrderDetails orderDetails) {
			SQLiteDatabase db = this.getWritableDatabase();
	 
			ContentValues values = new ContentValues();
			values.put(DetailId, orderDetails.get_DetailId());
			values.put(OrderId, orderDetails.get_order_id());
			values.put(ProductId, orderDetails.get_ProductId());
			values.put(GST, orderDetails.getGST());
			values.put(PackagingCharges, orderDetails.get_PackagingCharges());
			values.put(ProductName, orderDetails.getProductName());
			values.put(UnitId, orderDetails.getUnitId());
			values.put(UnitName, orderDetails.getUnitName());
			values.put(Quantity, orderDetails.getQuantity());
			values.put(Rate, orderDetails.getRate());
			values.put(OfferPrice, orderDetails.getOfferPrice());
			values.put(Amount, orderDetails.getAmount());
			values.put(PhotoPath, orderDetails.getPhotoPath());
			values.put(VegNonVeg, orderDetails.getVegNonVeg());
	 
			// Inserting Row
			db.insert(ORDER_DETAILS, null, values);
			db.close(); // Closing 
		}
		
		// Adding new orders Details
		public void addPaanOrderDetails(PaanOrderDetails paanOrderDetails) {
			SQLiteDatabase db = this.getWritableDatabase();
	 
			ContentValues values = new ContentValues();
			values.put(DetailId, paanOrderDetails.get_DetailId());
			values.put(OrderId, paanOrderDetails.get_order_id());
			values.put(ProductId, paanOrderDetails.get_ProductId());
			values.put(GST, paanOrderDetails.getGST());
			values.put(PackagingCharges, paanOrderDetails.get_PackagingCharges());
			values.put(ProductName, paanOrderDetails.getProductName());
			values.put(UnitId, paanOrderDetails.getUnitId());
			values.put(UnitName, paanOrderDetails.getUnitName());
			values.put(Quantity, paanOrderDetails.getQuantity());
			values.put(Rate, paanOrderDetails.getRate());
			values.put(OfferPrice, paanOrderDetails.getOfferPrice());
			values.put(Amount, paanOrderDetails.getAmount());
			values.put(PhotoPath, paanOrderDetails.getPhotoPath());
			values.put(VegNonVeg, paanOrderDetails.getVegNonVeg());
	 
			// Inserting Row
			db.insert(PAAN_ORDER_DETAILS, null, values);
			db.close(); // Closing 
		}
		
		// Updating order details quantity
		public int updateOrderDetails(int Qty, int productId, int unitId) {
			SQLiteDatabase db = this.getWritableDatabase();
	 
			ContentValues values = new ContentValues();
			values.put(Quantity, Qty);
			values.put(ProductId, productId);
			values.put(UnitId, unitId);
	 
			// updating row
			int update = db.update(ORDER_DETAILS, values, ProductId + " = ? AND " + UnitId + " = ? ",
					new String[] { String.valueOf(productId), String.valueOf(unitId) });
			db.close();
			return update;
		}
		
		// Updating paan order details quantity
		public int updatePaanOrderDetails(int Qty, int productId, int unitId) {
			SQLiteDatabase db = this.getWritableDatabase();
	 
			ContentValues values = new ContentValues();
			values.put(Quantity, Qty);
			values.put(ProductId, productId);
			values.put(UnitId, unitId);
	 
			// updating row
			int update = db.update(PAAN_ORDER_DETAILS, values, ProductId + " = ? AND " + UnitId + " = ? ",
					new String[] { String.valueOf(productId), String.valueOf(unitId) });
			db.close();
			return update;
		}
		
		/**
		 * OrderId is matched numerically through the same quoted literal as the header query; each
		 * row is mapped by index 1 to 14.
		 */
		public List<OrderDetails> getOrderDetailsWithOrderId(int orderId) {
			OrderDetails orderDetails = null;
			List<OrderDetails> orderDetailsList = new ArrayList<OrderDetails>();
			// Select details of the given order
			String selectQuery = "SELECT  * FROM " + ORDER_DETAILS + " where "+OrderId + "='" + orderId +"'";
	 
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
	 
			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					orderDetails = new OrderDetails();
					orderDetails.set_DetailId(Integer.parseInt(cursor.getString(1)));
					orderDetails.set_order_id(Integer.parseInt(cursor.getString(2)));
					orderDetails.set_ProductId(Integer.parseInt(cursor.getString(3)));
					// Numeric columns are read as text and parsed; NUMERIC affinity may store
					// 10.00 as the integer 10, whose text "10" still parses to 10.0. A NULL in any
					// parsed column makes parseInt or parseDouble throw, so every numeric detail
					// field must be filled on insert.
					orderDetails.setGST(Double.parseDouble(cursor.getString(4)));
					orderDetails.set_PackagingCharges(Double.parseDouble(cursor.getString(5)));
					orderDetails.setProductName(cursor.getString(6));
					orderDetails.setUnitId(Integer.parseInt(cursor.getString(7)));
					orderDetails.setUnitName(cursor.getString(8));
					// Quantity must hold a whole number, since parseInt rejects text such as
					// "2.5".
					orderDetails.setQuantity(Integer.parseInt(cursor.getString(9)));
					orderDetails.setRate(Double.parseDouble(cursor.getString(10)));
					orderDetails.setOfferPrice(Double.parseDouble(cursor.getString(11)));
					orderDetails.setAmount(Double.parseDouble(cursor.getString(12)));
					orderDetails.setPhotoPath(cursor.getString(13));
					orderDetails.setVegNonVeg(cursor.getString(14));
					// Adding OrderDetails to list
					orderDetailsList.add(orderDetails);
				} while (cursor.moveToNext());
			}
	 
			cursor.close();
			// return OrderDetails list
			return orderDetailsList;
		}
		
		/**
		 * Paan details use the identical layout, so the parsing rules of
		 * getOrderDetailsWithOrderId apply here unchanged.
		 */
		public List<PaanOrderDetails> getPaanOrderDetailsWithOrderId(int orderId) {
			PaanOrderDetails orderDetails = null;
			List<PaanOrderDetails> orderDetailsList = new ArrayList<PaanOrderDetails>();
			// Select details of the given paan order
			String selectQuery = "SELECT  * FROM " + PAAN_ORDER_DETAILS + " where "+OrderId + "='" + orderId +"'";
	 
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
	 
			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					orderDetails = new PaanOrderDetails();
					orderDetails.set_DetailId(Integer.parseInt(cursor.getString(1)));
					orderDetails.set_order_id(Integer.parseInt(cursor.getString(2)));
					orderDetails.set_ProductId(Integer.parseInt(cursor.getString(3)));
					orderDetails.setGST(Double.parseDouble(cursor.getString(4)));
					orderDetails.set_PackagingCharges(Double.parseDouble(cursor.getString(5)));
					orderDetails.setProductName(cursor.getString(6));
					orderDetails.setUnitId(Integer.parseInt(cursor.getString(7)));
					orderDetails.setUnitName(cursor.getString(8));
					orderDetails.setQuantity(Integer.parseInt(cursor.getString(9)));
					orderDetails.setRate(Double.parseDouble(cursor.getString(10)));
					orderDetails.setOfferPrice(Double.parseDouble(cursor.getString(11)));
					orderDetails.setAmount(Double.parseDouble(cursor.getString(12)));
					orderDetails.setPhotoPath(cursor.getString(13));
					orderDetails.setVegNonVeg(cursor.getString(14));
					// Adding PaanOrderDetails to list
					orderDetailsList.add(orderDetails);
				} while (cursor.moveToNext());
			}
	 
			// return PaanOrderDetails list
			return orderDetailsList;
		}
		
		/**
		 * Looks across every order for detail rows with this product and unit; a non-empty list
		 * means the pair is already present, the same rows updateOrderDetails and
		 * deleteOrderDetailsWithProductId act on.
		 */
		public List<OrderDetails> getDetailsWithProductId(int productId, int unitId) {
			OrderDetails orderDetails = null;
			List<OrderDetails> orderDetailsList = new ArrayList<OrderDetails>();
			// Select details for the given product and unit
			String selectQuery = "SELECT  * FROM " + ORDER_DETAILS + " where "+ProductId + "='" + productId +"' AND "+UnitId + "='" + unitId +"'";
	 
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
	 
			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					orderDetails = new OrderDetails();
					orderDetails.set_DetailId(Integer.parseInt(cursor.getString(1)));
					orderDetails.set_order_id(Integer.parseInt(cursor.getString(2)));
					orderDetails.set_ProductId(Integer.parseInt(cursor.getString(3)));
					orderDetails.setGST(Double.parseDouble(cursor.getString(4)));
					orderDetails.set_PackagingCharges(Double.parseDouble(cursor.getString(5)));
					orderDetails.setProductName(cursor.getString(6));
					orderDetails.setUnitId(Integer.parseInt(cursor.getString(7)));
					orderDetails.setUnitName(cursor.getString(8));
					orderDetails.setQuantity(Integer.parseInt(cursor.getString(9)));
					orderDetails.setRate(Double.parseDouble(cursor.getString(10)));
					orderDetails.setOfferPrice(Double.parseDouble(cursor.getString(11)));
					orderDetails.setAmount(Double.parseDouble(cursor.getString(12)));
					orderDetails.setPhotoPath(cursor.getString(13));
					orderDetails.setVegNonVeg(cursor.getString(14));
					// Adding OrderDetails to list
					orderDetailsList.add(orderDetails);
				} while (cursor.moveToNext());
			}
	 
			cursor.close();
			// return OrderDetails list
			return orderDetailsList;
		}

		/**
		 * Paan counterpart of getDetailsWithProductId, reading the same index mapping from
		 * paan_order_details.
		 */
		public List<PaanOrderDetails> getPaanDetailsWithProductId(int productId, int unitId) {
			PaanOrderDetails orderDetails = null;
			List<PaanOrderDetails> orderDetailsList = new ArrayList<PaanOrderDetails>();
			// Select paan details for the given product and unit
			String selectQuery = "SELECT  * FROM " + PAAN_ORDER_DETAILS + " where "+ProductId + "='" + productId +"' AND "+UnitId + "='" + unitId +"'";
	 
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
	 
			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					orderDetails = new PaanOrderDetails();
					orderDetails.set_DetailId(Integer.parseInt(cursor.getString(1)));
					orderDetails.set_order_id(Integer.parseInt(cursor.getString(2)));
					orderDetails.set_ProductId(Integer.parseInt(cursor.getString(3)));
					orderDetails.setGST(Double.parseDouble(cursor.getString(4)));
					orderDetails.set_PackagingCharges(Double.parseDouble(cursor.getString(5)));
					orderDetails.setProductName(cursor.getString(6));
					orderDetails.setUnitId(Integer.parseInt(cursor.getString(7)));
					orderDetails.setUnitName(cursor.getString(8));
					orderDetails.setQuantity(Integer.parseInt(cursor.getString(9)));
					orderDetails.setRate(Double.parseDouble(cursor.getString(10)));
					orderDetails.setOfferPrice(Double.parseDouble(cursor.getString(11)));
					orderDetails.setAmount(Double.parseDouble(cursor.getString(12)));
					orderDetails.setPhotoPath(cursor.getString(13));
					orderDetails.setVegNonVeg(cursor.getString(14));
					// Adding PaanOrderDetails to list
					orderDetailsList.add(orderDetails);
				} while (cursor.moveToNext());
			}
	 
			// return PaanOrderDetails list
			return orderDetailsList;
		}
		
		/**
		 * SUM is an aggregate, so the cursor has one row and the loop runs once. Example: details
		 * of order 5 with Amount 120.0 and 35.5 give 155.5. With no matching rows SUM yields NULL
		 * rather than an empty result.
		 */
		public Double getOrderDetailsTotalAmountWithOrderId(int orderId) {
			Double total = 0d;
			// Sum of detail amounts for the given order
			String selectQuery = "SELECT  SUM("+Amount+") FROM " + ORDER_DETAILS + " where "+OrderId + "='" + orderId +"'";
	 
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
	 
			if (cursor.moveToFirst()) {
				do {
					total = cursor.getDouble(0);
				} while (cursor.moveToNext());
			}
	 
			cursor.close();
			// return total amount
			return total;
		}
		
		/**
		 * Paan counterpart of the total: sums Amount over paan_order_details rows with the given
		 * OrderId.
		 */
		public Double getPaanOrderDetailsTotalAmountWithOrderId(int orderId) {
			Double total = 0d;
			// Sum of paan detail amounts for the given order
			String selectQuery = "SELECT  SUM("+Amount+") FROM " + PAAN_ORDER_DETAILS + " where "+OrderId + "='" + orderId +"'";
	 
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
	 
			if (cursor.moveToFirst()) {
				do {
					total = cursor.getDouble(0);
				} while (cursor.moveToNext());
			}
	 
			// return total amount
			return total;
		}
	 
		// Next detail id: highest DetailId plus one
		public int getMaxOrderDetailId() {
			// DetailId is taken over the whole table, not per order, so detail ids keep growing
			// across orders; rows with DetailId 1 to 5 make this return 6.
			String selectQuery = "SELECT MAX("+DetailId+") AS _id FROM " + ORDER_DETAILS;
			int maxId = 0 ;
	 
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
			
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				maxId = cursor.getInt(cursor.getColumnIndex("_id"));
			}
			
			maxId = maxId+1;
			cursor.close();
			return maxId;
		}
		
	
		// Next paan detail id: highest DetailId plus one
		public int getMaxPaanOrderDetailId() {
			// Paan detail ids follow their own sequence, independent of the plain detail table.
			String selectQuery = "SELECT MAX("+DetailId+") AS _id FROM " + PAAN_ORDER_DETAILS;
			int maxId = 0 ;
	 
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
			
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				maxId = cursor.getInt(cursor.getColumnIndex("_id"));
			}
			
			maxId = maxId+1;
			cursor.close();
			return maxId;
		}
		
		
		
		// Number of rows in order details
		public int IsProductExists() {
			// Returns the number of rows in order_details with no product filter; 3 rows give 3,
			// and 0 means the table is empty.
			String selectQuery = "SELECT COUNT(*) AS ProductCount FROM " + ORDER_DETAILS;
			int count = 0 ;
	 
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
			
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				count = cursor.getInt(cursor.getColumnIndex("ProductCount"));
			}
			
			cursor.close();
			return count;
		}
		

		// Number of rows in paan order details
		public int IsPaanProductExists() {
			// Same row count as IsProductExists, taken over paan_order_details.
			String selectQuery = "SELECT COUNT(*) AS ProductCount FROM " + PAAN_ORDER_DETAILS;
			int count = 0 ;
	 
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
			
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				count = cursor.getInt(cursor.getColumnIndex("ProductCount"));
			}
			
			return count;
		}
		
		
		// Deleting the details of an order
		public void deleteOrderDetails(OrderDetails orderDetails) {
			// Deletes every detail row that shares the given object's OrderId, not just that one
			// row; passing any detail of order 7 clears all of order 7's details.
			SQLiteDatabase db = this.getWritableDatabase();
			db.delete(ORDER_DETAILS, OrderId + " = ?",
					new String[] { String.valueOf(orderDetails.get_order_id()) });
			db.close();
		}
		
		// Deleting the details of a paan order
		public void deletePaanOrderDetails(PaanOrderDetails orderDetails) {
			// Removes all paan detail rows of the given object's order, the same way as
			// deleteOrderDetails.
			SQLiteDatabase db = this.getWritableDatabase();
			db.delete(PAAN_ORDER_DETAILS, OrderId + " = ?",
					new String[] { String.valueOf(orderDetails.get_order_id()) });
			db.close();
		}
	 
		// Deleting order details by product and unit
		public void deleteOrderDetailsWithProductId(int productId, int unitId) {
			// Matches only product and unit, so the pair is removed from every order that holds
			// it.
			SQLiteDatabase db = this.getWritableDatabase();
			db.delete(ORDER_DETAILS, ProductId + " = ? AND "+UnitId + " = ? ", new String[] { String.valueOf(productId), String.valueOf(unitId)});
			db.close();
		}
		
		// Deleting paan order details by product and unit
		public void deletePaanOrderDetailsWithProductId(int productId, int unitId) {
			SQLiteDatabase db = this.getWritableDatabase();
			// Paan counterpart: removes the product and unit pair from every paan order.
			db.delete(PAAN_ORDER_DETAILS, ProductId + " = ? AND "+UnitId + " = ? ", new String[] { String.valueOf(productId), String.valueOf(unitId)});
			db.close();
		}
		
		// Deleting all order details
		public void deleteAllOrderDetails() {
			SQLiteDatabase db = this.getWritableDatabase();
			// Clears all plain detail rows; headers in order_master are left in place.
			db.execSQL("delete from "+ ORDER_DETAILS);
			db.close();
		}
		
		// Deleting all paan order details
		public void deleteAllPaanOrderDetails() {
			SQLiteDatabase db = this.getWritableDatabase();
			// Clears all paan detail rows; paan headers stay.
			db.execSQL("delete from "+ PAAN_ORDER_DETAILS);
			db.close();
		}

			/*
			 *Login table Query
			 */
			// Adding new login user
			
			void addLoginUser(Login login) {
				// USER_ID is omitted, so SQLite assigns the key; the mobile number is stored in
				// the UserName column named by the MobileNo constant.
				SQLiteDatabase db = this.getWritableDatabase();
		 
				ContentValues values = new ContentValues();
				values.put(MobileNo, login.getMobileNo());
				values.put(CUSTOMER_ID, login.getCustomerId());
				values.put(CUSTOMER_NAME, login.getCustomerName());  //Customer Name
		 
				// Inserting Row
				db.insert(LOGIN, null, values);
				db.close(); // Closing database connection
			}
	 
			// Getting single login
		
			Login getLogin(int userName) {
				// The int is bound as text and compared with the TEXT UserName column, so only a
				// stored value equal to its decimal form matches. A matching row must exist;
				// otherwise moveToFirst returns false and getString throws
				// CursorIndexOutOfBoundsException.
				SQLiteDatabase db = this.getReadableDatabase();
		 
				Cursor cursor = db.query(LOGIN, new String[] { USER_ID,
						MobileNo, CUSTOMER_ID, CUSTOMER_NAME}, MobileNo + "=?",
						new String[] { String.valueOf(userName) }, null, null, null, null);
				if (cursor != null)
					cursor.moveToFirst();
		 
				Login login = new Login(Integer.parseInt(cursor.getString(0)),
						cursor.getString(1), cursor.getString(2), cursor.getString(3));
				// return login
				return login;
			}
			 
			// Getting All Login Users
			public List<Login> getAllUser() {
				List<Login> userList = new ArrayList<Login>();
				// Select All Query
				String selectQuery = "SELECT  * FROM " + LOGIN;
				SQLiteDatabase db = this.getWritableDatabase();
				Cursor cursor = db.rawQuery(selectQuery, null);
		 
				// looping through all rows and adding to list
				if (cursor.moveToFirst()) {
					do {
						Login login = new Login();
						login.setUserId(Integer.parseInt(cursor.getString(0)));
						login.setMobileNo(cursor.getString(1));
						login.setCustomerId(cursor.getString(2));
						login.setCustomerName(cursor.getString(3));
						// Adding login to list
						userList.add(login);
					} while (cursor.moveToNext());
				}
		 
				cursor.close();
				// return user list
				return userList;
			}
			
			// Deleting single Login
			public void deleteUser(Login login) {
				// Removes every login row whose UserName equals the object's mobile number.
				SQLiteDatabase db = this.getWritableDatabase();
				db.delete(LOGIN, MobileNo + " = ?",
						new String[] { String.valueOf(login.getMobileNo()) });
				db.close();
			}
			
			// Deleting all Login logins
			public void deleteAllUser() {
				SQLiteDatabase db = this.getWritableDatabase();
				db.execSQL("delete from "+ LOGIN);
				db.close();
			}
		 
			// Getting users Count
			public int getUserCount() {
				// Counts login rows by running SELECT * and reading the cursor's row count.
				String countQuery = "SELECT  * FROM " + LOGIN;
				SQLiteDatabase db = this.getReadableDatabase();
				Cursor cursor = db.rawQuery(countQuery, null);
				int userCount = cursor.getCount();
				cursor.close();
			 
				// return count
				return userCount;
			}
		 
			/*
			 *Timing Table Query
			 */
			// Adding new TimingMaster
			void addTimingMaster(TimingMaster timingMaster) {
				// The key comes from the caller; if that TimingId already exists, insert returns
				// -1 unchecked and the earlier row remains.
				SQLiteDatabase db = this.getWritableDatabase();
		 
				ContentValues values = new ContentValues();
				values.put(TIMING_ID, timingMaster.getTimingId());
				values.put(TIMING_NAME, timingMaster.getTimingName());
				values.put(Charges, timingMaster.getCharges());
		 
				// Inserting Row
				db.insert(TIMING_MASTER, null, values);
				db.close(); // Closing database connection
			}
	 
			// Getting single TimingMaster
			TimingMaster getTiming(int timingId) {
				// The bound text is compared with the INTEGER key column, whose affinity turns "5"
				// into 5, so the match is numeric. A row with that id must exist, or the first
				// getString throws CursorIndexOutOfBoundsException.
				SQLiteDatabase db = this.getReadableDatabase();
				Cursor cursor = db.query(TIMING_MASTER, new String[] { TIMING_ID,
						TIMING_NAME, Charges}, TIMING_ID + "=?",
						new String[] { String.valueOf(timingId) }, null, null, null, null);
				if (cursor != null)
					cursor.moveToFirst();
		 
				TimingMaster timingMaster = new TimingMaster(Integer.parseInt(cursor.getString(0)),
						cursor.getString(1), cursor.getString(2));
				// return timing
				return timingMaster;
			}
		 
			// Getting All TimingMaster
			public List<TimingMaster> getAllTiming() {
				List<TimingMaster> timingList = new ArrayList<TimingMaster>();
				// Select All Query
				String selectQuery = "SELECT  * FROM " + TIMING_MASTER;
		 
				SQLiteDatabase db = this.getWritableDatabase();
				Cursor cursor = db.rawQuery(selectQuery, null);
		 
				// looping through all rows and adding to list
				if (cursor.moveToFirst()) {
					do {
						TimingMaster timingMaster = new TimingMaster();
						timingMaster.setTimingId(Integer.parseInt(cursor.getString(0)));
						timingMaster.setTimingName(cursor.getString(1));
						timingMaster.setCharges(cursor.getString(2));
						// Adding timingMaster to list
						timingList.add(timingMaster);
					} while (cursor.moveToNext());
				}
		 
				// return timing list
				return timingList;
			}
		 
			// Deleting single TimingMaster
			public void deleteTiming(TimingMaster timingMaster) {
				// Deletes by the key, so at most one row is removed.
				SQLiteDatabase db = this.getWritableDatabase();
				db.delete(TIMING_MASTER, TIMING_ID + " = ?",
						new String[] { String.valueOf(timingMaster.getTimingId()) });
				db.close();
			}
			
			// Deleting all TimingMaster rows
			public void deleteAllTiming() {
				SQLiteDatabase db = this.getWritableDatabase();
				db.execSQL("delete from "+ TIMING_MASTER);
				db.close();
			}
		 
			// Getting timings Count
			public int getTimingCount() {
				// Counts timing_master rows by running SELECT * and reading the cursor's row
				// count.
				String countQuery = "SELECT  * FROM " + TIMING_MASTER;
				SQLiteDatabase db = this.getReadableDatabase();
				Cursor cursor = db.rawQuery(countQuery, null);
				int timingCount = cursor.getCount();
				cursor.close();
		 
				// return count
				return timingCount;
			}


	
	
	void addContact(Contact contact) {
		// id is omitted so SQLite assigns it; UserId and DeviceId are stored as TEXT in
		// employee_login.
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
	Contact getContact(int userId) {
		// The int userId is bound as text against the TEXT UserId column, so 42 matches "42" only.
		// A row must match, or getString throws CursorIndexOutOfBoundsException; the constructor
		// receives the parsed id first, then the eight text columns in table order.
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.query(EMPLOYEE_LOGIN, new String[] { id, EmployeeId,
				EmployeeName, BusinessId, CompanyName, BranchId, BranchName, UserId, DeviceId}, UserId + "=?",
				new String[] { String.valueOf(userId) }, null, null, null, null);
		if (cursor != null)
			cursor.moveToFirst();

		Contact contact = new Contact(Integer.parseInt(cursor.getString(0)),
				cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5),
				cursor.getString(6), cursor.getString(7), cursor.getString(8));
		// return contact
		return contact;
	}
 
	// Getting All Employee
	public List<Contact> getAllContact() {
		List<Contact> contactList = new ArrayList<Contact>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + EMPLOYEE_LOGIN;
 
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
 
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Contact contact = new Contact();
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
				contactList.add(contact);
			} while (cursor.moveToNext());
		}
 
		// return contact list
		return contactList;
	}
	
	// Deleting single contact
	public void deleteContact(Contact contact) {
		// Removes every employee row sharing the object's UserId, which is not the table's key, so
		// several rows can go at once.
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(EMPLOYEE_LOGIN, UserId + " = ?",
				new String[] { String.valueOf(contact.getUserId()) });
		db.close();
	}
	
	// Deleting all contacts
	public void deleteAllContact() {
		SQLiteDatabase db = this.getWritableDatabase();
		// Clears all employee logins, leaving the customer login table untouched.
		db.execSQL("delete from "+ EMPLOYEE_LOGIN);
		db.close();
	}
 
	// Getting contacts Count
	public int getContactCount() {
		// Counts employee_login rows by running SELECT * and reading the cursor's row count.
		String countQuery = "SELECT  * FROM " + EMPLOYEE_LOGIN;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int employeeCount = cursor.getCount();
		cursor.close();
 
		// return count
		return employeeCount;
	}

		/**
		 * Empty: when DATABASE_VERSION rises, existing tables are kept exactly as they are, so
		 * CREATE statement changes reach only databases created from scratch.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	
}
