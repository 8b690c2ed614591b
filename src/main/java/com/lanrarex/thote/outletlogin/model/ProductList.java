/*
 * A mutable record of one product's catalogue data: its id, name, offer price and MRP, other unit
 * lists, quantity, photo path, veg/non-veg marker and sufficient-for text. Every value is held as
 * a String, prices and quantity included, so callers parse any numbers themselves.
 */
package com.lanrarex.thote.outletlogin.model;

public class ProductList {
    private String ProductId;
    private String ProductName;
    /**
     * Setters do no parsing or validation, so a non-numeric price is stored as given and fails
     * only where a caller converts it.
     */
    private String OfferPrice;
    private String MRP;
    private String OtherUnits;
    /**
     * OtherUnits and OtherUnitIds are set separately, and nothing in this class keeps the two in
     * step.
     */
    private String OtherUnitIds;
    private String Qty;
    private String PhotoPath;
    private String VegNonVeg;
    private String SufficientFor;

    /**
     * The no-argument constructor leaves every field null until the setters run.
     */
    public ProductList() {
    }

    public ProductList(String productId, String productName, String offerPrice, String mrp,  String otherUnits, String otherUnitIds, String qty, String photoPath, String vegNonVeg,String sufficientFor) {
        // Arguments bind by position and all are Strings, so a call that swaps offerPrice and mrp
        // still compiles and stores each in the wrong field.
        ProductId = productId;
        ProductName = productName;
        OfferPrice = offerPrice;
        MRP = mrp;
        OtherUnits=otherUnits;
        OtherUnitIds=otherUnitIds;
        Qty = qty;
        PhotoPath = photoPath;
        VegNonVeg=vegNonVeg;
        SufficientFor=sufficientFor;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getMRP() {
        return MRP;
    }

    public void setMRP(String MRP) {
        // The parameter hides the field, so this. is needed; a bare MRP = MRP would assign the
        // parameter to itself and leave the field unchanged.
        this.MRP = MRP;
    }

    public String getPhotoPath() {
        return PhotoPath;
    }

    public void setPhotoPath(String photoPath) {
        PhotoPath = photoPath;
    }

    public String getOfferPrice() {
        return OfferPrice;
    }

    public void setOfferPrice(String offerPrice) {
        OfferPrice = offerPrice;
    }

    public String getOtherUnits() {
        return OtherUnits;
    }

    public void setOtherUnits(String otherUnits) {
        OtherUnits = otherUnits;
    }

    public String getOtherUnitIds() {
        return OtherUnitIds;
    }

    public void setOtherUnitIds(String otherUnitIds) {
        OtherUnitIds = otherUnitIds;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getVegNonVeg() {
        return VegNonVeg;
    }

    public void setVegNonVeg(String vegNonVeg) {
        VegNonVeg = vegNonVeg;
    }

    public String getSufficientFor() {
        return SufficientFor;
    }

    public void setSufficientFor(String sufficientFor) {
        SufficientFor = sufficientFor;
    }
}
