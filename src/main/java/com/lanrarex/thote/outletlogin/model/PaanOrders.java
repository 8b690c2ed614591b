/*
 * Models one order header with ten fields: a numeric id; order and insertion dates; a deleted flag
 * and deletion date; status; seller id and name; an is_contain_paan flag; and order source.
 * Everything except the id is text. It matches Orders without delivery charges, discount or promo
 * code id. Shorter constructors fill only some fields, so the others stay null, or 0 for the id.
 */
package com.lanrarex.thote.outletlogin.model;

public class PaanOrders {

    /**
     * _order_id is the only primitive. _deleted and _is_contain_paan are text flags, so they are
     * compared as Strings, not as booleans.
     */
    int _order_id;
    String _order_date;
    String _insertion_date;
    String _deleted;
    String _deletion_date;
    String _order_status;
    String _seller_id;
    String _seller_name;
    String _is_contain_paan;
    String _order_from;

    // Empty constructor
    public PaanOrders(){

    }

    // constructor full
    public PaanOrders(int order_id, String order_date,String insertion_date,String deleted,String deletion_date,String order_status,String seller_id,String seller_name,String is_contain_paan,String order_from) {

        // All ten arguments are assigned in declaration order. Nine of them are Strings, so a
        // swapped pair compiles silently.
        this._order_id = order_id;
        this._order_date = order_date;
        this._insertion_date = insertion_date;
        this._deleted = deleted;
        this._deletion_date = deletion_date;
        this._order_status = order_status;
        this._seller_id = seller_id;
        this._seller_name = seller_name;
        this._is_contain_paan = is_contain_paan;
        this._order_from = order_from;
    }

    /**
     * Only the order date is set. Everything else keeps its default.
     */
    public PaanOrders(String CurrentDate) {
        this._order_date = CurrentDate;
    }

    /**
     * Only the order id and deletion date are stored. The remaining fields stay at their defaults.
     */
    public PaanOrders( int order_id, String _deletion_date,String key) {
        this._deletion_date = _deletion_date;
        this._order_id = order_id;
    }


    public PaanOrders(String filter_order_date,String order_from) {
        this._order_date = filter_order_date;
        this._insertion_date = order_from;
    }

    // getting ID
    public int get_order_id(){
        return this._order_id;
    }

    // setting id
    public void set_order_id(int order_id){
        this._order_id = order_id;
    }

    // getting order date
    public String get_order_date(){
        return this._order_date;
    }

    // setting order date
    public void set_order_date(String order_date){
        this._order_date = order_date;
    }


    // getting insertion date
    public String getinsertion_date(){
        return this._insertion_date;
    }

    // setting insertion date
    public void setinsertion_date(String insertion_date){
        this._insertion_date = insertion_date;
    }

    // getting deleted
    public String getdeleted(){
        return this._deleted;
    }

    // setting deleted
    public void setdeleted(String deleted){
        this._deleted = deleted;
    }

    // getting deletion date
    public String get_deletion_date(){
        return this._deletion_date;
    }

    // setting deletion date
    public void set_deletion_date(String deletion_date){
        this._deletion_date = deletion_date;
    }

    // getting order_status
    public String get_order_status(){
        return this._order_status;
    }

    // setting order_status
    public void set_order_status(String order_status){
        this._order_status = order_status;
    }

    // getting seller_id
    public String get_seller_id(){
        return this._seller_id;
    }

    // setting seller_id
    public void set_seller_id(String seller_id){
        this._seller_id = seller_id;
    }

    // getting seller_name
    public String get_seller_name(){
        return this._seller_name;
    }

    // setting seller_name
    public void set_seller_name(String seller_name){
        this._seller_name = seller_name;
    }

    // getting is_contain_paan
    public String get_is_contain_paan(){
        return this._is_contain_paan;
    }

    // setting is_contain_paan
    public void set_is_contain_paan(String is_contain_paan){
        this._is_contain_paan = is_contain_paan;
    }

    // getting order_from
    public String get_order_from(){
        return this._order_from;
    }

    // setting order_from
    public void set_order_from(String order_from){
        this._order_from = order_from;
    }
}
