/*
 * Pairs a customer's id and name with a UniqueId, all three kept as text and passed through
 * unchanged.
 */
package com.lanrarex.thote.outletlogin.model;

public class CustomerList {

    String CustomerId;
    String CustomerName;
    /**
     * Here UniqueId is a String, unlike the int UniqueId in CityList and DeliverySlot. Comparing
     * it with those ids needs a conversion.
     */
    String UniqueId;

    public CustomerList() {
    }

    public CustomerList(String customerId, String customerName, String uniqueId) {
        CustomerId = customerId;
        CustomerName = customerName;
        UniqueId = uniqueId;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getUniqueId() {
        return UniqueId;
    }

    public void setUniqueId(String uniqueId) {
        UniqueId = uniqueId;
    }
}
