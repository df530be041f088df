package com.quarinex.template.model;

/**
 * Base of the module models a CMS page is parsed into (see
 * {@link com.quarinex.template.CmsDataParser2}). The module id is the CMS type code the module
 * is registered under ("52001", "31217", ...); the parser sets it from the page, and it also
 * serves as the module's view type. A module is valid once it has an id.
 */
public class CmsBaseModel implements CmsModel {

    private int moduleId;

    private int type;

    @Override
    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    @Override
    public boolean isValid() {
        return moduleId != 0;
    }

    @Override
    public int getViewType() {
        return moduleId;
    }

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
