/*
 * Pairs a customer id and name with a UniqueId, all three as strings set by the constructor or
 * setters.
 */
package com.lanrarex.thote.outlet.model;

public class CustomerList {

    String CustomerId;
    String CustomerName;
    /**
     * Unlike CityList and DeliverySlot, UniqueId here is a String, so a numeric id from those
     * classes must be converted before comparing.
     */
    String UniqueId;

    public CustomerList(){}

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
