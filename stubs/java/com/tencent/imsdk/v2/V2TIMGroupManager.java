/* Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the served SDK runs on a native core built for Android
 * devices only and talks to the vendor's cloud, neither of which a test run has. Only the members the live chat calls;
 * the work is done by the in-process IM service stubs.im.ImService. */
package com.tencent.imsdk.v2;

import java.util.List;

import stubs.im.ImService;

public class V2TIMGroupManager {

    V2TIMGroupManager() {
    }

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        ImService.get().joinedGroups(callback);
    }
}
