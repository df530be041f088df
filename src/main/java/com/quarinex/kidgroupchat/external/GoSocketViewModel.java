/*
 * ViewModel exposing one MutableLiveData through which observers receive MessageBean values.
 */
package com.quarinex.kidgroupchat.external;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.protocol.MessageBean;

public class GoSocketViewModel extends ViewModel {

    public final MutableLiveData<MessageBean> messageLiveData = new MutableLiveData<>();
}
