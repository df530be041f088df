package com.quarinex.common.net.bean;

import com.daldenia.component.network.bean.AppGenericBean;

/**
 * Answer envelope {"code", "message", "data"} of the bus host.
 */
public class AppBean4Bus<T> extends AppGenericBean<T> {

}
