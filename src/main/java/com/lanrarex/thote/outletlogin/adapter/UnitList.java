/*
 * Pairs one unit's id and name as strings, built by ProductListAdapter from a product's
 * comma-separated unit lists and shown as one row of the unit picker.
 */
package com.lanrarex.thote.outletlogin.adapter;

public class UnitList
{
    private String UnitId;
    private String UnitName;

    public UnitList()
    {
    }

    public UnitList(String unitId, String unitName)
    {
          UnitId = unitId;
          UnitName = unitName;
    }

    public String getUnitId()
    {
        return UnitId;
    }

    public void setUnitId(String unitId)
    {
        UnitId = unitId;
    }

    public String getUnitName()
    {
        return UnitName;
    }

    public void setUnitName(String unitName)
    {
        UnitName = unitName;
    }
}
