/*
 * A mutable holder for a chosen city: an int unique id plus String city id, name, first tag line,
 * delivery amount and store name. Three constructors fill fewer fields in turn, and a getter and
 * setter pair reads and writes each field.
 */
package com.lanrarex.thote.outletlogin.model;

public class SelectedCity {

    /**
     * Package-private like the other fields, so code in the same package can skip the accessors;
     * it stays 0 when a constructor without unique_id is used.
     */
    int _unique_id;
    String _city_id;
    String _city_name;
    String _tag_line1;
    /**
     * Kept as text, so callers must parse it before any arithmetic.
     */
    String _delivery_amount;
    String _store_name;

    // Empty constructor
    public SelectedCity() {

    }

    // constructor
    public SelectedCity(int unique_id, String city_id, String city_name, String store_name, String tag_line1,String delivery_amount) {
        // The parameter order puts store_name before tag_line1, unlike the field order; both are
        // Strings, so a call with the two swapped compiles and stores each in the other's field.
        this._unique_id = unique_id;
        this._city_id = city_id;
        this._city_name = city_name;
        this._tag_line1 = tag_line1;
        this._delivery_amount = delivery_amount;
        this._store_name = store_name;
    }

    // constructor
    public SelectedCity(String city_id, String city_name, String store_name,String tag_line1,String delivery_amount) {
        // Same argument order as the constructor above, without the id, so _unique_id keeps its
        // default of 0.
        this._city_id = city_id;
        this._city_name = city_name;
        this._tag_line1 = tag_line1;
        this._delivery_amount = delivery_amount;
        this._store_name = store_name;
    }

    // constructor
    public SelectedCity(String city_id, String city_name, String tag_line1) {
        // _store_name and _delivery_amount stay null, so getStoreName and getDeliveryAmount return
        // null for objects built this way.
        this._city_id = city_id;
        this._city_name = city_name;
        this._tag_line1 = tag_line1;
    }

    // getting ID
    public int getUniqueId() {
        return this._unique_id;
    }

    // setting id
    public void setUniqueId(int unique_id) {
        this._unique_id = unique_id;
    }

    // getting city_id
    public String getCityId() {
        return this._city_id;
    }

    // setting city_id
    public void setCityId(String city_id) {
        this._city_id = city_id;
    }

    // getting city_name
    public String getCityName() {
        return this._city_name;
    }

    // setting city_name
    public void setCityName(String city_name) {
        this._city_name = city_name;
    }

    // getting tag_line1
    public String getTagLine1() {
        return this._tag_line1;
    }

    // setting tag_line1
    public void setTagLine1(String tag_line1) {
        this._tag_line1 = tag_line1;
    }

    // getting delivery_amount
    public String getDeliveryAmount() {
        return this._delivery_amount;
    }

    // setting delivery_amount
    public void setDeliveryAmount(String setDeliveryAmount) {
        this._delivery_amount = setDeliveryAmount;
    }

    // getting store_name
    public String getStoreName() {
        return this._store_name;
    }

    // setting store_name
    public void setStoreName(String setStoreName) {
        this._store_name = setStoreName;
    }
}
