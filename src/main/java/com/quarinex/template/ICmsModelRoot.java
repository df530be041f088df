package com.quarinex.template;

import com.quarinex.template.model.CmsModel;

/**
 * Generated table of one module (KW$$KCmsModel$$&lt;module&gt;): CMS type code -> model class.
 */
public interface ICmsModelRoot {

    /** fills the table; must run before getParseModel */
    void loadInto();

    /** the model class for a type code, or null */
    Class<? extends CmsModel> getParseModel(String type);
}
