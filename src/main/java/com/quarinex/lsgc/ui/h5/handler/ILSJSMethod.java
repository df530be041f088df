package com.quarinex.lsgc.ui.h5.handler;

import android.content.Context;
import android.os.Bundle;

import model.BaseModel;

public interface ILSJSMethod extends BaseModel {

    void goToComment(Context context, Bundle bundle);

    /**
     * 设置软键盘
     *
     * @param bundle
     */
    void controlSoftKeyboard(Context context, Bundle bundle);

    /**
     * 获取当前网络状态
     *
     * @param bundle
     */
    String getNetWorkState(Context context, Bundle bundle);

    /**
     * 刷新页面
     *
     * @param param
     */
    void refreshPage(Object param);

    /**
     * 打印
     *
     * @param bundle
     */
    void printString(Context context, Bundle bundle);

    /**
     * 播放语音
     *
     * @param bundle
     */
    void playAudio(Context context, Bundle bundle);

    /**
     * base64转图片
     *
     * @param context
     * @param bundle
     */
    void saveImageWithCallBackH5Api(Context context, Bundle bundle);

    /**
     * 获取打印宽度
     *
     * @param context
     * @param bundle
     */
    String getPrinterWidth(Context context, Bundle bundle);

    /**
     * 获取登录信息
     *
     * @param bundle
     */
    String getLocalUserInfo(Context context, Bundle bundle);

    /**
     * 自定义富文本通知
     *
     * @param context
     * @param bundle
     */
    void richTextNotify(Context context, Bundle bundle);

    /**
     * 同步检验
     *
     * @param context
     * @param bundle
     */
    String jsCanExecuteNativeSyncHandle(Context context, Bundle bundle);

    /**
     * 获取富文本
     *
     * @param context
     * @param bundle
     */
    void getAppRichData(Context context, Bundle bundle);

    void goRechEditorWithResult(Context context, Bundle bundle);

    void goHome(Context context, Bundle bundle);

    void chooseMarketItem(Context context, Bundle bundle);

    void getH5PosterData(Context context, Bundle bundle);

    void getH5PosterDataV2(Context context, Bundle bundle);

    void hideFeedback(Context context, Bundle bundle);

    void addScanResult(Context context, Bundle bundle);

    /**
     * 更新cookie
     *
     * @param context
     * @param bundle
     */
    void updateCookie(Context context, Bundle bundle);

    void updateCookies(Context context, Bundle bundle);
}
