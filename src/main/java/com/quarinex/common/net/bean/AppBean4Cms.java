package com.quarinex.common.net.bean;

import com.daldenia.component.network.bean.AppGenericBean;

/**
 * Answer envelope {"code", "message", "data"} of the CMS host.
 */
public class AppBean4Cms<T> extends AppGenericBean<T> {

}
