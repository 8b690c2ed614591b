/*
 * Describes an order header: an int order id plus strings for order and insertion dates, _deleted,
 * deletion date, status, seller id and name, _is_contain_paan, _order_from, delivery charges,
 * discount and promo code id. A full constructor sets all thirteen fields. Three shorter ones set
 * only dates, or the id with the deletion date. The accessors read or replace single fields, and
 * no field is parsed or derived.
 */
package com.lanrarex.thote.outlet.model;

public class Orders {

    /**
     * Stays 0 under the no-arg, one-string and two-string constructors.
     */
    int _order_id;
    /**
     * All of these are strings, so delivery charges and discount need parsing before use in
     * totals. Any field a constructor skips stays null.
     */
    String _order_date, _insertion_date, _deleted, _deletion_date, _order_status,
            _seller_id, _seller_name, _is_contain_paan, _order_from, _delivery_charges,_discount,_PromoCodeId;

    public Orders() {
    }


    /**
     * Unlike PaanOrders, this constructor also takes delivery charges, discount and promo code id,
     * in that order after _order_from.
     */
    public Orders(int order_id, String order_date, String insertion_date, String deleted, String deletion_date,
                  String order_status, String seller_id, String _seller_name, String _is_contain_paan,
                  String _order_from,String delivery_charges ,String _discount,String _PromoCodeId) {
        this._order_id = order_id;
        this._order_date = order_date;
        this._insertion_date = insertion_date;
        this._deleted = deleted;
        this._deletion_date = deletion_date;
        this._order_status = order_status;
        this._seller_id = seller_id;
        this._seller_name = _seller_name;
        this._is_contain_paan = _is_contain_paan;
        this._order_from = _order_from;
        this._delivery_charges = delivery_charges ;
        this._discount =_discount ;
        this._PromoCodeId = _PromoCodeId ;

    }

    /**
     * Sets only the order date, leaving the id at 0 and every other field null.
     */
    public Orders(String order_date) {
        this._order_date = order_date;
    }

    /**
     * Sets only the order id and the deletion date, and the remaining fields stay null.
     */
    public Orders(int order_id, String deletion_date, String key) {
        this._deletion_date = deletion_date;
        this._order_id = order_id;
    }

    /**
     * Sets the order and insertion dates only, and the id stays 0.
     */
    public Orders(String order_date, String insertion_date) {
        this._order_date = order_date;
        this._insertion_date = insertion_date;
    }


    public int get_order_id() {
        return _order_id;
    }

    public void set_order_id(int order_id) {
        this._order_id = order_id;
    }


    public String get_order_date() {
        return _order_date;
    }

    public void set_order_date(String order_date) {
        this._order_date = order_date;
    }


    /**
     * Accessor names mix styles, such as getinsertion_date beside get_order_date, so callers must
     * use them exactly as declared.
     */
    public String getinsertion_date() {
        return _insertion_date;
    }

    public void setinsertion_date(String insertion_date) {
        this._insertion_date = insertion_date;
    }


    public String getdeleted() {
        return _deleted;
    }

    public void setdeleted(String deleted) {
        this._deleted = deleted;
    }


    public String get_deletion_date() {
        return _deletion_date;
    }

    public void set_deletion_date(String deletion_date) {
        this._deletion_date = deletion_date;
    }


    public String get_order_status() {
        return _order_status;
    }

    public void set_order_status(String order_status) {
        this._order_status = order_status;
    }


    public String get_seller_id() {
        return _seller_id;
    }

    public void set_seller_id(String _seller_id) {
        this._seller_id = _seller_id;
    }


    public String get_seller_name() {
        return _seller_name;
    }

    public void set_seller_name(String _seller_name) {
        this._seller_name = _seller_name;
    }


    public String get_is_contain_paan() {
        return _is_contain_paan;
    }

    public void set_is_contain_paan(String _is_contain_paan) {
        this._is_contain_paan = _is_contain_paan;
    }

    public String get_order_from() {
        return _order_from;
    }

    public void set_order_from(String _order_from) {
        this._order_from = _order_from;
    }

    public String get_delivery_charges() {
        return _delivery_charges;
    }

    public void set_delivery_charges(String _delivery_charges) {
        this._delivery_charges = _delivery_charges;
    }

    public String get_discount() {
        return _discount;
    }

    public void set_discount(String _discount) {
        this._discount = _discount;
    }

    public String get_PromoCodeId() {
        return _PromoCodeId;
    }

    public void set_PromoCodeId(String _PromoCodeId) {
        this._PromoCodeId = _PromoCodeId;
    }
}
