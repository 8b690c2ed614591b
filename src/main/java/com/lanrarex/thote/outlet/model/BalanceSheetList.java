/*
 * Carries one customer's points summary as four strings: name, EarnedPoints, ReedimPoints and
 * Balance. Balance is stored as given and is not derived from the other two here, so callers must
 * keep the values consistent.
 */
package com.lanrarex.thote.outlet.model;

public class BalanceSheetList {

    String CustomerName;
    String EarnedPoints;
    String ReedimPoints;
    String Balance;

    public BalanceSheetList(){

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

    /**
     * Returns the stored value only and does no subtraction. Earned "10", ReedimPoints "4" and
     * balance "0" come back as "0".
     */
    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }
}
