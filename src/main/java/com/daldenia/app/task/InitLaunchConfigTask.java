/*
 * Fetches two remote configs and stores a selected part of each in AppConfigManager. getConfig
 * builds two independent RxJava chains through CmsConfig.observeRefresh, one for each HomeUrls
 * address. Each chain maps the raw JSON string to the part it needs with fastjson and passes the
 * result to an AppConfigManager setter. The chains share no state and have no order between them.
 */
package com.daldenia.app.task;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.effective.android.anchors.Process;
import com.effective.android.anchors.i_2;
import com.quarinex.cms.config.CmsConfig;
import com.quarinex.common.function.AppConfigManager;

import model.ResultType;

import app.home.api.HomeUrls;

import model.BaseModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class InitLaunchConfigTask extends i_2 implements BaseModel {

    public InitLaunchConfigTask() {
        super(true, Process.MAIN);
        setPriority(10);
    }

    private void getConfig() {
        CmsConfig.getInstance().observeRefresh(HomeUrls.LAUNCH_CONFIG_URL, new ResultType<String>() {
        }).map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                // Keeps only data.appSetting and serializes it back to a JSON string for
                // setAppSettingConfig. A missing key makes this throw, and RxJava routes the
                // exception to the error consumer below instead of the setter.
                return JSON.parseObject(s).getJSONObject("data").getJSONObject("appSetting").toJSONString();
            }
        }).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                AppConfigManager.getInstance().setAppSettingConfig(s);
            }
        }, new Consumer<Throwable>() {
            // Errors end here with no action, so when the request or the parse fails,
            // setAppSettingConfig is not called.
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });

        CmsConfig.getInstance().observeRefresh(HomeUrls.LOGIN_CONFIG_URL, new ResultType<String>() {
        }).map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                // Reads data.isForceSimple as a string, which goes unchanged to
                // setSimplePwdSwitch; a missing data object also ends in the empty error consumer.
                return JSON.parseObject(s).getJSONObject("data").getString("isForceSimple");
            }
        }).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                AppConfigManager.getInstance().setSimplePwdSwitch(s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    @Override
    public void run(String projectName, Application context) {
        getConfig();
    }
}
