/*
 * Stores one history entry with an id, company and branch names, amount, status, insertion date
 * and Pioints, every one kept as text. Values move unchanged from the constructor or setters to
 * the getters.
 */
package com.lanrarex.thote.outletlogin.model;

public class HistoryList {

    String Id;
    String CompanyName;
    String BranchName;
    /**
     * Amount and Pioints are text. A value such as "199.50" must be parsed before arithmetic, and
     * nothing here links the two.
     */
    String Amount;
    String Status;
    /**
     * InsertionDate keeps whatever text format it arrives in. Sorting entries by it works only if
     * that format also sorts correctly as text.
     */
    String InsertionDate;
    String Pioints;

    public HistoryList(){}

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
