package com.quarinex.template.model;

/**
 * One module of a CMS page as the template views show it.
 */
public interface CmsModel {

    int getModuleId();

    boolean isValid();

    int getViewType();

    int getType();
}
