/*
 * Records one history entry: id, company and branch names, amount, status, insertion date and a
 * Pioints value. All are strings passed through unchanged by the constructor and accessors.
 */
package com.lanrarex.thote.outlet.model;

public class HistoryList {

    String Id;
    String CompanyName;
    String BranchName;
    String Amount;
    String Status;
    /**
     * The date is a string in whatever format the source gives it, and no parsing or ordering
     * happens here.
     */
    String InsertionDate;

    /**
     * The accessors keep the Pioints spelling, so callers must use getPioints and setPioints.
     */
    String Pioints;

    public HistoryList(){

    }

    /**
     * Arguments follow field order, with the Pioints value last.
     */
    public HistoryList(String id, String companyName, String branchName, String amount, String status, String insertionDate, String pioints) {
        Id = id;
        CompanyName = companyName;
        BranchName = branchName;
        Amount = amount;
        Status = status;
        InsertionDate = insertionDate;
        Pioints = pioints;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getInsertionDate() {
        return InsertionDate;
    }

    public void setInsertionDate(String insertionDate) {
        InsertionDate = insertionDate;
    }

    public String getPioints() {
        return Pioints;
    }

    public void setPioints(String pioints) {
        Pioints = pioints;
    }
}
