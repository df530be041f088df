/*
 * Describes live-streaming HTTP calls as a Retrofit interface whose methods return RxJava
 * Observables. The calls cover rooms and their goods, CMS and decoration configuration, boost and
 * invite records, lotteries, coupons, bans and IM messages. Each method takes its endpoint as an
 * @Url argument, so the address is chosen per call, either absolute or resolved against the
 * Retrofit base URL. Results come wrapped in several envelope types (LiveEntity,
 * LiveEntityCodeOne, BaseDataEntity3, BaseDataEntity4, AppBean4Cms, AppBean4Invite and
 * CMSBaseDataEntity), which callers unwrap per method. As with any Retrofit Observable, no request
 * is made until something subscribes.
 */
package app.live3;

import com.quarinex.common.model.BaseDataEntity3;
import com.quarinex.common.model.BaseDataEntity4;
import com.quarinex.common.model.CMSBaseDataEntity;
import com.quarinex.common.net.bean.AppBean4Cms;
import com.quarinex.common.net.bean.AppBean4Invite;
import com.daldenia.app.live.ui.module.BoostListConfigModel;
import com.daldenia.app.live.ui.module.InviteUserDetailsModel;
import com.daldenia.app.live.ui.module.LiveBoostAwardRecord;
import com.daldenia.app.live.ui.module.LiveBoostAwardResult;
import com.daldenia.app.live.ui.module.LiveBoostRecordList;
import com.daldenia.app.live.ui.module.LiveCmsConfig;
import com.daldenia.app.live.ui.module.LiveDecorationCmsConfig;
import com.daldenia.app.live.ui.module.LiveDecorationInfoList;
import com.daldenia.app.live.ui.module.LiveDecorationRequestModel;
import com.daldenia.app.live.ui.module.LiveEntity;
import com.daldenia.app.live.ui.module.LiveEntityCodeOne;
import com.daldenia.app.live.ui.module.LiveImageDecorationThemeCmsConfig;
import com.daldenia.app.live.ui.module.LiveLotteryHistoryItemList;
import com.daldenia.app.live.ui.module.LiveLotteryInfoList;
import com.daldenia.app.live.ui.module.LiveMerchatInfo;
import com.daldenia.app.live.ui.module.LiveNoticeList;
import com.daldenia.app.live.ui.module.LiveRoomGoods;
import com.daldenia.app.live.ui.module.LiveRoomGoodsNew;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.app.live.ui.module.LiveRoomInfoList;
import com.daldenia.app.live.ui.module.LiveRoomState;
import com.daldenia.app.live.ui.module.LiveRoomStatisticsInfo;
import com.daldenia.app.live.ui.module.LiveSendModels;
import com.daldenia.app.live.ui.module.LiveShoppingBagDisplayRequestModel;
import com.daldenia.app.live.ui.module.LiveStreamingCmsConfig;
import com.daldenia.app.live.ui.module.LiveStreamingStart;
import com.daldenia.app.live.ui.module.params.LiveForbiddenParam;
import com.daldenia.app.live.ui.module.params.LiveGoodsActiveParam;
import com.daldenia.app.live.ui.module.params.LiveGoodsRecommendParam;
import com.daldenia.app.live.ui.module.params.LiveIMMsgParam;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface LiveApiService {

    /**
     * 获取直播列表
     */
    @Headers("Content-Type: application/json")
    @GET
    Observable<LiveEntity<LiveRoomInfoList>> getLiveRoomList(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * 获取直播间商品
     */
    @GET
    Observable<LiveEntity<List<LiveRoomGoods>>> getLiveRoomGoods(@Url String url, @Query("token") String token);


    /**
     * 获取cms配置
     */
    @GET
    Observable<AppBean4Cms<LiveCmsConfig>> getLiveCmsConfig(@Url String url);


    /**
     * 校验直播权限
     */
    @FormUrlEncoded
    @POST
    Observable<LiveEntity<Boolean>> checkLiveAuth(@Url String url, @Field("token") String token);

    @GET()
    Observable<LiveEntity> queryLiveObject(
            @Url String url,
            @Query("id") String id,
            @Query("obj_id") String obj_id);

    /**
     * Retrofit's converter serializes the map as the request body, and the static header sets the
     * Content-Type of that body.
     */
    @Headers("Content-Type: application/json;chartset=uft-8")
    @POST()
    Observable<LiveEntity> submitLiveInfo(@Url String url,
                                            @Body Map<String, Object> params);

    /**
     * 发送推送直播消息
     */
    @Headers("Content-Type: application/json;chartset=uft-8")
    @POST()
    Observable<LiveEntity> sendImMessage(@Url String url,
                                           @Body LiveIMMsgParam params);


    /**
     * Each map entry becomes a query parameter, and a null key or value in the map makes Retrofit
     * fail the call. getLiveRoomGoodsByType and getRoomGoodsByToken return the same payload type
     * but take fixed parameters instead.
     */
    @GET
    Observable<LiveEntity<LiveRoomGoodsNew>> getLiveRoomGoodsNew(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * A JSON-typed POST of an arbitrary map. submitLiveData, postLiveEvent and postLiveMessage
     * have identical annotations and parameters, so only the URL passed in tells their requests
     * apart.
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<LiveEntity> submitLiveData(@Url String url, @Body Map<String, Object> params);

    /**
     * Same request shape as submitLiveData; the endpoint decides what is done.
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<LiveEntity> postLiveEvent(@Url String url, @Body Map<String, Object> params);

    /**
     * Same request shape as submitLiveData; the endpoint decides what is done.
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<LiveEntity> postLiveMessage(@Url String url, @Body Map<String, Object> params);

    /**
     * 禁言
     */
    @POST
    Observable<LiveEntity> forbidLiveUser(@Url String url, @Body LiveForbiddenParam params);

    /**
     * The room is identified only by the token query parameter, and the payload is parsed as
     * LiveRoomStatisticsInfo.
     */
    @GET
    Observable<LiveEntity<LiveRoomStatisticsInfo>> getLiveRoomStatistics(@Url String url, @Query("token") String token);

    /**
     * obj_type is a primitive int, so it is always sent; for example, passing 0 still adds
     * obj_type=0. A null String parameter, by contrast, is dropped.
     */
    @GET()
    Observable<LiveEntity<LiveRoomGoodsNew>> getLiveRoomGoodsByType(
            @Url String url,
            @Query("token") String token,
            @Query("obj_type") int obj_type);

    /**
     * 查询助力墙配置
     */
    @GET()
    Observable<BaseDataEntity3<BoostListConfigModel>> getBoostListConfig(@Url String url);

    /**
     * Unlike the map posts that return LiveEntity, the reply here is parsed into the untyped
     * BaseDataEntity3 envelope.
     */
    @Headers("Content-Type: application/json")
    @POST()
    Observable<BaseDataEntity3> submitBoostData(@Url String url, @Body Map<String, Object> params);

    /**
     * Same request and reply shape as submitBoostData; only the URL differs.
     */
    @Headers("Content-Type: application/json")
    @POST()
    Observable<BaseDataEntity3> saveLiveData(@Url String url, @Body Map<String, Object> params);

    /**
     * Takes the same body as saveLiveData but sends it with PUT.
     */
    @Headers("Content-Type: application/json")
    @PUT()
    Observable<BaseDataEntity3> updateLiveData(@Url String url, @Body Map<String, Object> params);

    /**
     * 查询邀请好友/门店列表
     */
    @GET()
    Observable<AppBean4Invite<List<InviteUserDetailsModel>>> getInviteUserList(@Url String url, @Query("activity_id") String activity_id);

    /**
     * 邀请卡片详情
     */
    @GET()
    Observable<AppBean4Invite<InviteUserDetailsModel>> getInviteUserDetails(@Url String url, @Query("uuid") String uuid);

    /**
     * Has the same annotations and parameters as queryLiveObject, so both build the same request
     * for the same arguments.
     */
    @GET()
    Observable<LiveEntity> getLiveObject(
            @Url String url,
            @Query("id") String id,
            @Query("obj_id") String obj_id);

    /**
     * How the String body is encoded depends on the converter that the Retrofit instance registers
     * for String. The reply payload is also a String.
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<LiveEntity<String>> uploadLiveText(@Url String url, @Body String params);

    /**
     * 查询助力墙列表
     */
    @GET()
    Observable<AppBean4Invite<LiveBoostRecordList>> getBoostRecordList(@Url String url, @Query("act_type") int act_type, @Query("page") int page, @Query("limit_num") int limit_num);

    /**
     * 获取cms配置 直播流相关
     */
    @GET
    Observable<AppBean4Cms<LiveStreamingCmsConfig>> getStreamingCmsConfig(@Url String url);

    /**
     * 直播预告列表
     */
    @GET
    Observable<LiveEntity<LiveNoticeList>> getLiveNotices(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * 开始直播
     */
    @FormUrlEncoded
    @POST
    Observable<LiveEntity<LiveStreamingStart>> startLiveStreaming(@Url String url, @Field("token") String token);

    /**
     * 操作直播间商品
     */
    @POST
    Observable<LiveEntity> activateGoods(@Url String url, @Body LiveGoodsActiveParam params);

    /**
     * Works like activateGoods: a typed parameter object as the body, no Content-Type header and a
     * raw LiveEntity reply.
     */
    @POST
    Observable<LiveEntity> recommendGoods(@Url String url, @Body LiveGoodsRecommendParam params);

    /**
     * 奖品抽奖历史
     */
    @GET
    Observable<AppBean4Invite<LiveLotteryHistoryItemList>> getLotteryHistory(@Url String url, @QueryMap Map<String, Object> requestData);

    /**
     * 直播装修配置
     */
    @GET
    @Headers("Content-Type: application/json")
    Observable<LiveEntityCodeOne<LiveDecorationInfoList>> getDecorationInfo(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * The payload is a list of the nested LiveSendModels.SendCoupon type inside BaseDataEntity3,
     * and the query values come from the map.
     */
    @GET
    @Headers("Content-Type: application/json")
    Observable<BaseDataEntity3<List<LiveSendModels.SendCoupon>>> getSendCoupons(@Url String url,
                                                                                @QueryMap Map<String, Object> params);




    /**
     * 获取奖品
     */
    @GET
    Observable<AppBean4Invite<LiveLotteryInfoList>> getLotteryInfo(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Looks the room up by token plus the s_tenant_id query parameter; getLiveStatusCode takes the
     * same pair.
     */
    @GET()
    Observable<LiveEntity<LiveRoomInfo>> getLiveRoomInfo(@Url String url,
                                                         @Query("token") String token,
                                                         @Query("s_tenant_id") String s_tenant_id);


    /**
     * A PUT with the request model as the body; the reply is the untyped BaseDataEntity3.
     */
    @Headers("Content-Type: application/json")
    @PUT()
    Observable<BaseDataEntity3> updateShoppingBagDisplay(@Url String url, @Body LiveShoppingBagDisplayRequestModel requestModel);

    /**
     * 获取cms配置 图片装修主题
     */
    @GET()
    Observable<CMSBaseDataEntity<LiveImageDecorationThemeCmsConfig>> getImageDecorationTheme(@Url String url);

    /**
     * The platform number is sent under the query name _platform_num.
     */
    @GET()
    Observable<BaseDataEntity4<LiveMerchatInfo>> getMerchantInfo(@Url String url,
                                                                 @Query("_platform_num") String platformNum);

    /**
     * 直播装修模板
     *
     * @param url 请求接口
     */
    @GET()
    Observable<CMSBaseDataEntity<LiveDecorationCmsConfig>> getDecorationCmsConfig(@Url String url);


    /**
     * Uses the same query pair as getLiveRoomInfo, but the payload is only an Integer.
     */
    @GET()
    Observable<LiveEntity<Integer>> getLiveStatusCode(@Url String url,
                                                      @Query("token") String token,
                                                      @Query("s_tenant_id") String s_tenant_id);

    /**
     * 更新直播装修
     */
    @Headers("Content-Type: application/json")
    @PUT()
    Observable<BaseDataEntity3<Integer>> updateDecoration(@Url String url, @Body LiveDecorationRequestModel model);


    /**
     * id and tenant_id are primitive longs, so both are always sent; for example, 12 and 3 give
     * id=12&tenant_id=3.
     */
    @GET
    @Headers("Content-Type: application/json")
    Observable<LiveEntity> getLiveByTenant(@Url String url,
                                           @Query("id") long id,
                                           @Query("tenant_id") long tenantId);

    /**
     * 获取当前的助力瓜分信息
     */
    @GET()
    Observable<AppBean4Invite<LiveBoostAwardResult>> getBoostAwardResult(@Url String url, @Query("uuid") String uuid);

    /**
     * The Java parameter named obj_id is sent under the query name token.
     */
    @GET
    Observable<LiveEntity<LiveRoomGoodsNew>> getRoomGoodsByToken(@Url String url, @Query("token") String obj_id);

    /**
     * The Java parameter named uuid is sent under the query name user_id, and the payload is a
     * String.
     */
    @GET()
    Observable<LiveEntity<String>> getUserLiveStatus(@Url String url,
                                                     @Query("user_id") String uuid);

    /**
     * 获取助力已获得的奖品
     */
    @GET()
    Observable<LiveEntity<LiveBoostAwardRecord>> getBoostAwardRecord(@Url String url, @Query("activity_type") String activity_type,
                                                                     @Query("activity_sub_type") String activity_sub_type,
                                                                     @Query("uuid") String uuid,
                                                                     @Query("page") long page,
                                                                     @Query("limit_num") long limit_num);


    /**
     * 获取直播间状态
     */
    @GET()
    Observable<LiveEntity<LiveRoomState>> getLiveRoomState(@Url String url, @Query("token") String token);

}
