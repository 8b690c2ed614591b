/*
 * Describes one city by an int UniqueId, a string CityId, a name, and latitude and longitude held
 * as strings, with getters and setters only.
 */
package com.lanrarex.thote.outlet.model;

public class CityList {

    /**
     * Stays 0 under the no-arg constructor and is separate from the string CityId.
     */
    private int UniqueId;
    private String CityId;
    private String CityName ;
    /**
     * Coordinates are strings, so callers parse them before any numeric use. An empty or
     * non-numeric value passes through here unchecked.
     */
    private String Lat;
    private String Lon;

    public CityList(){}

    public CityList(int uniqueId, String cityId, String cityName, String lat, String lon) {
        UniqueId = uniqueId;
        CityId = cityId;
        CityName = cityName;
        Lat = lat;
        Lon = lon;
    }

    public int getUniqueId() {
        return UniqueId;
    }

    public void setUniqueId(int uniqueId) {
        UniqueId = uniqueId;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public String getLon() {
        return Lon;
    }

    public void setLon(String lon) {
        Lon = lon;
    }
}
