/*
 * Plain data holder with three string fields, picUrl, roleCode and roleName, each with an
 * unchecked getter and setter; all stay null until set.
 */
package com.quarinex.common.model;

import model.BaseModel;

public class RoleInfo implements BaseModel {

    private String picUrl;
    private String roleCode;
    private String roleName;

    public String getPicUrl() {
        return picUrl;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
