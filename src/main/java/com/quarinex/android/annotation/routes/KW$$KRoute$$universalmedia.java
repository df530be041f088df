/*
 * Maps two commands to classes from two separate package trees, using a map that loadInto builds
 * and kwFindValueByCmd reads.
 */
package com.quarinex.android.annotation.routes;

import com.quarinex.router.facade.template.IRouteRoot;
import com.quarinex.universalmedia.video.ui.AppChooseVideoCoverActivity;
import com.tencent.liteav.linkkids.videorecord.TCVideoRecordActivity;

import java.util.HashMap;
import java.util.Map;

import app.router2.CommandResolver;

public class KW$$KRoute$$universalmedia implements IRouteRoot, CommandResolver {
    private Map<String, Class> routes;

    @Override
    public Class kwFindValueByCmd(String cmd) {
        return routes.get(cmd);
    }

    /**
     * Must run before kwFindValueByCmd, because until then the map is null and a lookup throws
     * NullPointerException.
     */
    @Override
    public void loadInto() {
        if (routes == null) routes = new HashMap<String, Class>();
        routes.put("ltchoosevideocover", AppChooseVideoCoverActivity.class);
        routes.put("ltrecordvideo", TCVideoRecordActivity.class);
    }
}
