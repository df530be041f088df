package com.quarinex.template;

import android.view.View;

/**
 * Generated table of one module (KW$$KTemplate$$&lt;module&gt;): module type code -> view class.
 */
public interface ICmsViewRoot {

    /** fills the table; must run before getModuleView */
    void loadInto();

    /** the view class for a module type code, or null */
    Class<? extends View> getModuleView(String moduleType);
}
