/*
 * Groups a role's code and name with the list of tabs for that role; each nested TabSetBean holds
 * one tab's resource id and name, the strings img and imgOn, an integer priority and a link.
 */
package com.daldenia.app.home.model;

import model.BaseModel;

import java.util.List;

public class MainTabItemModel implements BaseModel {

    private String roleCode;
    private String roleName;
    /**
     * Null until setTabList is called, because no default list is created here; code reading it
     * has to handle null.
     */
    private List<TabSetBean> tabList;

    public String getRoleCode() {
        return roleCode;
    }

    public String getRoleName() {
        return roleName;
    }

    public List<TabSetBean> getTabList() {
        return tabList;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setTabList(List<TabSetBean> tabList) {
        this.tabList = tabList;
    }

    /**
     * Static nested type, so instances can be built without an enclosing MainTabItemModel; img and
     * imgOn are plain strings with no link between them.
     */
    public static class TabSetBean implements BaseModel {

        private String resourceId;
        private String resourceName;
        private String img;
        private String imgOn;
        /**
         * Stored exactly as given; this class never sorts tabList by it or checks its range.
         */
        private int priority;
        private String link;

        public String getImg() {
            return img;
        }

        public String getImgOn() {
            return imgOn;
        }

        public String getLink() {
            return link;
        }

        public int getPriority() {
            return priority;
        }

        public String getResourceId() {
            return resourceId;
        }

        public String getResourceName() {
            return resourceName;
        }
        public void setImg(String img) {
            this.img = img;
        }

        public void setImgOn(String imgOn) {
            this.imgOn = imgOn;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }
    }
}
