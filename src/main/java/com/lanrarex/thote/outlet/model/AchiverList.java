/*
 * Holds one reward row for a customer: name, mobile number, photo path, reward id, points, status
 * and customer id. All values are strings, stored exactly as given through the constructor or
 * setters, with no checks or conversion.
 */
package com.lanrarex.thote.outlet.model;

public class AchiverList {

    /**
     * Fields are package-private, so other classes in this package can read or write them directly
     * without the accessors.
     */
    String CustomerName ;
    String MobileNumber ;
    String PhotoPath;

    String RewardId ;
    String Points ;
    String Status;

    String CustomerId ;

    /**
     * Leaves every field null until the setters fill it.
     */
    public AchiverList(){
    }

    /**
     * Stores each argument as given, so null or empty strings are kept, not rejected.
     */
    public AchiverList(String customerName, String mobileNumber, String photoPath, String rewardId, String points,
                       String status,String customerId) {
        CustomerName = customerName;
        MobileNumber = mobileNumber;
        PhotoPath = photoPath;
        RewardId = rewardId;
        Points = points;
        Status = status;
        CustomerId =customerId ;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public String getPhotoPath() {
        return PhotoPath;
    }

    public void setPhotoPath(String photoPath) {
        PhotoPath = photoPath;
    }

    public String getRewardId() {
        return RewardId;
    }

    public void setRewardId(String rewardId) {
        RewardId = rewardId;
    }

    /**
     * Points is a string, so any arithmetic needs the caller to parse it. A non-numeric value
     * fails at that parse, not here.
     */
    public String getPoints() {
        return Points;
    }

    public void setPoints(String points) {
        Points = points;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }
}
