/*
 * Builds query parameters and sends requests to one recommendation service through the inherited
 * request method, with one public fetch method per page context. Most fetches go through
 * buildParams, which gathers account and device values and adds paging, fixed version fields and
 * an optional store id. The service method name is appended to a fixed base path. fetchPaidPage
 * uses requestWithUid instead, which throws when the account cannot be read.
 */
package recommend;

import android.text.TextUtils;

import com.quarinex.component.function.net.HttpCallbacks;
import com.quarinex.component.function.net.KidException;
import com.quarinex.component.internal.AppProxy;
import com.quarinex.component.internal.InternalManager;
import com.quarinex.component.internal.ProxyHttpClient;

import app.bridge.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RecommendRequest extends ProxyHttpClient {


    public Map<String, String> buildParams(int pageNum, int pageSize, int storeid) {
        String uid = null;
        String skey = null;
        String visitKey = null;
        String guid = null;
        // One try block covers all four reads. If the account read throws, nothing after it runs,
        // so guid and visitkey are also left out even when the device values exist. Each value
        // left null is simply omitted from the request.
        try {
            UserInfo user = InternalManager.getInstance().getAuthAccount();
            uid = user.getUid();
            skey = user.getSkey();
            AppProxy appProxy = InternalManager.getInstance().getAppProxy();
            visitKey = appProxy.getVisitkey();
            guid = appProxy.getDeviceId();
        } catch (Exception ignored) {
        }
        Map<String, String> map = new HashMap<>();
        map.put("pagenum", String.valueOf(pageNum));
        map.put("pagesize", String.valueOf(pageSize));
        // uid and skey are sent only as a pair; if either is empty, both are left out.
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(skey)) {
            map.put("uid", uid);
            map.put("skey", skey);
        }
        map.put("source", "1");
        if (!TextUtils.isEmpty(guid)) {
            map.put("guid", guid);
        }
        if (!TextUtils.isEmpty(visitKey)) {
            map.put("visitkey", visitKey);
        }
        map.put("version", "v1");
        map.put("busiVersion", "2");
        // Store id cases: 0 sends the default "8000", a positive id such as 12 sends "12", and a
        // negative id such as -1 sends no storeid at all.
        if (storeid == 0) {
            // 未指定门店时使用默认门店
            map.put("storeid", "8000");
        } else if (storeid > 0) {
            map.put("storeid", String.valueOf(storeid));
        }
        return map;
    }

    private void requestRecommend(String method, int pageNum, int pageSize, int storeid, HttpCallbacks.ResponseCallback listener) {
        requestRecommend(method, buildParams(pageNum, pageSize, storeid), listener);
    }

    private void requestRecommend(String method, Map<String, String> params, HttpCallbacks.ResponseCallback listener) {
        // The method name fills the last path segment of the service URL, for example
        // RmdInHomePage.
        String path = String.format("https://recommend.site-two.example/recommendsvc/%s", method);
        request(path, params, listener);
    }

    /**
     * Unlike buildParams, a failed account read throws KidException instead of leaving uid out.
     * storeid is always "8000", and no skey, guid or visitkey is sent.
     */
    private void requestWithUid(String method, int pageNum, int pageSize, HttpCallbacks.ResponseCallback listener) {
        String uid;
        try {
            uid = InternalManager.getInstance().getAuthAccount().getUid();
        } catch (Exception e) {
            throw new KidException("KWInternal instance == null");
        }
        Map<String, String> map = new HashMap<>();
        map.put("version", "v1");
        map.put("busiVersion", "2");
        map.put("storeid", "8000");
        map.put("pagenum", String.valueOf(pageNum));
        map.put("pagesize", String.valueOf(pageSize));
        if (!TextUtils.isEmpty(uid)) {
            map.put("uid", uid);
        }
        map.put("source", "1");
        requestRecommend(method, map, listener);
    }

    /**
     * 已付款
     */
    public void fetchPaidPage(int pageNum, int pageSize, HttpCallbacks.ResponseCallback listener) {
        requestWithUid("RmdInPaidPage", pageNum, pageSize, listener);
    }

    /**
     * 用户中心
     */
    public void fetchSelfCenter(int pageNum, int pageSize, int storeid, HttpCallbacks.ResponseCallback listener) {
        requestRecommend("RmdInSelfCenter", pageNum, pageSize, storeid, listener);
    }

    /**
     * 购物车非空
     */
    public void fetchShoppingNonEmpty(int pageNum, int pageSize, String cartSkuId, String rmdSkuId, HttpCallbacks.ResponseCallback listener) {
        // Passing -1 leaves storeid out. The cart sku id and recommended sku id are then added on
        // top of the shared parameters.
        Map<String, String> map = buildParams(pageNum, pageSize, -1);
        map.put("cartskuid", cartSkuId);
        map.put("rmdskuid", rmdSkuId);
        requestRecommend("RmdInShoppingNonEmpty", map, listener);
    }

    /**
     * 购物车空
     */
    public void fetchShoppingEmpty(int pageNum, int pageSize, String skuIds, HttpCallbacks.ResponseCallback listener) {
        Map<String, String> map = buildParams(pageNum, pageSize, -1);
        map.put("skuids", skuIds);
        requestRecommend("RmdInShopingEmpty", map, listener);
    }

    /**
     * 首页个性化
     */
    public void fetchHomePage(int pageNum, int pageSize, String skuIds, HttpCallbacks.ResponseCallback listener) {
        Map<String, String> map = buildParams(pageNum, pageSize, -1);
        map.put("skuids", skuIds);
        requestRecommend("RmdInHomePage", map, listener);
    }

    /**
     * 无订单 推荐
     */
    public void fetchOrderListEmpty(int pageNum, int pageSize, HttpCallbacks.ResponseCallback listener) {
        // Passing -1 here also leaves storeid out of the request.
        requestRecommend("RmdInOrderListEmpty", pageNum, pageSize, -1, listener);
    }

}
