/* Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the served SDK runs on a native core built for Android
 * devices only and talks to the vendor's cloud, neither of which a test run has. Only the members the live chat calls;
 * the work is done by the in-process IM service stubs.im.ImService. */
package com.tencent.imsdk.v2;

/** The push text for members that are offline; the stand-in pushes nothing. */
public class V2TIMOfflinePushInfo {
}
