/*
 * Describes one delivery time slot: an int UniqueId, timing id, start and end times, a display
 * name and a charge. Everything except the id is a string, and no time is parsed or compared here.
 */
package com.lanrarex.thote.outlet.model;

public class DeliverySlot {

    private int UniqueId;

    private String TimingId;
    private String TimeFrom;
    private String TimeTo;
    private String TimingName;

    private String Charges;

    public DeliverySlot() {
    }

    /**
     * Every parameter shadows its field, so each assignment uses this. The order is id, timing id,
     * from, to, name, charges.
     */
    public DeliverySlot(int UniqueId, String TimingId, String TimeFrom, String TimeTo, String TimingName, String Charges) {
        this.UniqueId = UniqueId;
        this.TimingId = TimingId;
        this.TimeFrom = TimeFrom;
        this.TimeTo = TimeTo;
        this.TimingName = TimingName;
        this.Charges = Charges;

    }

    public String getTimingId() {
        return TimingId;
    }

    public void setTimingId(String timingId) {
        TimingId = timingId;
    }

    /**
     * TimeFrom and TimeTo are plain strings, and nothing checks that the start comes before the
     * end.
     */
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

    public void setUniqueId(int uniqId) {
        UniqueId = uniqId;
    }
}
