/*
 * Holds one line of a PaanOrders order, with the same fourteen fields as OrderDetails: order and
 * detail ids, product and unit ids and names, quantity, rate, offer price, amount, GST, packaging
 * charges, photo path and VegNonVeg. It is a separate type, so its lines cannot be passed where
 * OrderDetails is expected, or the reverse. It is filled by the fourteen-argument constructor or
 * by setters after the empty constructor. Amount is stored as supplied, never derived.
 */
package com.lanrarex.thote.outletlogin.model;

public class PaanOrderDetails {


    int _order_id;
    int _DetailId;
    int _ProductId;
    /**
     * _GST, _PackagingCharges, _Rate, OfferPrice and _Amount are boxed Doubles that stay null
     * until set. Unboxing one early throws NullPointerException.
     */
    Double _GST;
    Double _PackagingCharges;
    String _ProductName;
    int _UnitId;
    String _UnitName;
    /**
     * _Quantity is an int that starts at 0. A line total such as 2 × 25.0 = 50.0 must be worked
     * out by the caller and passed to setAmount.
     */
    int _Quantity;
    Double _Rate;
    /**
     * OfferPrice sits beside _Rate. Nothing here picks one of them or checks how they relate.
     */
    Double OfferPrice;
    Double _Amount;
    /**
     * These Strings start non-null only on the empty-constructor path. The full constructor
     * replaces them with whatever is passed, including null.
     */
    String PhotoPath = "";
    String VegNonVeg = "";

    // Empty constructor
    public PaanOrderDetails() {

    }

    // constructor
    public PaanOrderDetails(int DetailId, int OrderId, int ProductId, Double GST, Double PackagingCharges, String ProductName, int UnitId, String UnitName, int Quantity, Double Rate, Double OfferPrice, Double Amount,String PhotoPath,String VegNonVeg) {

        // The constructor takes DetailId before OrderId, opposite to the field order. Both are
        // int, so exchanging them compiles and quietly mislabels both ids.
        this._order_id = OrderId;
        this._DetailId = DetailId;
        this._ProductId = ProductId;
        this._GST = GST;
        this._PackagingCharges = PackagingCharges;
        this._ProductName = ProductName;
        this._UnitId = UnitId;
        this._UnitName = UnitName;
        this._Quantity = Quantity;
        this._Rate = Rate;
        this.OfferPrice = OfferPrice;
        this._Amount = Amount;
        this.PhotoPath = PhotoPath;
        this.VegNonVeg = VegNonVeg;

    }

    // getting ID
    public int get_order_id() {
        return this._order_id;
    }

    // setting id
    public void set_order_id(int OrderId) {
        this._order_id = OrderId;
    }

    // getting ID
    public int get_DetailId() {
        return this._DetailId;
    }

    // setting id
    public void set_DetailId(int DetailId) {
        this._DetailId = DetailId;
    }

    // getting ID
    public int get_ProductId() {
        return this._ProductId;
    }

    // setting id
    public void set_ProductId(int ProductId) {
        this._ProductId = ProductId;
    }

    // getting UnitId
    public int getUnitId() {
        return this._UnitId;
    }

    // setting UnitId
    public void setUnitId(int UnitId) {
        this._UnitId = UnitId;
    }

    // getting Quantity
    public int getQuantity() {
        return this._Quantity;
    }

    // setting Quantity
    public void setQuantity(int Quantity) {
        this._Quantity = Quantity;
    }

    // getting Rate
    public Double getRate() {
        return this._Rate;
    }

    // setting Rate
    public void setRate(Double Rate) {
        this._Rate = Rate;
    }

    // getting Amount
    public Double getAmount() {
        return this._Amount;
    }

    // setting Amount
    public void setAmount(Double Amount) {
        this._Amount = Amount;
    }

    // getting product name
    public String getProductName() {
        return this._ProductName;
    }

    // setting product name
    public void setProductName(String ProductName) {
        this._ProductName = ProductName;
    }

    // getting Unitname
    public String getUnitName() {
        return this._UnitName;
    }

    // setting Unitname
    public void setUnitName(String UnitName) {
        this._UnitName = UnitName;
    }

    // getting order GST
    public Double getGST() {
        return this._GST;
    }

    // setting order GST
    public void setGST(Double GST) {
        this._GST = GST;
    }

    //getting packaging charges
    public Double get_PackagingCharges() {
        return _PackagingCharges;
    }

    //setting packaging charges
    public void set_PackagingCharges(Double _PackagingCharges) {
        this._PackagingCharges = _PackagingCharges;
    }


    public Double getOfferPrice() {
        return OfferPrice;
    }

    public void setOfferPrice(Double offerPrice) {
        OfferPrice = offerPrice;
    }

    public String getPhotoPath() {
        return PhotoPath;
    }

    public void setPhotoPath(String photoPath) {
        PhotoPath = photoPath;
    }

    public String getVegNonVeg() {
        return VegNonVeg;
    }

    public void setVegNonVeg(String vegNonVeg) {
        VegNonVeg = vegNonVeg;
    }
}
