/*
 * Holds one city choice: ids, names, a tag line, a delivery amount and a store name, plus an int
 * unique id. The three constructors fill different subsets and leave the rest at Java defaults, 0
 * for the id and null for the strings, which the setters can fill later.
 */
package com.lanrarex.thote.outlet.model;

public class SelectedCity {
    //private variables
    int _unique_id;
    String _city_id;
    String _city_name;
    String _tag_line1;
    String _delivery_amount;
    String _store_name;


    // Empty constructor
    public SelectedCity() {

    }

    // constructor
    public SelectedCity(int UniqueId, String CityId, String CityName, String StoreName, String TagLine1, String DeliveryAmount) {
        // Only this constructor sets the unique id; the other two leave it at 0.
        this._unique_id = UniqueId;
        this._city_id = CityId;
        this._city_name = CityName;
        this._tag_line1 = TagLine1;
        this._delivery_amount = DeliveryAmount;
        // StoreName is the fourth parameter but is assigned last; callers must follow the
        // parameter order, not this assignment order.
        this._store_name = StoreName;
    }

    // constructor
    public SelectedCity(String CityId, String CityName, String StoreName, String TagLine1, String DeliveryAmount) {
        this._city_id = CityId;
        this._city_name = CityName;
        this._tag_line1 = TagLine1;
        this._delivery_amount = DeliveryAmount;
        this._store_name = StoreName;
    }

    // constructor
    public SelectedCity(String CityId, String CityName, String TagLine1) {
        // Delivery amount and store name stay null with this constructor, so their getters return
        // null until set.
        this._city_id = CityId;
        this._city_name = CityName;
        this._tag_line1 = TagLine1;
    }

    // getting unique_id
    public int getUniqueId() {
        return this._unique_id;
    }

    // setting unique_id
    public void setUniqueId(int _unique_id) {
        this._unique_id = _unique_id;
    }

    // getting CityId
    public String getCityId() {
        return this._city_id;
    }

    // setting CityId
    public void setCityId(String _city_id) {
        this._city_id = _city_id;
    }

    // getting CityName
    public String getCityName() {
        return this._city_name;
    }

    // setting CityName
    public void setCityName(String _city_name) {
        this._city_name = _city_name;
    }

    // getting TagLine1
    public String getTagLine1() {
        return this._tag_line1;
    }

    // setting TagLine1
    public void setTagLine1(String _tag_line1) {
        this._tag_line1 = _tag_line1;
    }

    // getting DeliveryAmount
    public String getDeliveryAmount() {
        return this._delivery_amount;
    }

    // setting DeliveryAmount
    public void setDeliveryAmount(String _delivery_amount) {
        this._delivery_amount = _delivery_amount;
    }

    // getting StoreName
    public String getStoreName() {
        return this._store_name;
    }

    // setting StoreName
    public void setStoreName(String _store_name) {
        this._store_name = _store_name;
    }
}
