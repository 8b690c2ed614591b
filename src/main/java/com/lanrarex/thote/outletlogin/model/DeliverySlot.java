/*
 * Describes one delivery time window: a numeric UniqueId, a TimingId, start and end times, a
 * display name and Charges. All fields except the id are kept as text and exposed through getter
 * and setter pairs.
 */
package com.lanrarex.thote.outletlogin.model;

public class DeliverySlot {

    private int UniqueId;
    private String TimingId;
    /**
     * TimeFrom and TimeTo are plain text. Nothing here checks that either one parses as a time or
     * that the start comes before the end.
     */
    private String TimeFrom;
    private String TimeTo;
    private String TimingName;
    /**
     * Charges is text and must be parsed before it is added to a total.
     */
    private String Charges;

    public DeliverySlot(){

    }

    /**
     * Fields are assigned in declaration order. With the empty constructor instead, every String
     * stays null and UniqueId stays 0.
     */
    public DeliverySlot(int uniqueId, String timingId, String timeFrom, String timeTo, String timingName, String charges) {
        UniqueId = uniqueId;
        TimingId = timingId;
        TimeFrom = timeFrom;
        TimeTo = timeTo;
        TimingName = timingName;
        Charges = charges;
    }

    public String getTimingId() {
        return TimingId;
    }

    public void setTimingId(String timingId) {
        TimingId = timingId;
    }

    public String getTimeFrom() {
        return TimeFrom;
    }

    public void setTimeFrom(String timeFrom) {
        TimeFrom = timeFrom;
    }

    public String getTimeTo() {
        return TimeTo;
    }

    public void setTimeTo(String timeTo) {
        TimeTo = timeTo;
    }

    public String getTimingName() {
        return TimingName;
    }

    public void setTimingName(String timingName) {
        TimingName = timingName;
    }

    public String getCharges() {
        return Charges;
    }

    public void setCharges(String charges) {
        Charges = charges;
    }

    public int getUniqueId() {
        return UniqueId;
    }

    public void setUniqueId(int uniqueId) {
        UniqueId = uniqueId;
    }
}
