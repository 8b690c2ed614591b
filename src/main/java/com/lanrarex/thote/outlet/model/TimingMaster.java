/*
 * Holds one timing option: an int id, a name and its charges kept as text. The empty constructor
 * leaves the id at 0 and both strings null until the setters run, the three-argument one fills all
 * three, and charges are never parsed here.
 */
package com.lanrarex.thote.outlet.model;

public class TimingMaster {
    //private variables
    int _timing_id;
    String _timing_name;
    String _charges;


    // Empty constructor
    public TimingMaster() {

    }

    // constructor
    public TimingMaster(int TimingId, String TimingName, String Charges) {
        this._timing_id = TimingId;
        this._timing_name = TimingName;
        this._charges = Charges;

    }

    // getting TimingId
    public int getTimingId() {
        return this._timing_id;
    }

    // setting TimingId
    public void setTimingId(int _timing_id) {
        this._timing_id = _timing_id;
    }

    // getting TimingName
    public String getTimingName() {
        return this._timing_name;
    }

    // setting TimingName
    public void setTimingName(String _timing_name) {
        this._timing_name = _timing_name;
    }

    // getting Charges
    public String getCharges() {
        return this._charges;
    }

    // setting Charges
    public void setCharges(String _charges) { this._charges = _charges; }

}
