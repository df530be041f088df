/*
 * Reports click-tracking events to the app's track client, with a store code attached to each one.
 * trackClickWithDept looks for the code first in the "clickparam" object's "storecode", then in
 * the busyDeptCode cached on the login info model. If both are empty, it asks the server on an IO
 * thread, caches the answer on the main thread and reports from there. sendTrack does the actual
 * report and drops the event unless "pagelevelid" and the chosen click id key are both present.
 * trackClickFromJson is the string entry point: it parses the string first and swallows any
 * exception.
 */
package com.daldenia.app.poster.ui.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.net.bean.AppBean4Bus;
import com.quarinex.component.function.statistic.TrackModule;
import com.quarinex.component.internal.InternalManager;
import com.daldenia.app.poster.ui.model.UserDeptCode;

import app.poster.api.PosterApi;
import urls.ApiUrls;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import network.ServiceFactory;

public class ClickTrackUtils {
    /**
     * 统一处理所有点击打点，还有分享类型的，传空不影响统计
     */
    public static void trackClick(JSONObject paramsInfo, String shareType, boolean needPageClickId, String deptCode) {
        sendTrack(paramsInfo, shareType, needPageClickId, deptCode);
    }

    /**
     * Returns null when paramsInfo, its "clickparam" entry or the "storecode" key is absent, and
     * the caller then treats that as "no store code yet".
     */
    private static String getStoreCode(JSONObject paramsInfo) {
        if (paramsInfo != null) {
            final Object clickParam = paramsInfo.get("clickparam");
            if (clickParam != null) {
                JSONObject clickParamJson = (JSONObject) clickParam;
                if (clickParamJson != null) {
                    return clickParamJson.getString("storecode");
                }
            }
        }
        return null;
    }

    /**
     * 统一处理所有点击打点，还有分享类型的，传空不影响统计
     * <p>
     * 自动把门店编码打进点击参数，没有时先向服务端查询
     * <p>
     * 如果JSON中没有pageclickid，需要设needPageClickId为false
     */
    public static void trackClickWithDept(JSONObject paramsInfo, String shareType, boolean needPageClickId) {
        if (paramsInfo == null) {
            return;
        }
        String storeCode = getStoreCode(paramsInfo);
        if (TextUtils.isEmpty(storeCode)) {
            AppConfigManager appConfigManager = AppConfigManager.getInstance();
            // The value cached here is written back after a server lookup, so later calls skip the
            // network request once a non-empty code is known.
            storeCode = appConfigManager.getLsLoginInfoModel().busyDeptCode;
        }
        if (!TextUtils.isEmpty(storeCode)) {
            // 已有门店编码，直接跑打点方法
            sendTrack(paramsInfo, shareType, needPageClickId, storeCode);
        } else {
            // Reached only when both the click param and the cache give an empty code, so the
            // lookup result decides the code sent.
            String host = ApiUrls.USER_DEPT_CODE_URL;
            String uid = AppConfigManager.getInstance().getLsLoginInfoModel().getUserId();
            String shopCode = AppConfigManager.getInstance().getLsLoginInfoModel().getPlatformNum();
            ServiceFactory.getService(PosterApi.class).getUserDeptCode(host, uid, storeCode, shopCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<AppBean4Bus<UserDeptCode>>() {
                        @Override
                        public void accept(AppBean4Bus<UserDeptCode> dataAppBean4Bus) throws Exception {
                            // A response with no data still reports, with "" as the store code; ""
                            // is cached too, so the next call queries the server again.
                            String deptCode = "";
                            if (dataAppBean4Bus.getData() != null) {
                                deptCode = dataAppBean4Bus.getData().getDept_code();
                            }
                            AppConfigManager appConfigManager = AppConfigManager.getInstance();
                            appConfigManager.getLsLoginInfoModel().busyDeptCode = deptCode;
                            trackClick(paramsInfo, shareType, needPageClickId, deptCode);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On a failed request the click is still reported, with an empty store
                            // code, and nothing is cached.
                            trackClick(paramsInfo, shareType, needPageClickId, "");
                        }
                    });
        }
    }

    private static void sendTrack(JSONObject paramsInfo, String shareType, boolean needPageClickId, String deptCode) {
        if (paramsInfo != null) {
            String pageLevelId = paramsInfo.getString("pagelevelid");
            // needPageClickId picks the key: true reads "pageclickid", false reads "clickid", so a
            // JSON that only has "clickid" with true passed gives null here and nothing is
            // reported.
            String clickId = paramsInfo.getString(needPageClickId ? "pageclickid" : "clickid");

            if (!TextUtils.isEmpty(pageLevelId) && !TextUtils.isEmpty(clickId)) {
                final Object clickParam = paramsInfo.get("clickparam");
                // When "clickparam" exists, the caller's own JSONObject is changed in place by the
                // puts below; otherwise a new object is built and is not put back into paramsInfo.
                JSONObject clickParamJson = clickParam == null ? new JSONObject() : (JSONObject) clickParam;
                if (!TextUtils.isEmpty(shareType)) {
                    clickParamJson.put("shareType", shareType);
                }
                // "storecode" is always written, with "" in place of a null or empty code, so the
                // reported param always has the key.
                clickParamJson.put("storecode", TextUtils.isEmpty(deptCode) ? "" : deptCode);

                TrackModule trackModule = new TrackModule.Builder()
                        .setBusinessType(null)
                        .setPageLevelId(pageLevelId)
                        .setClickId(clickId)
                        .setClickParam(clickParamJson.toJSONString())
                        .build();
                InternalManager
                        .getInstance()
                        .getTrackClient()
                        .report(TrackModule.MaiDianType.CLICK, trackModule);
            }
        }
    }

    public static void trackClickFromJson(String clickParam, String shareType, boolean needPageClickId) {
        try {
            // If the text is not valid JSON, or any exception is thrown on the synchronous path,
            // the stack trace is printed and no click is reported.
            trackClickWithDept(JSON.parseObject(clickParam), shareType, needPageClickId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
