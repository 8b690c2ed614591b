/*
 * Groups an employee's id and name with the business, company, branch, user and device values tied
 * to it, plus an int id. The nine-argument constructor fills every field, and the accessors read
 * or replace them one at a time. Nothing is validated or derived.
 */
package com.lanrarex.thote.outlet.model;

public class Contact {

    /**
     * Is 0 after the no-arg constructor, and all string fields start null.
     */
    int id;

    String  EmployeeId;
    String EmployeeName;
    String BusinessId;
    String CompanyName;
    String BranchId;
    String BranchName;
    String  UserId;
    String DeviceId;

    public Contact(){}

    /**
     * Parameters share the field names, so each assignment needs this. to reach the field. Without
     * it the parameter would be assigned to itself and the field would stay null. Argument order
     * matches field order, with id first.
     */
    public Contact(int id,String EmployeeId, String EmployeeName, String BusinessId, String CompanyName, String BranchId,
                   String BranchName, String UserId, String DeviceId){
        this.id = id;
        this.EmployeeId = EmployeeId;
        this.EmployeeName = EmployeeName;
        this.BusinessId = BusinessId;
        this.CompanyName = CompanyName;
        this.BranchId =BranchId;
        this.BranchName = BranchName;

        this.UserId =UserId;
        this.DeviceId = DeviceId;

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    /**
     * Setters name the parameter in lower camel case, so the bare capitalised name on the left
     * resolves to the field.
     */
    public void setEmployeeId(String employeeId) {
        EmployeeId = employeeId;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getBusinessId() {
        return BusinessId;
    }

    public void setBusinessId(String businessId) {
        BusinessId = businessId;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getBranchId() {
        return BranchId;
    }

    public void setBranchId(String branchId) {
        BranchId = branchId;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }
}
