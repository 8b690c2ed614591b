/*
 * Holds one line of an order: order and detail ids, product and unit, quantity, and the money
 * values rate, offer price, amount, GST and packaging charges. The fourteen-argument constructor
 * sets every field, and the accessors read or replace them one at a time. No value is computed
 * from another, so amount is never checked against rate times quantity.
 */
package com.lanrarex.thote.outlet.model;

public class OrderDetails {

    /**
     * These ints default to 0 after the no-arg constructor.
     */
    int _order_id, _DetailId, _ProductId, _UnitId, _Quantity;

    /**
     * Money values are boxed Double and start null. Unboxing an unset one, for example in
     * getRate() * getQuantity(), throws NullPointerException.
     */
    Double _Rate, _Amount, _GST, _PackagingCharges, OfferPrice;
    /**
     * PhotoPath and VegNonVeg start as empty strings, but the full constructor overwrites both
     * with its arguments, so a null passed there stays null.
     */
    String _ProductName, _UnitName, PhotoPath = "", VegNonVeg = "";

    public OrderDetails() {
    }


    /**
     * Detail id comes first and order id second, the reverse of the field order. Both are ints, so
     * swapping them compiles silently.
     */
    public OrderDetails(int DetailId, int order_id, int ProductId, Double GST, Double PackagingCharges,
                        String ProductName, int UnitId, String UnitName, int Quantity, Double Rate,
                        Double OfferPrice, Double Amount, String PhotoPath, String VegNonVeg) {
        this._order_id = order_id;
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


    public int get_order_id() {
        return _order_id;
    }

    public void set_order_id(int order_id) {
        this._order_id = order_id;
    }


    public int get_DetailId() {
        return _DetailId;
    }

    public void set_DetailId(int DetailId) {
        this._DetailId = DetailId;
    }


    public int get_ProductId() {
        return _ProductId;
    }

    public void set_ProductId(int ProductId) {
        this._ProductId = ProductId;
    }


    public int getUnitId() {
        return _UnitId;
    }

    public void setUnitId(int UnitId) {
        this._UnitId = UnitId;
    }


    public int getQuantity() {
        return _Quantity;
    }

    public void setQuantity(int Quantity) {
        this._Quantity = Quantity;
    }


    public Double getRate() {
        return _Rate;
    }

    public void setRate(Double Rate) {
        this._Rate = Rate;
    }


    /**
     * Returns the stored amount only. With rate 50.0 and quantity 2 it still returns whatever was
     * passed, not 100.0.
     */
    public Double getAmount() {
        return _Amount;
    }

    public void setAmount(Double Amount) {
        this._Amount = Amount;
    }


    public String getProductName() {
        return _ProductName;
    }

    public void setProductName(String ProductName) {
        this._ProductName = ProductName;
    }


    public String getUnitName() {
        return _UnitName;
    }

    public void setUnitName(String UnitName) {
        this._UnitName = UnitName;
    }


    public Double getGST() {
        return _GST;
    }

    public void setGST(Double GST) {
        this._GST = GST;
    }


    public Double get_PackagingCharges() {
        return _PackagingCharges;
    }

    public void set_PackagingCharges(Double PackagingCharges) {
        this._PackagingCharges = PackagingCharges;
    }

    public Double getOfferPrice() {
        return OfferPrice;
    }

    public void setOfferPrice(Double OfferPrice) {
        this.OfferPrice = OfferPrice;
    }

    public String getPhotoPath() {
        return PhotoPath;
    }

    public void setPhotoPath(String PhotoPath) {
        this.PhotoPath = PhotoPath;
    }

    public String getVegNonVeg() {
        return VegNonVeg;
    }

    public void setVegNonVeg(String vegNonVeg) {
        VegNonVeg = vegNonVeg;
    }
}
