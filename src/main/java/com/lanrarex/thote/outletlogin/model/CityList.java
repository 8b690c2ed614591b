/*
 * Describes one city entry: a numeric UniqueId, a text CityId, a display name, and latitude and
 * longitude kept as text. All fields are private and are reached only through their getter and
 * setter pairs.
 */
package com.lanrarex.thote.outletlogin.model;

public class CityList {

    /**
     * UniqueId is an int and is separate from the String CityId. It is 0 when the empty
     * constructor is used.
     */
    private int UniqueId;
    private String CityId;
    private String CityName;
    /**
     * Lat and Lon are text, so they need parsing, for example with Double.parseDouble, before any
     * numeric use.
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
