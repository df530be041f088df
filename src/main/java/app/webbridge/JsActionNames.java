/*
 * Action key strings, implicitly public static final as interface fields, so callers read them
 * without implementing the interface.
 */
package app.webbridge;

public interface JsActionNames {

    /**
     * 获取订单确认页面数据
     */
    String ORDER_CONFIRM_DATA_KEY = "order_confirm_data";

    /**
     * 截屏反馈
     */
    String CUT_SCREEN_FEEDBACK_KEY = "cut_screen_feedback";

    /**
     * 添加卡券到微信
     */
    String WX_INSERT_CARD_KEY = "wx_insert_card";

    /**
     * 判断微信是否安装
     */
    String WX_IS_INSTALL_KEY = "wx_is_install";
}
