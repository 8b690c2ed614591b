/*
 * Holds one customer login record: a numeric user id plus customer name, customer id and mobile
 * number as text. The fields are set together by the four-argument constructor or one at a time
 * with setters.
 */
package com.lanrarex.thote.outletlogin.model;

public class Login {


    /**
     * _user_id is 0 and the String fields are null after the empty constructor.
     */
    int _user_id;
    String _customer_name;
    String _customer_id;
    String _mobile_no;

    // Empty constructor
    public Login(){

    }
    // constructor
    public Login(int user_id, String mobile_no,String customer_id,String customer_name){
        // Parameters arrive as user id, mobile number, customer id, customer name, which is the
        // reverse of how the name, id and mobile fields are declared. The last three are all
        // Strings, so mixing them up still compiles.
        this._user_id = user_id;
        this._customer_name = customer_name;
        this._customer_id = customer_id;
        this._mobile_no = mobile_no;
    }

    // getting ID
    public int getUserId(){
        return this._user_id;
    }

    // setting id
    public void setUserId(int user_id){
        this._user_id = user_id;
    }

    // getting customerName
    public String getCustomerName(){
        return this._customer_name;
    }

    // setting customerName
    public void setCustomerName(String customerName){
        this._customer_name = customerName;
    }

    // customerId
    public String getCustomerId(){
        return this._customer_id;
    }

    // setting customerId
    public void setCustomerId(String customerId){
        this._customer_id = customerId;
    }

    // getting mobileNo
    public String getMobileNo(){
        return this._mobile_no;
    }

    // setting mobileNo
    public void setMobileNo(String mobileNo){
        this._mobile_no = mobileNo;
    }

}
