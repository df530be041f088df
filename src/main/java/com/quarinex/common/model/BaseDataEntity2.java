package com.quarinex.common.model;

import com.daldenia.component.network.bean.AppGenericBean;

/**
 * Answer envelope {"code", "message", "data"} of the SSO gateway resources (tab lists).
 */
public class BaseDataEntity2<T> extends AppGenericBean<T> {

}
