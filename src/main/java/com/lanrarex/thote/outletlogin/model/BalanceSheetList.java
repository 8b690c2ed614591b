/*
 * Carries one customer's points summary as four text fields: name, EarnedPoints, ReedimPoints and
 * Balance. Values pass unchanged from the constructor or setters to the getters.
 */
package com.lanrarex.thote.outletlogin.model;

public class BalanceSheetList {

    String CustomerName;
    String EarnedPoints;
    String ReedimPoints;
    /**
     * Balance is stored as supplied. Nothing here derives it from EarnedPoints and ReedimPoints,
     * so it matches them only if whoever supplies the values keeps them consistent.
     */
    String Balance;

    public BalanceSheetList() {
    }

    public BalanceSheetList(String customerName, String earnedPoints, String reedimPoints, String balance) {
        CustomerName = customerName;
        EarnedPoints = earnedPoints;
        ReedimPoints = reedimPoints;
        Balance = balance;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getEarnedPoints() {
        return EarnedPoints;
    }

    public void setEarnedPoints(String earnedPoints) {
        EarnedPoints = earnedPoints;
    }

    public String getReedimPoints() {
        return ReedimPoints;
    }

    public void setReedimPoints(String reedimPoints) {
        ReedimPoints = reedimPoints;
    }

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }
}
