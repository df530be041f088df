package com.quarinex.common.function.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The logged-in account as the SSO login returns it (field names are the JSON keys), kept by
 * AppConfigManager. When the mobile number belongs to several platforms, the login answers with
 * {@code ssoUserVoList} instead, and the user picks one of those {@link Platform}s.
 */
public class LSLoginInfoModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Store (department) code chosen for tracking; not part of the login answer. */
    public String busyDeptCode;

    private String userId;
    private String token;
    private String mobile;
    private String name;
    private String platformNum;
    private String companyName;
    private String shortName;
    private String logo;
    private String picUrl;
    private String deptCode;
    private String code;
    private String empId;
    private String businessType;
    private int miniAppType;
    private String mUid;
    private String cUid;
    private ArrayList<Platform> ssoUserVoList;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlatformNum() {
        return platformNum;
    }

    public void setPlatformNum(String platformNum) {
        this.platformNum = platformNum;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public int getMiniAppType() {
        return miniAppType;
    }

    public void setMiniAppType(int miniAppType) {
        this.miniAppType = miniAppType;
    }

    public String getMUid() {
        return mUid;
    }

    public void setMUid(String mUid) {
        this.mUid = mUid;
    }

    public String getcUid() {
        return cUid;
    }

    public void setcUid(String cUid) {
        this.cUid = cUid;
    }

    public ArrayList<Platform> getSsoUserVoList() {
        return ssoUserVoList;
    }

    public void setSsoUserVoList(ArrayList<Platform> ssoUserVoList) {
        this.ssoUserVoList = ssoUserVoList;
    }

    /** One platform (merchant) the mobile number can log in to. */
    public static class Platform implements Parcelable, Serializable {

        private static final long serialVersionUID = 1L;

        private String platformNum;
        private String companyName;

        public String getPlatformNum() {
            return platformNum;
        }

        public void setPlatformNum(String platformNum) {
            this.platformNum = platformNum;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public Platform() {
        }

        protected Platform(Parcel in) {
            platformNum = in.readString();
            companyName = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(platformNum);
            dest.writeString(companyName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Platform> CREATOR = new Creator<Platform>() {
            @Override
            public Platform createFromParcel(Parcel in) {
                return new Platform(in);
            }

            @Override
            public Platform[] newArray(int size) {
                return new Platform[size];
            }
        };
    }
}
