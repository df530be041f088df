/*
 * Response wrapper that also treats a code of "1005" as an expired login, on top of whatever the
 * parent already reports.
 */
package com.daldenia.app.officialaccounts.model;

import android.text.TextUtils;

import com.quarinex.common.model.BaseDataEntity3;

public class BaseDataEntity4Topic<T> extends BaseDataEntity3<T> {

    @Override
    public boolean isExpireLogin() {
        boolean isTokenExpired = TextUtils.equals("1005", code);
        return super.isExpireLogin() || isTokenExpired;
    }
}
