/*
 * Holds one delivery address: an int UniqueId, address id, first and last name, address text, city
 * id and name, mobile number, email and delivery charge. All fields except UniqueId are strings.
 * The ten-argument constructor sets every field and the no-arg one leaves them at their defaults.
 * Each field has its own getter and setter, and nothing is validated or combined.
 */
package com.lanrarex.thote.outlet.model;

public class DefalutAddress {

    /**
     * Defaults to 0 with the no-arg constructor, while the string fields default to null.
     */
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
     * Kept as a string, so callers must parse it before adding it to any total.
     */
    private String DeliveryCharges;

    public DefalutAddress() {
    }

    /**
     * City id and city name arrive as separate arguments and are not checked against each other.
     * Only the last parameter keeps the field's exact name, so its assignment needs this. to reach
     * the field. The others differ in case and assign directly.
     */
    public DefalutAddress(int uniqueId, String addressId, String firstName, String lastName, String address, String cityId,
                          String cityName, String mobileNo, String emailId,String DeliveryCharges) {
        UniqueId = uniqueId;
        AddressId = addressId;
        FirstName = firstName;
        LastName = lastName;
        Address = address;
        CityId = cityId;
        CityName = cityName;
        MobileNo = mobileNo;
        EmailId = emailId;
        this.DeliveryCharges = DeliveryCharges;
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
