package com.quarinex.common.model;

import com.daldenia.component.network.bean.AppGenericBean;

/**
 * Answer envelope {"code", "message", "data"}.
 */
public class BaseDataEntity3<T> extends AppGenericBean<T> {

}
