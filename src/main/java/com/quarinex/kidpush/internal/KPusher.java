/*
 * Sets up push delivery and posts push notifications. Building it creates the chat channel, starts
 * KPushService with the full configuration and, if enabled, picks third-party PushSession
 * implementations by manufacturer type. After that, most PushManager calls become small Intents to
 * KPushService, each tagged with an operation code under key_push_intent and carrying only its own
 * extras. registerCallback downloads an optional large icon off the main thread, then posts a
 * notification whose tap opens activityClass with the message as JSON. Click handling and channel
 * checks go to the PushHandler when one is set.
 */
package com.quarinex.kidpush.internal;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import push.PushCallback;

import app.huawei.HuaweiPushCallback;
import app.push.PushPrefs;
import pushlog.PushLogger;
import app.push3.PushHandler;
import app.push4.PushManager;

import auth.session.PushSession;

import device.DeviceLogger;
import device.ManufacturerUtil;

import com.alibaba.fastjson.JSON;
import com.quarinex.component.file.FileUtils;
import com.quarinex.component.util.LogUtils;
import com.quarinex.kidpush.activity.KMessageActivity;
import com.quarinex.kidpush.service.KPushService;
import com.quarinex.thirdpush.mipush.MiPush;
import com.quarinex.thirdpush.oppopush.OppoPush;
import com.quarinex.thirdpush.umengpush.UmengPush;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class KPusher implements PushManager {
    private Context context;
    private Application application;
    private String appName;
    private String appAlias;
    /**
     * The small icon resource. A value of 0 means it was never set, and registerCallback then
     * drops every message.
     */
    private int icon;
    private String uid;
    private String deviceId;
    /**
     * The activity opened when a notification is tapped; it falls back to KMessageActivity when
     * the builder left it null.
     */
    private Class activityClass;
    /**
     * Null below API 26 or when channel creation failed; showNotification then uses a builder
     * without a channel.
     */
    private String channelId;
    private boolean https;
    private boolean debug;

    private PushHandler messageHandler;
    /**
     * Null unless third-party push was enabled on the builder. The list stays empty when the
     * manufacturer type matches none of the handled values.
     */
    private List<PushSession> thirdPushList;


    private KPusher(Builder builder) {
        context = Builder.getContext(builder);
        application = Builder.getApplication(builder);
        uid = Builder.getUid(builder);
        appName = Builder.getAppName(builder);
        appAlias = Builder.getAppAlias(builder);
        deviceId = Builder.getDeviceId(builder);
        icon = Builder.getIcon(builder);
        messageHandler = Builder.getMessageHandler(builder);
        https = Builder.isHttps(builder);
        debug = Builder.isDebug(builder);

        activityClass = Builder.getActivityClass(builder);
        if (activityClass == null) {
            activityClass = KMessageActivity.class;
        }

        //1、初始化渠道
        channelId = createChannel(context);
        //2、初始化socket服务
        startPushService();
        //3、若允许使用第三方推送，且第三方列表为空，初始化第三方推送业务
        LogUtils.info("uuuuuuuuuuuu:KPusher build: enableUmeng: "+Builder.isThirdPushEnabled(builder)+"; thirdPushList: "+thirdPushList);
        if (Builder.isThirdPushEnabled(builder) && thirdPushList == null) {
            thirdPushList = new ArrayList<>();

            // Types 5, 1 and 2 each add one session. Type 3 adds two: an UmengPush in audio-only
            // mode, then an OppoPush that gets no setDebug call. Any other value leaves the list
            // empty.
            int manufactureType = ManufacturerUtil.getManufacturerType(context);
            if (manufactureType == 5) {
                UmengPush umengPush = new UmengPush();
                umengPush.init(context);
                umengPush.setDebug(debug);
                thirdPushList.add(umengPush);
            } else if (manufactureType == 1) {
                MiPush miPush = new MiPush();
                miPush.init(context);
                miPush.setDebug(debug);
                thirdPushList.add(miPush);
            } else if (manufactureType == 2) {
                HuaweiPushCallback huaweiPush = new HuaweiPushCallback();
                // Unlike the other sessions, this one is initialised with the Application rather
                // than the Context.
                huaweiPush.init(application);
                huaweiPush.setDebug(debug);
                thirdPushList.add(huaweiPush);
            } else if (manufactureType == 3) {
                UmengPush umengPush = new UmengPush();
                umengPush.setONLY_USE_AUDIO(true);
                umengPush.init(context);
                umengPush.setDebug(debug);
                thirdPushList.add(umengPush);

                OppoPush oppoPush = new OppoPush();
                oppoPush.init(context);
                thirdPushList.add(oppoPush);


            }
        }
    }

    /**
     * Only the context and application are needed to build. Every other field keeps its Java
     * default (null, 0 or false) unless a setter is called, and third-party push stays off unless
     * it is enabled.
     */
    public static class Builder {
        private Context context;
        private Application application;
        private int icon;
        private String uid;
        private String appName;
        private String appAlias;
        private String deviceId;
        private Class activityClass;
        private PushHandler messageHandler;

        private boolean https;
        private boolean debug;

        private boolean thirdPushEnabled = false; //默认关闭第三方推送

        public Builder(Context context, Application application) {
            // Only the application context is stored, so the pusher never keeps a reference to the
            // caller's activity.
            this.context = context.getApplicationContext();
            this.application = application;
        }

        /**
         * These static accessors let the KPusher constructor read the builder's private fields.
         */
        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static Application getApplication(Builder builder) {
            return builder.application;
        }

        public static Class getActivityClass(Builder builder) {
            return builder.activityClass;
        }

        public static boolean isThirdPushEnabled(Builder builder) {
            return builder.thirdPushEnabled;
        }

        public static String getUid(Builder builder) {
            return builder.uid;
        }

        public static String getAppName(Builder builder) {
            return builder.appName;
        }

        public static String getAppAlias(Builder builder) {
            return builder.appAlias;
        }

        public static String getDeviceId(Builder builder) {
            return builder.deviceId;
        }

        public static int getIcon(Builder builder) {
            return builder.icon;
        }

        public static PushHandler getMessageHandler(Builder builder) {
            return builder.messageHandler;
        }

        public static boolean isHttps(Builder builder) {
            return builder.https;
        }

        public static boolean isDebug(Builder builder) {
            return builder.debug;
        }

        /**
         * 默认false
         */
        public Builder enableThirdPush(boolean enableUmeng) {
            this.thirdPushEnabled = enableUmeng;
            return this;
        }

        public Builder setUid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setActivityClass(Class activityClass) {
            this.activityClass = activityClass;
            return this;
        }

        public Builder setAppAlias(String appAlias) {
            this.appAlias = appAlias;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setHttps(boolean https) {
            this.https = https;
            return this;
        }

        public Builder setMessageHandler(PushHandler messageHandler) {
            this.messageHandler = messageHandler;
            return this;
        }

        /**
         * Each call constructs a new KPusher, which creates the channel and starts KPushService
         * again.
         */
        public KPusher build() {
            KPusher pusher = new KPusher(this);
            return pusher;
        }
    }

    /**
     * 获取需初始化的第三方推送session列表
     */
    @Override
    public List<PushSession> getThirdPushList() {
        // Returns null when third-party push was not enabled on the builder.
        return thirdPushList;
    }

    /**
     * 启动初始化第三方推送业务
     *
     * @param context
     */
    @Override
    public void init(Context context) {
        // A null list means there is nothing to start. Sessions are started in the order the
        // constructor added them.
        if (thirdPushList != null) {
            for (PushSession pushSession : thirdPushList) {
                pushSession.initPush(context);
            }
        }
    }

    /**
     * 上报点击并交由消息处理器处理
     *
     * @param pushType 第三方推送类型
     * @param context
     * @param callback
     */
    @Override
    public void initThirdParty(int pushType, Context context, PushCallback callback) {
        // Without a handler the click is neither reported nor passed on. The click is reported to
        // KPushService before the handler sees the callback. An exception here, including one from
        // a null callback, is logged and not rethrown.
        if (messageHandler != null) {
            try {
                reportClick(callback.getTaskCode(), callback.getChannel());
                messageHandler.registerChannel(pushType, context, callback);
            } catch (Exception e) {
                PushLogger.logException("push handMessage 异常", e);
            }
        }
    }

    /**
     * 更新uid并通知推送服务
     *
     * @param uid
     */
    @Override
    public void removeToken(String uid) {
        // A null or empty uid becomes "" before it is stored and sent to the service with
        // operation code 2.
        uid = TextUtils.isEmpty(uid) ? "" : uid;
        this.uid = uid;
        sendUid(uid);
    }

    /**
     * 通知推送服务是否使用https
     *
     * @param isEnabled 设置为true或者false
     */
    @Override
    public void setEnabled(boolean isEnabled) {
        // The flag goes to KPushService with operation code 3; the https field captured at build
        // time keeps its old value.
        sendHttpsSetting(isEnabled);
    }


    /**
     * 保存第三方token并发送给推送服务
     *
     * @param thirdToken 第三方token
     * @param tokenType  类型
     */
    @Override
    public void setTag(String thirdToken, int tokenType) {
        // Only a non-empty token is saved to preferences, while an empty one is logged. In both
        // cases the token is still forwarded to the service.
        if (!TextUtils.isEmpty(thirdToken)) {
            PushPrefs.putThirdToken(context, tokenType, thirdToken);
        } else {
            DeviceLogger.log(context, "thirdToken为空 " + "thirdTokenType=" + tokenType, tokenType);
        }
        sendThirdToken(thirdToken, tokenType);
    }

    /**
     * 发送voip token
     */
    @Override
    public void registerToken(String voipDeviceToken) {
        sendVoipToken(voipDeviceToken);
    }

    /**
     * 交由消息处理器判断，默认返回true
     */
    @Override
    public boolean checkPermission(String packageName, String className) {
        // Defaults to true when there is no handler or when the handler throws.
        boolean result = true;
        if (messageHandler != null) {
            try{
                result = messageHandler.checkChannel(packageName, className);
            }catch(Exception e){
                PushLogger.logException("push kwEnablePushSpeak 异常", e);
            }
        }
        return result;
    }

    /**
     * 具体通知
     *
     * @param callback 消息内容
     * @param notifyId 通知ID
     */
    @Override
    public void registerCallback(final PushCallback callback, final int notifyId) {
        // A message is dropped without notice if the context, callback, small icon, title or
        // content is missing.
        if (context == null) {
            return;
        }
        if (callback == null) {
            return;
        }
        if (icon == 0) {
            return;
        }
        try {
            String title = callback.getTitle();
            String content = callback.getPushContent();
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
                return;
            }
            loadIconAndNotify(callback, notifyId);
        } catch (Exception e) {
            Log.e(PushLogger.logPrefix, "通道异常", e);
        }
    }

    private void loadIconAndNotify(final PushCallback callback, final int notifyId) {
        if (context == null) {
            return;
        }
        if (callback == null) {
            return;
        }
        // The icon download runs on an IO thread and the notification is posted on the main
        // thread. In RxJava 2 a map function may not return null. So when there is no icon URL, or
        // the download yields null, the error consumer runs and the notification is shown without
        // a large icon, just as after a failed download.
        Observable.just(context)
                .map(new Function<Context, Bitmap>() {
                    @Override
                    public Bitmap apply(Context context) throws Exception {
                        Bitmap bitmap = null;
                        if (!TextUtils.isEmpty(callback.getLargeIconUrl())) {
                            bitmap = FileUtils.downloadBitmap(callback.getLargeIconUrl());
                        }
                        return bitmap;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        KPusher.presentNotification(KPusher.this, callback, bitmap, notifyId);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable tm) throws Exception {
                        KPusher.presentNotification(KPusher.this, callback, null, notifyId);
                    }
                });
    }

    /**
     * A static bridge the subscriber callbacks use to reach the private showNotification.
     */
    public static void presentNotification(KPusher pusher, PushCallback callback, Bitmap bitmap, int notifyId) {
        pusher.showNotification(callback, bitmap, notifyId);
    }

    private void showNotification(PushCallback callback, Bitmap bitmap, int notifyId) {
        try {
            String title = callback.getTitle();
            String content = callback.getPushContent();
            String ticker = callback.getTicker();
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
                return;
            }
            NotificationCompat.Builder builder;
            // With no channel id, the builder is created without a channel; that is the path below
            // API 26.
            if (TextUtils.isEmpty(channelId)) {
                builder = new NotificationCompat.Builder(context);
            } else {
                builder = new NotificationCompat.Builder(context, channelId);
            }
            builder.setContentTitle(TextUtils.isEmpty(title) ? appName : title);
            builder.setContentText(content);
            builder.setSmallIcon(icon);
            if (bitmap != null) {
                builder.setLargeIcon(bitmap);
            }
            builder.setAutoCancel(true);
            builder.setTicker(TextUtils.isEmpty(ticker)?content:ticker);
            // DEFAULT_ALL turns on the default sound, vibration and lights.
            builder.setDefaults(Notification.DEFAULT_ALL);

            Intent intent = new Intent();
            // The whole callback is serialized to JSON under key_push_content so the tapped
            // activity can read it.
            intent.putExtra("key_push_content", JSON.toJSONString(callback));
            intent.setClass(context, activityClass);

            // How the id is chosen: a positive numeric notify id from the message wins, e.g. "42"
            // gives 42. A non-numeric or non-positive id falls back to the passed notifyId. If
            // that is 0, the uptime in milliseconds, cast to int, gives each such notification its
            // own slot.
            if (parseNotifyId(callback) > 0) {
                notifyId = parseNotifyId(callback);
            }
            if (notifyId == 0) {
                notifyId = (int) SystemClock.uptimeMillis();
            }

            // The notify id is also the request code, so notifications with different ids keep
            // separate intents. When an id repeats, FLAG_UPDATE_CURRENT replaces the extras of the
            // existing intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notifyId, builder.build());
        } catch (Exception e) {
            Log.e(PushLogger.logPrefix, "通道异常", e);
        }

    }

    private int parseNotifyId(PushCallback callback) {
        int result = 0;
        try {
            // Any parse failure, including a null id, leaves the result at 0, which callers treat
            // as no id.
            result = Integer.parseInt(callback.getNotifyId());
        } catch (Throwable e) {
        }
        return result;
    }

    private String createChannel(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A high-importance channel with green lights and full content on the lock screen.
                // The id is fixed, so creating it again on each build keeps a single channel.
                NotificationChannel mChannel = new NotificationChannel("im_notice_channel_id", "聊天通知提醒", NotificationManager.IMPORTANCE_HIGH);
                mChannel.setLightColor(Color.GREEN);
                mChannel.enableLights(true);
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                mNotificationManager.createNotificationChannel(mChannel);
                return "im_notice_channel_id";
            }
        } catch (Throwable e) {
            LogUtils.error("kwCreateChannle error", e);
        }
        // Reached below API 26, or after channel creation threw.
        return null;
    }

    private void startPushService() {
        try {
            // Operation code 1 carries the full configuration. The senders below use codes 2 to 6
            // and carry only their own extras.
            Intent service = new Intent(context, KPushService.class);
            Bundle bundle = new Bundle();
            bundle.putInt("key_push_intent", 1);
            bundle.putString("key_push_uid", uid);
            bundle.putString("key_push_appname", appName);
            bundle.putString("key_push_appalias", appAlias);
            bundle.putString("key_push_deviceid", deviceId);
            bundle.putInt("key_push_icon", icon);
            bundle.putBoolean("key_push_https", https);
            bundle.putBoolean("key_push_debug", debug);
            service.putExtras(bundle);
            context.startService(service);
        } catch (Throwable e) {
            PushLogger.logException("initPushService异常", e);
        }
    }

    /**
     * Sent even when the token is empty. A failure to start the service is caught and dropped
     * without logging.
     */
    private void sendThirdToken(String thirdToken, int thirdTokenType) {
        try {
            Intent service = new Intent(context, KPushService.class);
            Bundle bundle = new Bundle();
            bundle.putInt("key_push_intent", 5);
            bundle.putString("key_push_third_token", thirdToken);
            bundle.putInt("key_push_third_token_types", thirdTokenType);
            service.putExtras(bundle);
            context.startService(service);
        } catch (Throwable e) {
        }
    }

    /**
     * Operation code 6 carries only the VoIP token.
     */
    private void sendVoipToken(String voipDeviceToken) {
        try {
            Intent service = new Intent(context, KPushService.class);
            Bundle bundle = new Bundle();
            bundle.putInt("key_push_intent", 6);
            bundle.putString("key_push_voip_token", voipDeviceToken);
            service.putExtras(bundle);
            context.startService(service);
        } catch (Throwable e) {
        }
    }

    private void sendHttpsSetting(boolean isEnabled) {
        try {
            Intent service = new Intent(context, KPushService.class);
            Bundle bundle = new Bundle();
            bundle.putInt("key_push_intent", 3);
            bundle.putBoolean("key_push_https", isEnabled);
            service.putExtras(bundle);
            context.startService(service);
        } catch (Throwable e) {
        }
    }

    /**
     * Operation code 4 reports a click, using the task code and channel taken from the push
     * callback.
     */
    private void reportClick(String taskCode, int channel) {
        try {
            Intent service = new Intent(context, KPushService.class);
            Bundle bundle = new Bundle();
            bundle.putInt("key_push_intent", 4);
            bundle.putString("key_push_click", taskCode);
            bundle.putInt("key_push_channel", channel);
            service.putExtras(bundle);
            context.startService(service);
        } catch (Throwable e) {
        }
    }

    private void sendUid(String uid) {
        try {
            Intent service = new Intent(context, KPushService.class);
            Bundle bundle = new Bundle();
            bundle.putInt("key_push_intent", 2);
            bundle.putString("key_push_uid", uid);
            service.putExtras(bundle);
            context.startService(service);
        } catch (Throwable e) {
        }
    }

}
