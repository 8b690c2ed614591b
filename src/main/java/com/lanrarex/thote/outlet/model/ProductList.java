/*
 * Carries one product's ten attributes as plain strings, filled either all at once by the
 * ten-argument constructor or field by field through setters after the empty constructor. No value
 * is parsed, checked or converted: prices, quantity and the veg flag stay text, so any numeric
 * work falls to the caller. Each getter returns exactly what was last stored for its field, or
 * null if nothing was.
 */
package com.lanrarex.thote.outlet.model;

public class ProductList {
    //private variables
    private String ProductId;
    private String ProductName;
    /**
     * Offer price and MRP are separate strings with no link kept between them here; nothing
     * ensures the offer is lower or that either holds a number.
     */
    private String OfferPrice;
    private String MRP;
    /**
     * OtherUnits and OtherUnitIds are set and read independently, so any pairing between their
     * contents is up to whoever fills them.
     */
    private String OtherUnits;
    private String OtherUnitIds;
    /**
     * Qty is text too; a caller doing arithmetic must parse it and handle null or non-numeric
     * values.
     */
    private String Qty;
    private String PhotoPath;
    private String VegNonVeg;
    private String SufficientFor;


    // Empty constructor
    public ProductList() {

    }

    // constructor
    public ProductList(String ProductId, String ProductName, String OfferPrice, String MRP, String OtherUnits, String OtherUnitIds, String Qty, String PhotoPath, String VegNonVeg, String SufficientFor
    ) {
        // Arguments are positional and all of type String, so a swapped pair such as MRP and
        // OfferPrice still compiles and is stored without complaint.
        this.ProductId = ProductId;
        this.ProductName = ProductName;
        this.OfferPrice = OfferPrice;
        this.MRP = MRP;
        this.OtherUnits = OtherUnits;
        this.OtherUnitIds = OtherUnitIds;
        this.Qty = Qty;
        this.PhotoPath = PhotoPath;
        this.VegNonVeg = VegNonVeg;
        this.SufficientFor = SufficientFor;
    }

    // getting ProductId
    public String getProductId() {
        return this.ProductId;
    }

    // setting ProductId
    public void setProductId(String ProductId) {
        this.ProductId = ProductId;
    }


    // getting ProductName
    public String getProductName() {
        return this.ProductName;
    }

    // setting ProductName
    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    // getting MRP
    public String getMRP() {
        return this.MRP;
    }

    // setting MRP
    public void setMRP(String MRP) {
        this.MRP = MRP;
    }

    // getting PhotoPath
    public String getPhotoPath() {
        return this.PhotoPath;
    }

    // setting PhotoPath
    public void setPhotoPath(String PhotoPath) {
        this.PhotoPath = PhotoPath;
    }

    // getting OfferPrice
    public String getOfferPrice() {
        return this.OfferPrice;
    }

    // setting OfferPrice
    public void setOfferPrice(String OfferPrice) {
        this.OfferPrice = OfferPrice;
    }

    // getting OtherUnits
    public String getOtherUnits() {
        return this.OtherUnits;
    }

    // setting OtherUnits
    public void setOtherUnits(String OtherUnits) {
        this.OtherUnits = OtherUnits;
    }

    // getting OtherUnitIds
    public String getOtherUnitIds() {
        return this.OtherUnitIds;
    }

    // setting OtherUnitIds
    public void setOtherUnitIds(String OtherUnitIds) {
        this.OtherUnitIds = OtherUnitIds;
    }

    // getting Qty
    public String getQty() {
        return this.Qty;
    }

    // setting Qty
    public void setQty(String Qty) {
        this.Qty = Qty;
    }

    // getting VegNonVeg
    public String getVegNonVeg() {
        return this.VegNonVeg;
    }

    // setting VegNonVeg
    public void setVegNonVeg(String VegNonVeg) {
        this.VegNonVeg = VegNonVeg;
    }

    // getting SufficientFor
    public String getSufficientFor() {
        return this.SufficientFor;
    }

    // setting SufficientFor
    public void setSufficientFor(String SufficientFor) {
        this.SufficientFor = SufficientFor;
    }
}
