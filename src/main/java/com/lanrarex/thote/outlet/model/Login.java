/*
 * Holds a user's int id together with a customer name, customer id and mobile number, set by the
 * constructor or setters.
 */
package com.lanrarex.thote.outlet.model;

public class Login {

    int _user_id;
    String _customer_name;
    String _customer_id;
    String _mobile_no;

    public Login(){}

    /**
     * Argument order differs from field order: user id first, then mobile number, customer id, and
     * customer name last. Swapping two of the string arguments compiles without error.
     */
    public Login(int user_id,String mobile_no,String customer_id, String customer_name) {
        this._user_id = user_id;
        this._customer_name = customer_name;
        this._customer_id = customer_id;
        this._mobile_no =mobile_no ;
    }

    public int getUserId() {
        return _user_id;
    }

    public void setUserId(int customerId) {
        this._user_id = customerId;
    }

    public String getCustomerName() {
        return _customer_name;
    }

    public void setCustomerName(String customerName) {
        this._customer_name = customerName;
    }

    public String getCustomerId() {
        return _customer_id;
    }


    public void setCustomerId(String customer_id) {
        this._customer_id = customer_id;
    }

    public String getMobileNo() {
        return _mobile_no;
    }

    public void setMobileNo(String mobile_no) {
        this._mobile_no = mobile_no;
    }
}
