/*
 * Holds a public list of LiveRoomInfo entries, typed as ParcelableModel.
 */
package com.daldenia.app.live.ui.module;

import bean.ParcelableModel;

import java.util.List;

public class LiveRoomInfoList implements ParcelableModel {
    public List<LiveRoomInfo> list;
}
