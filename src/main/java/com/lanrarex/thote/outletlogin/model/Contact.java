/*
 * Bundles one employee's working identity: an int id, plus employee, business, branch, user and
 * device identifiers, and employee, company and branch names, all held as text. It is built either
 * in one step with the nine-argument constructor or empty and then filled with setters. Every
 * getter returns exactly what was last stored, without validation.
 */
package com.lanrarex.thote.outletlogin.model;

public class Contact {

    /**
     * id is the only numeric field and is 0 after the empty constructor. The String fields stay
     * null until they are set.
     */
    int id;
    String EmployeeId;
    String EmployeeName;
    String BusinessId;
    String CompanyName;
    String BranchId;
    String BranchName;
    String UserId;
    /**
     * These fields have package access, so other classes in this model package can read or change
     * them directly without going through the setters.
     */
    String DeviceId;
    // Empty constructor
    public Contact(){

    }

    /**
     * Parameters follow field declaration order. Eight of the nine are Strings, so passing
     * branchName where branchId belongs, for example, compiles and is stored silently.
     */
    public Contact(int id, String employeeId, String employeeName, String businessId, String companyName, String branchId, String branchName, String userId, String deviceId) {
        this.id = id;
        EmployeeId = employeeId;
        EmployeeName = employeeName;
        BusinessId = businessId;
        CompanyName = companyName;
        BranchId = branchId;
        BranchName = branchName;
        UserId = userId;
        DeviceId = deviceId;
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
