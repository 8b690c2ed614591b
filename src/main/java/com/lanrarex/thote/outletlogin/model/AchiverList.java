/*
 * Holds one customer's reward record as seven text fields: customer name, mobile number, photo
 * path, reward id, points, status and customer id. An instance is filled either by the
 * seven-argument constructor or by setters after the empty constructor, and each getter returns
 * exactly what was last stored, with no checks or conversion.
 */
package com.lanrarex.thote.outletlogin.model;

public class AchiverList {

    String CustomerName;
    String MobileNumber;
    String PhotoPath;
    String RewardId;
    /**
     * Points is text, so a value such as "250" must be parsed before any arithmetic, and it stays
     * null until it is set.
     */
    String Points;
    String Status;
    String CustomerId;

    public AchiverList() {
    }

    /**
     * Arguments are assigned in field declaration order. All seven are Strings, so a swapped
     * argument still compiles and is stored without complaint.
     */
    public AchiverList(String customerName, String mobileNumber, String photoPath, String rewardId, String points, String status, String customerId) {
        CustomerName = customerName;
        MobileNumber = mobileNumber;
        PhotoPath = photoPath;
        RewardId = rewardId;
        Points = points;
        Status = status;
        CustomerId = customerId;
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
