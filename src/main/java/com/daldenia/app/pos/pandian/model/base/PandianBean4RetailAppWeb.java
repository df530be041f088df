/*
 * Marks a response successful only when its inherited code field equals "1000", and getCode
 * returns that field directly.
 */
package com.daldenia.app.pos.pandian.model.base;

import android.text.TextUtils;

import com.daldenia.component.network.bean.AppGenericBean;

public class PandianBean4RetailAppWeb<T> extends AppGenericBean<T> {

    @Override
    public boolean isSuccessful() {
        return TextUtils.equals("1000", getCode());
    }

    @Override
    public String getCode() {
        return code;
    }

}
