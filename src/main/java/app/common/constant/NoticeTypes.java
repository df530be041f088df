package app.common.constant;

/**
 * 通知类型常量
 */
public interface NoticeTypes {
    /**
     * 点赞
     */
    String noticeLike         = "notice_like";
    /**
     * 在线人数
     */
    String noticeOnlineUser   = "notice_online_user";
    /**
     * 真实人数
     */
    String noticeOnlineUserReal     = "notice_online_user_real";
    /**
     * 新增粉丝
     */
    String noticeFollower     = "notice_follower";
    /**
     * 在线人数UV
     */
    String noticeOnlineUserUv = "notice_online_user_uv";
    /**
     * 商品更新
     */
    String noticeGoodsUpdate = "notice_goods_update";
    /**
     * 活动商品更新
     */
    String noticeGoodsActiveUpdate = "notice_goods_active_update";
    /**
     * 主播开播
     */
    String noticeStreamStart  = "notice_stream_start";
    /**
     * 主播停播
     */
    String noticeStreamEnd    = "notice_stream_end";
    /**
     * 购买
     */
    String eventBuy           = "event_buy";
    /**
     * 进房间
     */
    String eventEnter         = "event_enter";
    /**
     * 点赞
     */
    String eventLike          = "event_like";
    /**
     * 关注
     */
    String eventFollow        = "event_follow";
    /**
     * 分享
     */
    String eventShare = "event_share";
    /**
     * 转发消息
     */
    String forwardMsg = "forward_msg";
    /**
     * 管理员通知
     */
    String adminNotice = "admin_notice";
    /**
     * 未知类型
     */
    String unknownType = "unknown";
}
