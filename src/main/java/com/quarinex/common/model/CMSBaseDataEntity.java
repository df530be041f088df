package com.quarinex.common.model;

import com.daldenia.component.network.bean.AppGenericBean;

/**
 * Answer envelope {"code", "message", "data"} of published CMS documents.
 */
public class CMSBaseDataEntity<T> extends AppGenericBean<T> {

}
