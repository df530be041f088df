/*
 * Holds the absolute endpoint addresses for the official-account feature, each made by joining a
 * base host string from ServerHostUrls with a fixed path. The strings are static finals fixed when
 * the class initializes, so later changes to the base fields are not reflected here. The topic
 * create, edit and status addresses end in a %s placeholder for the account id and must go through
 * String.format before use. For example, formatting with "42" gives an address ending in
 * _mp_account_id=42.
 */
package app.officialaccounts.net;

import com.quarinex.common.net.host.HostUrls;

public class OfficialAccountHost extends HostUrls {

    /**
     * accountUrl and mpAccountUrl share a host but differ in their wx and app path segments.
     */
    public static final String accountUrl = ServerHostUrls.appHostUrl + "mp/v1/wx/mp/account";

    public static final String accountListUrl = ServerHostUrls.appHostUrl + "mp/api/v1/app/account/mylist";

    public static final String mpAccountUrl = ServerHostUrls.appHostUrl + "mp/v1/app/mp/account";

    public static final String myAggregatesUrl = ServerHostUrls.appHostUrl + "mp/v1/app/mp/myaggregates"; // 查询自己的数据总量

    /**
     * Both CMS addresses point at static JSON files in the same publish/998 directory.
     */
    public static final String publishPageUrl = ServerHostUrls.cmsHostUrl + "publish/998/page.json";
    public static final String publishMjUrl = ServerHostUrls.cmsHostUrl + "publish/998/mj.json";
    public static final String tagListUrl = ServerHostUrls.appHostUrl + "hgroup/api/v1/tag/list";// 标签列表

    // 创建
    public static final String topicCreateUrl = ServerHostUrls.topicBoxUrl + "v1/app/mp/topic/create?_mp_account_id=%s";
    // 编辑
    public static final String topicEditUrl = ServerHostUrls.topicBoxUrl + "v1/app/mp/topic/edit?_mp_account_id=%s";
    // 状态
    public static final String topicStatusUrl = ServerHostUrls.topicBoxUrl + "v1/app/mp/topic/updateTopicStatus?_mp_account_id=%s";

    /**
     * Carries no account-id placeholder, unlike the create, edit and status addresses above.
     */
    public static final String topicInfoUrl = ServerHostUrls.topicBoxUrl + "v1/app/mp/topic/info";
    // 置顶
    public static final String topicToppingUrl = ServerHostUrls.topicBoxUrl + "v1/app/mp/topic/topping";
    // 取消置顶
    public static final String topicToppingCancelUrl = ServerHostUrls.topicBoxUrl + "v1/app/mp/topic/topping/cancel";

    public static final String topicUrl = ServerHostUrls.mpUrl + "v1/app/mp/topic";

    // 点赞
    public static final String likeUrl = ServerHostUrls.mpUrl + "v1/app/mp/like";
    // 账号分享
    public static final String accountShareUrl = ServerHostUrls.mpUrl + "v1/app/mp/account/share";

    // 评论
    public static final String commentUrl = ServerHostUrls.commentboxUrl + "v1/app/mp/comment";
    // 评论点赞
    public static final String commentUpUrl = ServerHostUrls.commentboxUrl + "v1/app/mp/comment/up";
    // 删除评论
    public static final String commentDeleteUrl = ServerHostUrls.commentboxUrl + "v1/app/mp/comment/delete";
    // 回复
    public static final String commentReplyUrl = ServerHostUrls.commentboxUrl + "v1/app/mp/comment/reply";
    // 标签
    public static final String labelUrl = ServerHostUrls.topicBoxUrl + "v1/app/mp/label";
    /**
     * Built on appHostUrl, unlike labelUrl above, which uses topicBoxUrl.
     */
    public static final String topicLabelUrl = ServerHostUrls.appHostUrl + "materialgo/api/v1/app/material/topicLabel";
}
