/*
 * Holds a chosen place as names, codes and a coordinate, with province, city and district each
 * paired with its own code. It is built either empty and filled through setters, or in one call
 * with all eight values. It is Serializable, so the whole selection can be written out as one
 * object.
 */
package com.daldenia.app.officialaccounts.model;

import java.io.Serializable;

/**
 * 资料编辑页选中的地区：省市区名称、编码和坐标。
 */
public class LKOfficialAccountPersonInfoDistrict implements Serializable {
    /**
     * The coordinates are primitive doubles, so unset ones read as 0.0 rather than null, and 0.0,
     * 0.0 is itself a real point.
     */
    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String district;
    /**
     * Each code pairs with the name of the same level, but setting a name leaves its code
     * unchanged, so callers must keep the two in step.
     */
    private String province_code;
    private String city_code;
    private String district_code;

    public LKOfficialAccountPersonInfoDistrict() {
    }

    /**
     * Arguments are the two coordinates, then the three names, then the three codes; all six after
     * the doubles are Strings, so swapping a name and a code still compiles.
     */
    public LKOfficialAccountPersonInfoDistrict(double latitude, double longitude, String province, String city, String district,
                                               String province_code, String city_code, String district_code) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.province_code = province_code;
        this.city_code = city_code;
        this.district_code = district_code;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getProvince_code() {
        return province_code;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }
}
