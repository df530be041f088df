/*
 * Declares Retrofit endpoints for official-account content: topics, comments, person info, tags,
 * counts and publish tabs. Every method takes the full request address through @Url, so the
 * Retrofit base URL is replaced on each call and the caller picks both host and path. Each method
 * returns an RxJava Observable wrapping a BaseDataEntity3 or BaseDataEntity4Topic envelope. With
 * Retrofit's RxJava adapter, the HTTP request runs only when that Observable is subscribed.
 */
package app.officialaccounts.net;

import com.quarinex.common.model.BaseDataEntity3;
import com.daldenia.app.officialaccounts.model.BaseDataEntity4Topic;
import com.daldenia.app.officialaccounts.model.CommentInfoList;
import com.daldenia.app.officialaccounts.model.DongtaiListResponse;
import com.daldenia.app.officialaccounts.model.LKOfficialAccountContentTag;
import com.daldenia.app.officialaccounts.model.LKVideoDetail;
import com.daldenia.app.officialaccounts.model.PersonInfo;
import com.daldenia.app.officialaccounts.model.PublishTabResponse;
import com.daldenia.app.officialaccounts.model.TopicModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface OfficialAccountApi {

    /**
     * Each entry of options becomes one query parameter on the given URL; for example, {page=1}
     * appends page=1.
     */
    @GET
    Observable<BaseDataEntity3<CommentInfoList>> getCommentList(@Url String url, @QueryMap Map<String, Object> options);

    /**
     * The explicit JSON content type matches the TopicModel body, which Retrofit serializes with
     * its configured converter.
     */
    @Headers({"Content-Type: application/json"})
    @POST
    Observable<BaseDataEntity4Topic> createTopic(@Url String url, @Body TopicModel topicModel);

    /**
     * The raw BaseDataEntity3 type names no payload type, so any data in the reply goes unchecked
     * at compile time.
     */
    @Headers({"Content-Type: application/json"})
    @PUT
    Observable<BaseDataEntity3> updateTopic(@Url String url, @Body Map<String, Object> topicCancelEssence);

    @GET
    Observable<BaseDataEntity3<PersonInfo>> getPersonInfo(@Url String url);

    /**
     * The action map is sent as a JSON object body, and the reply's payload is read as an Integer.
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseDataEntity3<Integer>> submitCount(@Url String url, @Body Map<String, Object> action);

    @Headers({"Content-Type: application/json"})
    @GET
    Observable<BaseDataEntity4Topic> getTopicList(@Url String url, @QueryMap Map<String, Object> options);

    /**
     * Sends topicId as the id query parameter; Retrofit drops the parameter entirely when topicId
     * is null.
     */
    @Headers({"Content-Type: application/json"})
    @GET
    Observable<BaseDataEntity4Topic> getTopicById(@Url String url, @Query("id") String topicId);

    /**
     * 查询视频信息
     */
    @GET
    Observable<BaseDataEntity3<LKVideoDetail>> getVideoDetail(@Url String url, @Query("topic_id") String id, @Query("uid") String memberId);

    @GET
    Observable<BaseDataEntity3<List<LKOfficialAccountContentTag>>> getContentTags(@Url String url);

    /**
     * 编辑个人信息
     */
    @Headers({"Content-Type: application/json"})
    @POST
    Observable<BaseDataEntity3>  savePersonInfo(@Url String url, @Body PersonInfo accountInfo);

    @Headers({"Content-Type: application/json"})
    @POST
    Observable<BaseDataEntity3>  postAction(@Url String url, @Body Map<String, Object> action);

    @GET
    Observable<BaseDataEntity3>  queryMessage(@Url String url, @Query("msg") String msg);

    /**
     * 获取发布入口
     */
    @GET
    Observable<BaseDataEntity3<PublishTabResponse>>  getPublishTabs(@Url String url);

    /**
     * Has the same request shape as getTopicList: a GET with query options and a
     * BaseDataEntity4Topic reply.
     */
    @Headers({"Content-Type: application/json"})
    @GET
    Observable<BaseDataEntity4Topic>  queryTopics(@Url String url, @QueryMap Map<String, Object> options);

    /**
     * 发布
     */
    @Headers({"Content-Type: application/json"})
    @POST
    Observable<BaseDataEntity4Topic> publishTopic(@Url String url, @Body TopicModel vm);

    /**
     * Unlike the other topic reads, this reply is typed so that its data is a TopicModel.
     */
    @Headers({"Content-Type: application/json"})
    @GET
    Observable<BaseDataEntity4Topic<TopicModel>> getTopicDetail(@Url String url, @Query("id") String id);

    @GET
    Observable<BaseDataEntity3>  queryData(@Url String url, @QueryMap Map<String, Object> options);

    /**
     * Returns an Integer payload from a GET, with options sent as query parameters.
     */
    @GET
    Observable<BaseDataEntity3<Integer>>  getCount(@Url String url, @QueryMap Map<String, Object> options);

    /**
     * 取得发布 Tab 信息
     */
    @GET
    Observable<BaseDataEntity3<PublishTabResponse>>  getPublishTabConfig(@Url String url);

    /**
     * 取得动态列表
     */
    @GET
    Observable<BaseDataEntity3<DongtaiListResponse>>  getDongtaiList(@Url String url, @Query("account_id") String accountId, @Query("limit_num") String limitNum, @Query("page") String page, @Query("sources") String sources);

    /**
     * 删除接口
     */
    @Headers({"Content-Type: application/json"})
    @HTTP(method = "DELETE", hasBody = true)
    Observable<BaseDataEntity3>  deleteResource(@Url String url, @Body Map<String, Object> params);

    /**
     * Sends productId as the product_id query parameter and expects a list of content tags back.
     */
    @GET
    Observable<BaseDataEntity3<List<LKOfficialAccountContentTag>>> getTagsByProduct(@Url String url, @Query("product_id") String productId);

    /**
     * 获取个人详情接口
     */
    @GET
    Observable<BaseDataEntity3<List<PersonInfo>>> getPersonInfoList(@Url String members);
}
