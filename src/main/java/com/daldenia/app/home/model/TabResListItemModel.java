/*
 * Models one tab resource entry that can hold child entries of the same type through items,
 * forming a tree. It reports fixed CMS values: module id and view type 7770000, type 0, and always
 * valid. Equality and hash code depend only on resourceId, so two entries with the same id match
 * in sets and maps whatever their other fields hold. The string type field is read through
 * getRawType, since an int getType already exists and Java allows no second getType differing only
 * in return type.
 */
package com.daldenia.app.home.model;

import bean.ParcelableModel;

import com.quarinex.template.model.CmsModel;

import java.util.List;
import java.util.Objects;

import cms.ModuleId;

/**
 * The annotation's module id string is the same 7770000 that getModuleId returns, so the two
 * should change together.
 */
@ModuleId(moduleId = "7770000")
public class TabResListItemModel implements ParcelableModel, CmsModel {

    private String link;
    private String name;
    private String queue;
    private String imageUrl;
    /**
     * 二级资源项的 parentResourceId
     */
    private String parentResourceId;

    /**
     * Tab资源id
     */
    private String resourceId;
    private String resName;
    private String remark;
    private boolean selected;
    private int status;
    private String templateId;
    /**
     * 权限类型
     */
    private String privilegeType;
    private String type;
    /**
     * 系统内置项
     */
    private boolean systemMenu;

    /**
     * Null until setItems is called; children are the same type, so each child may hold its own
     * items list in turn.
     */
    private List<TabResListItemModel> items;
    /**
     * 在父容器中的位置
     */
    public int indexInParentTools = 0;

    private String appId;

    @Override
    public int getModuleId() {
        return 7770000;
    }

    /**
     * Always true, so this check rejects no entry whatever its fields hold.
     */
    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public int getViewType() {
        return 7770000;
    }

    /**
     * Constant 0, unrelated to the string type field.
     */
    @Override
    public int getType() {
        return 0;
    }

    /**
     * Compares only resourceId through Objects.equals, so two entries whose ids are both null
     * count as equal; the runtime class must match exactly, so a subclass instance never equals a
     * plain instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TabResListItemModel that = (TabResListItemModel) o;
        return Objects.equals(resourceId, that.resourceId);
    }

    public String getAppId() {
        return appId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<TabResListItemModel> getItems() {
        return items;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getParentResourceId() {
        return parentResourceId;
    }

    public String getPrivilegeType() {
        return privilegeType;
    }

    public String getQueue() {
        return queue;
    }

    public String getRawType() {
        return type;
    }

    public String getRemark() {
        return remark;
    }

    public String getResName() {
        return resName;
    }

    public String getResourceId() {
        return resourceId;
    }

    public int getStatus() {
        return status;
    }

    public String getTemplateId() {
        return templateId;
    }

    /**
     * Hashes only resourceId, matching equals; changing resourceId while the entry sits in a
     * HashSet or is a HashMap key leaves it under the old hash, where lookups miss it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(resourceId);
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isSystemMenu() {
        return systemMenu;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setItems(List<TabResListItemModel> items) {
        this.items = items;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentResourceId(String parentResourceId) {
        this.parentResourceId = parentResourceId;
    }

    public void setPrivilegeType(String privilegeType) {
        this.privilegeType = privilegeType;
    }

    public void setQueue(String queue) {
        this.queue = queue;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSystemMenu(boolean systemMenu) {
        this.systemMenu = systemMenu;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
