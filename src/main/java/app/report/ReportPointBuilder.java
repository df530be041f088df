/*
 * Builds analytics report items that combine device and app details with per-event fields. init
 * creates one shared instance on its first call and caches the context, OS release, channel, guid,
 * extension value and app version. createPointItem and createFullPointItem then fill a new
 * ReportPointItem from those cached values plus network and display readings taken at each call.
 */
package app.report;

import android.content.Context;
import android.os.Build;

import com.quarinex.statistics.bean.ReportPointItem;

import ud.SystemInfo;

public class ReportPointBuilder {

    public Context context;
    public static ReportPointBuilder instance;

    public String os;                //操作系统
    public String appVersion;        //APP版本
    public String downChannel;
    public String guid;
    public String hseExtend;

    public static ReportPointBuilder init(Context context, String downChannel, String guid, String hseExtend) {
        // Only the first call builds the instance; later calls ignore their arguments and return
        // the existing one.
        if (instance == null) {
            instance = new ReportPointBuilder();
            instance.context = context;
            instance.os = SystemInfo.getRelease();
            instance.downChannel = downChannel;
            instance.guid = guid;
            instance.hseExtend = hseExtend;
            // If the package lookup throws, appVersion stays null; a null versionName becomes the
            // text "null" through String.valueOf.
            try {
                instance.appVersion = String.valueOf(
                        context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    public ReportPointItem createPointItem(String logType, String bizType, String lastPageLevelId, String lastViewId, String lastParam, String coordinate) {
        // Same as the full form, with an empty click id and click parameter.
        return createFullPointItem(logType, bizType, lastPageLevelId, lastViewId, lastParam, "", "", coordinate);
    }

    public ReportPointItem createFullPointItem(String logType, String bizType, String lastPageLevelId, String lastViewId, String lastParam, String clickId, String clickParam, String coordinate) {
        ReportPointItem item = new ReportPointItem();
        // Epoch milliseconds as a decimal string; the context must already be set by init, because
        // later lines query it.
        item.setFronttime(System.currentTimeMillis() + "");
        item.setOs(os);
        item.setPlatform("02");
        item.setAppversion(appVersion);
        item.setBiztype(bizType);
        item.setCoordinate(coordinate);
        item.setNettype(SystemInfo.getNetType(context));
        // The manufacturer and the SystemInfo device type, joined by a hyphen.
        item.setDevicetype(Build.MANUFACTURER + "-" + SystemInfo.getDeviceType());
        item.setDisplay(SystemInfo.getDisplayInfo(context));
        item.setDownchann(downChannel);
        item.setGuid(guid);
        item.setHseextend(hseExtend);
        item.setLogtype(logType);
        item.setViewid(lastViewId);
        item.setViewparam(lastParam);
        item.setClickid(clickId);
        item.setClickparam(clickParam);
        item.setPagelevelid(lastPageLevelId);
        return item;
    }

}
