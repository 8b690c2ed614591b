/*
 * Holds one line of a paan order with the same fields, constructor order and accessors as
 * OrderDetails, but as a separate type. Values move between the two only by copying each field.
 * Money values are boxed Double, ids and quantity are ints, and nothing is derived or validated.
 */
package com.lanrarex.thote.outlet.model;

public class PaanOrderDetails {

    /**
     * These start at 0 under the no-arg constructor, quantity included.
     */
    int _order_id, _DetailId, _ProductId, _UnitId, _Quantity;

    /**
     * These start null, so arithmetic such as getAmount() + get_PackagingCharges() throws
     * NullPointerException until both are set.
     */
    Double _Rate, _Amount, _GST, _PackagingCharges, OfferPrice;
    /**
     * The empty-string defaults survive only the no-arg constructor. The full constructor replaces
     * them with whatever is passed, null included.
     */
    String _ProductName, _UnitName, PhotoPath = "", VegNonVeg = "";

    public PaanOrderDetails() {
    }


    /**
     * Argument order is detail id, order id, product id, GST, packaging charges, product name,
     * unit id, unit name, quantity, rate, offer price, amount, photo path, VegNonVeg. The first
     * two are swapped relative to the fields.
     */
    public PaanOrderDetails(int DetailId, int order_id, int ProductId, Double GST, Double PackagingCharges,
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


    /**
     * GST is stored as passed, and nothing here applies it to the rate or amount.
     */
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
