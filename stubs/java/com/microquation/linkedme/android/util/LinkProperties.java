/* Stand-in for the LinkedME deep-link SDK (com.microquation.linkedme; vendor SDK, not served by
 * any registry): the parameters of one deep link, handed to the app's middle activity as the
 * Parcelable extra "lmLinkProperties". Only the control parameters are used by the app. */
package com.microquation.linkedme.android.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class LinkProperties implements Parcelable {

    private final HashMap<String, String> controlParams = new HashMap<>();

    public LinkProperties() {
    }

    protected LinkProperties(Parcel in) {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            controlParams.put(in.readString(), in.readString());
        }
    }

    /** the link's control parameters (e.g. "view_url", "tracker_info") */
    public HashMap<String, String> getControlParams() {
        return controlParams;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(controlParams.size());
        for (java.util.Map.Entry<String, String> entry : controlParams.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LinkProperties> CREATOR = new Creator<LinkProperties>() {
        @Override
        public LinkProperties createFromParcel(Parcel in) {
            return new LinkProperties(in);
        }

        @Override
        public LinkProperties[] newArray(int size) {
            return new LinkProperties[size];
        }
    };
}
