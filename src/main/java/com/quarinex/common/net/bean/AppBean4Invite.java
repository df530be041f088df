package com.quarinex.common.net.bean;

import com.daldenia.component.network.bean.AppGenericBean;

/**
 * Answer envelope {"code", "message", "data"} of the invite host.
 */
public class AppBean4Invite<T> extends AppGenericBean<T> {

}
