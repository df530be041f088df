/*
 * Holds a province, a city and a district, each as a number string and a name string, plus a
 * select flag; every field is read and written through plain accessors.
 */
package com.daldenia.app.home.model;

import model.BaseModel;

public class AreaInfo implements BaseModel {

    /**
     * The six location strings are independent: none is checked against another, so a city number
     * can be set with no province at all.
     */
    private String provinceNo;
    private String provinceName;
    private String cityNo;
    private String cityName;
    private String districtNo;
    private String districtName;

    /**
     * Defaults to false and is separate from the location fields; setting it changes nothing else
     * in the object.
     */
    private boolean select;

    public String getCityName() {
        return cityName;
    }

    public String getCityNo() {
        return cityNo;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getDistrictNo() {
        return districtNo;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvinceNo() {
        return provinceNo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setDistrictNo(String districtNo) {
        this.districtNo = districtNo;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setProvinceNo(String provinceNo) {
        this.provinceNo = provinceNo;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
