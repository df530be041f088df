/*
 * Fluent contract for configuring a share. Setters and flags return the builder for chaining, and
 * showDialog returns an Observable of integers. Nested interfaces describe the collaborators that
 * plug in: image loading, platform info, data fetching and result callbacks. A factory's generic
 * methods return Fragments that also implement those handler interfaces. String and int constants
 * supply key names and code values shared by implementations.
 */
package app.share3;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.Map;

import org.json.JSONObject;

import com.trello.rxlifecycle2.LifecycleProvider;

public interface ShareBuilder {

    /**
     * The factory bounds below require this of the poster and legacy fragments.
     */
    public interface ImageFetcher {
        Observable<byte[]> loadImageBytes(String imageUrl);
    }

    /**
     * formatPlatform takes a combine flag and an spm string. getPlatformInfoSubject exposes a
     * PublishSubject, which delivers only values emitted after a subscriber attaches.
     */
    public interface PlatformInfoProvider {
        String formatPlatform(boolean combine, String spm);

        String getPlatformInfoUrl();

        PublishSubject<Map<String, String>> getPlatformInfoSubject();

        String getPlatformNum();
    }

    /**
     * The caller hands over a PublishSubject of booleans for the implementer to subscribe to.
     */
    public interface ShareToggleListener {
        void subscribeToggle(PublishSubject<Boolean> toggle);
    }

    public interface ShareDataSource {
        Observable<String> fetchData(Map<String, String> params);
    }

    /**
     * Maps a type string to an int channel code, and a code string to an int index.
     */
    public interface LinkTypeResolver {
        int getChannelCode(String type);
        int getChannelIndex(String code);
    }

    public interface ShareCallback {
        void onResult(String platformCode, String type);
    }

    /**
     * Unlike ShareCallback, which reports only the platform and type, this adds a success flag.
     */
    public interface ShareResultListener {
        void onShareResult(String platformCode, String type, boolean success);
    }

    /**
     * Receives the share JSON, extras and callback, plus a PublishSubject on which it can emit
     * integer error codes.
     */
    public interface ShareHandler {
        void handleShare(JSONObject json, final Bundle extras, final ShareCallback shareCallback, final PublishSubject<Integer> errorCodePublishSubject);
    }

    public interface ShareDataHandler {
        Observable<String> fetchShareData(Map<String, String> params);
        void handleShareData(JSONObject json, final Bundle extras);
    }

    /**
     * Each method's type parameter is inferred from the assignment target, so the result can be
     * used as a Fragment and as each listed interface without a cast. The two deprecated methods
     * return fragments for the deprecated handler types.
     */
    public interface ShareFragmentFactory {


        <T extends Fragment & ShareHandler & ImageFetcher> T createPosterFragment();
        <T extends Fragment & ShareDataHandler> T createJsFragment();

        @Deprecated
        <T extends Fragment & LegacyShareHandler & ImageFetcher> T createLegacyFragment();

        @Deprecated
        <T extends Fragment & ShareSubjectHandler> T createLegacyJsFragment();
    }

    ShareBuilder show();
    ShareBuilder setObjectId(String objectId);
    PlatformInfoProvider getIKwMiniProgram();
    ShareBuilder useDefaults();

    ShareBuilder setChannel(int channel);
    ShareBuilder setPath(String path);
    ShareBuilder setExtras(Bundle bundle);
    ShareBuilder setSourceTag(String sourceTag);
    ShareBuilder copyLink();
    ShareBuilder setPriceLabel(String label);
    ShareBuilder setPromotionLabel(String label);
    ShareBuilder setRecommendFrom(String from);
    ShareBuilder setShareKey(String shareKey);
    ShareBuilder reset();

    ShareBuilder fromFragment(Fragment fragment);

    ShareBuilder attachFragment(Fragment fragment);

    ShareBuilder attachPosterFragment(Fragment fragment);

    /**
     * The deprecated variant differs only by taking an extra RxLifecycle provider of
     * ActivityEvent.
     */
    Observable<Integer> showDialog(FragmentManager fragmentManager);
    @Deprecated
    Observable<Integer> showDialogWithLifecycle(FragmentManager fragmentManager, LifecycleProvider<ActivityEvent> lifecycleProvider);

    ShareBuilder setTitle(String title);

    ShareBuilder setServerParams(String serverParams);

    /**
     * Takes a boxed Boolean, so null can be passed as well as true or false.
     */
    ShareBuilder setHidden(Boolean hidden);

    ShareBuilder setImageUrl(String imageUrl);

    ShareBuilder setVideoUrl(String videoUrl);

    ShareBuilder enableShareEarn();
    ShareBuilder enableWipe();
    ShareBuilder setH5Url(String h5Url);
    ShareBuilder enableH5();
    ShareBuilder setCopyText(String copyText);
    ShareBuilder enableCopy();
    ShareBuilder hideCopy();
    ShareBuilder hideTitle();
    ShareBuilder setSceneId(String sceneId);
    ShareBuilder setSkuId(String skuId);
    ShareBuilder setProductPrice(String price);
    ShareBuilder setProductPriceName(String productPriceName);
    ShareBuilder setProductName(String productName);
    ShareBuilder setAuthAppListUrl(String authAppListUrl);
    ShareBuilder setPlatformResolver(LinkTypeResolver linkTypeResolver);
    ShareBuilder setCallback(ShareCallback callback);
    ShareBuilder setShareType(int shareType);
    ShareBuilder setImageBytesMultiple(byte[] imageBytesMultiple);
    ShareBuilder setImageBytes(byte[] imageBytes);
    ShareBuilder setWechatTag(String wechatTag);
    ShareBuilder disableLink();

    /**
     * Two share-type string values; setShareType takes an int, not these strings.
     */
    interface ShareType {
        String NORMAL_SHARE = "normal_share";
        String SPECIAL_SHARE = "special_share";
    }

    /**
     * subscribeResult receives a BehaviorSubject, which replays its latest value to each new
     * subscriber, unlike the PublishSubjects used elsewhere here.
     */
    @Deprecated
    interface ShareSubjectHandler {
        void subscribeResult(BehaviorSubject<String> shareType);
        Observable<String> fetchSubjectData(Map<String, String> params);
    }

    @Deprecated
    public interface LegacyShareHandler {
        void handleLegacy(JSONObject info, final Bundle extras);
    }

    /**
     * Key names as plain string constants that carry no value type, so implementations must agree
     * on what is stored under each key.
     */
    String IS_BACKGROUND = "isBackground";
    String H5_OPEN = "h5open";
    String SERVER_PARAMS = "server_params";
    String SHARE_IS_H5 = "share_is_h5";
    String SHARE_VIDEO_URL = "share_video_url";
    String SHARE_COPY_FLAG = "share_copy_flag";
    String SHARE_PRICE_LABEL = "share_price_label";
    String SHARE_PROMOTION_LABEL = "share_promotion_label";
    String KEY_SHARE_RKHY_TYPE = "key_share_rkhy_type";
    String KEY_SHARE_RECOMMEND_FROM_RK = "key_share_recommend_from_rk";
    String KEY_SHARE_SHARE_EARN_INFO = "key_share_share_earn_info";
    String URL = "url";
    String KEY_AUTH_APP_LIST_URL = "key_auth_app_list_url";

    /**
     * Int codes 1 to 3, separate from the string codes below.
     */
    int SHARE_CODE_1 = 1;
    int SHARE_CODE_2 = 2;
    int SHARE_CODE_3 = 3;


    /**
     * String codes from 0 to 13; there is no CODE_4.
     */
    String CODE_0 = "0";
    String CODE_1 = "1";
    String CODE_2 = "2";
    String CODE_3 = "3";
    String CODE_5 = "5";
    String CODE_6 = "6";
    String CODE_7 = "7";
    String CODE_8 = "8";
    String CODE_9 = "9";
    String CODE_10 = "10";
    String CODE_11 = "11";
    String CODE_12 = "12";
    String CODE_13 = "13";


    /**
     * Keys with the share_key_ prefix, grouped apart from the key_share_ keys above and below.
     */
    String SHARE_KEY_HIDE_USER = "share_key_hide_user";
    String SHARE_POSTER_FIRST_WHEN_WECHAT_CIRCLE = "share_poster_first_when_wechat_circle";
    String SHARE_KEY_TITLE = "share_key_title";
    String SHARE_KEY_LINK = "share_key_link";
    String SHARE_KEY_LINK_TYPE = "share_key_link_type";
    String SHARE_KEY_LINK_ID = "share_key_link_id";
    String SHARE_KEY_IMAGE_URL = "share_key_image_url";
    String SHARE_KEY_IMAGE_URL_MULTIPLE = "share_key_image_url_multiple";
    String SHARE_KEY_SECOND_TYPE = "share_key_second_type";
    String SHARE_KEY_PRODUCT_PRICE = "share_key_product_price";
    String SHARE_KEY_PRODUCT_PRICE_NAME = "share_key_product_price_name";
    String SHARE_KEY_PRODUCT_NAME = "share_key_product_name";
    String SHARE_KEY_IM_INFO = "share_key_im_info";
    String SHARE_KEY_SCENE_ID = "share_key_scene_id";
    String SHARE_KEY_SKU_ID = "share_key_sku_id";
    String SHARE_KEY_CATEGORY_ID = "share_key_category_id";
    String SHARE_KEY_PRODUCT_PROMOTION_TYPE = "share_key_product_promotion_type";

    String KEY_SHARE_RK_ONLY_LINK = "key_share_rk_only_link";
    String KEY_SHARE_SHARE_KEY = "key_share_share_key";
    String KEY_SHARE_H5_WIPE_FLAG = "key_share_h5_wipe_flag";

    String KEY_SHARE_H5_PROGRAM_MARK = "key_share_h5_program_mark";


    String KEY_SHARE_RK_ACTIVITY_ID = "key_share_rk_activity_id";
    String KEY_SHARE_RK_EMP_ID = "key_share_rk_emp_id";
    String KEY_SHARE_SHARE_EARN_TIME_INFO = "key_share_share_earn_time_info";

}
