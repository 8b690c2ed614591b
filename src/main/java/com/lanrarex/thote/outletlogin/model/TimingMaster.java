/*
 * A mutable holder that pairs an int timing id with a timing name and its charges text, set
 * through the constructor or through the individual setters.
 */
package com.lanrarex.thote.outletlogin.model;

public class TimingMaster {

    int _timing_id;
    String _timing_name;
    /**
     * Charges are stored as a String; the no-argument constructor leaves this field null and
     * _timing_id at 0.
     */
    String _charges;

    // Empty constructor
    public TimingMaster() {

    }

    // constructor
    public TimingMaster(int timing_id, String timing_name, String charges) {
        this._timing_id = timing_id;
        this._timing_name = timing_name;
        this._charges = charges;
    }


    // getting ID
    public int getTimingId() {
        return this._timing_id;
    }

    // setting id
    public void setTimingId(int timing_id) {
        this._timing_id = timing_id;
    }

    // getting timing_name
    public String getTimingName() {
        return this._timing_name;
    }

    // setting timing_name
    public void setTimingName(String timing_name) {
        this._timing_name = timing_name;
    }

    // getting charges
    public String getCharges() {
        return this._charges;
    }

    // setting charges
    public void setCharges(String charges) {
        this._charges = charges;
    }


}
