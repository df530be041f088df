/*
 * Holds a list of decoration entries, each five public String fields with no accessors; callers
 * read and assign the fields directly, and an unset list is null.
 */
package com.daldenia.app.live.ui.module;

import bean.ParcelableModel;

import java.util.List;

public class LiveDecorationInfoList implements ParcelableModel {
    public List<LiveDecorationInfo> list;

    public static class LiveDecorationInfo implements ParcelableModel {
        public String id;
        public String mtenantId;
        public String type;
        public String decoratorName;
        public String decoratorUrl;

    }
}
