/*
 * Holds one unit's id and display name as strings; ProductListAdapter builds these from parallel
 * comma-separated lists, and UnitListAdapter shows them in the unit popup.
 */
package com.lanrarex.thote.outlet.adapter;

public class UnitList {
    private String UnitId,UnitName;

    public UnitList(){

    }
    public UnitList(String UnitId,String UnitName){
        this.UnitId=UnitId;
        this.UnitName=UnitName;
    }
    public String getUnitId(){
        return UnitId;
    }
    public void setUnitId(String UnitId){
        this.UnitId=UnitId;
    }
    public String getUnitName(){
        return UnitName;
    }
    public void setUnitName(String UnitName){
        this.UnitName=UnitName;
    }

}
