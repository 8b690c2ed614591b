/*
 * Holds one delivery address record: a numeric UniqueId, an address id, first and last name, the
 * address text, city id and name, mobile number, e-mail and DeliveryCharges. Every field is
 * private and is exposed only through a getter and setter pair. Nothing is validated, combined or
 * converted, so a full name or a charge total must be assembled by the caller.
 */
package com.lanrarex.thote.outletlogin.model;

public class DefalutAddress {

    private int UniqueId;
    private String AddressId;
    private String FirstName;
    private String LastName;
    private String Address;
    private String CityId;
    private String CityName;
    private String MobileNo;
    private String EmailId;
    /**
     * DeliveryCharges is text, so a charge such as "40" must be parsed before it is added to any
     * amount. After the empty constructor it stays null.
     */
    private String DeliveryCharges;

    public DefalutAddress(){}

    /**
     * uniqueId comes first and deliveryCharges last. The nine String parameters are
     * interchangeable to the compiler, so an ordering mistake is not caught.
     */
    public DefalutAddress(int uniqueId, String addressId, String firstName, String lastName, String address, String cityId, String cityName, String mobileNo, String emailId, String deliveryCharges) {
        UniqueId = uniqueId;
        AddressId = addressId;
        FirstName = firstName;
        LastName = lastName;
        Address = address;
        CityId = cityId;
        CityName = cityName;
        MobileNo = mobileNo;
        EmailId = emailId;
        DeliveryCharges = deliveryCharges;
    }

    public String getAddressId() {
        return AddressId;
    }

    public void setAddressId(String addressId) {
        AddressId = addressId;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getEmailId() {
        return EmailId;
    }

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public int getUniqueId() {
        return UniqueId;
    }

    public void setUniqueId(int uniqueId) {
        UniqueId = uniqueId;
    }

    public String getDeliveryCharges() {
        return DeliveryCharges;
    }

    public void setDeliveryCharges(String deliveryCharges) {
        DeliveryCharges = deliveryCharges;
    }
}
