/*
 * Builds argument bundles and opens routed pages for coupons, goods, promote links, custom awards,
 * activities and red-packet settings, then hands each page's result back to a caller callback.
 * Each opener fills a fresh Bundle with the string keys declared at the bottom of the class, adds
 * a WeakRefResultReceiver under finishKey, and navigates through Router with that bundle. The
 * receiver only reaches the callback while its weak reference is still set, so a callback nothing
 * else holds may never be told the result. Result bundles are read with the same keys used to
 * send, so the key constants are shared with the opened pages.
 */
package com.daldenia.app.live.ui.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.quarinex.router.Router;
import com.daldenia.app.live.ui.dialog.LiveBoostListAwardTypeDialog;
import com.daldenia.app.live.ui.module.InviteUserDetailsModel;
import com.daldenia.app.live.ui.module.LivePromoteLink;
import com.daldenia.app.live.ui.module.LiveRoomGoods;
import com.daldenia.app.live.ui.module.LiveRoomGoodsNew;
import com.daldenia.app.live.ui.module.RedPacketItem;
import com.daldenia.component.ui.WeakRefResultReceiver;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LiveActivityApi {


    /**
     * Opens the coupon list for a single pick with the create action hidden; the pick comes back
     * under KEY_ITEM.
     */
    public static <T extends Parcelable> void openCouponList(Context context,final ItemCallback<T> finisher){
        Bundle bundle=new Bundle();
        bundle.putBoolean("selectMulti",false);
        bundle.putBoolean("showCreateCouponAction",false);

        bundle.putParcelable(finishKey,new WeakRefResultReceiver<ItemCallback<T>>(finisher) {
            @Override
            public void handleResult(int resultCode, Bundle resultData, WeakReference<ItemCallback<T>> weakReference) {
                // A result code of 0 is reported as a null item and ends handling, whatever the
                // bundle holds.
                if(resultCode==0&&weakReference.get()!=null){
                    weakReference.get().onResult(null);
                    return;
                }
                // For any other code, a missing bundle or missing KEY_ITEM value means the
                // callback is not called at all.
                if(resultData==null)return;

                // The item is cast to the caller's type T without a check, so T must match what
                // the coupon page stores.
                T value=resultData.getParcelable(KEY_ITEM);
                if(value!=null&&weakReference.get()!=null){
                    weakReference.get().onResult(value);
                }
            }
        });

        Router.getInstance()
                .build("markettoolcouponlist")
                .with(bundle)
                .navigation(context);
    }

    /**
     * Sends the current selection under goodsKey (only when non-null), plus the token and activity
     * id, to the caller's route; the result code is ignored.
     */
    public static void openGoodsList(Context context, LiveRoomGoodsNew selectList,String token,String activityId,String route,final GoodsListCallback finisher){
        Bundle bundle=new Bundle();
        if(selectList!=null){
            bundle.putSerializable(goodsKey,selectList);
        }
        bundle.putString(tokenKey,token);
        bundle.putString(activityIdKey,activityId);
        bundle.putParcelable(finishKey,new WeakRefResultReceiver<GoodsListCallback>(finisher) {
            @Override
            public void handleResult(int resultCode, Bundle bundle, WeakReference<GoodsListCallback> weakReference) {
                if(bundle==null)return;
                // Only a value under listKey reaches the callback, cast unchecked to a list of
                // LiveRoomGoods.
                Serializable ts= bundle.getSerializable(listKey);
                if(ts!=null){
                    ArrayList<LiveRoomGoods> value=(ArrayList<LiveRoomGoods>)ts;
                    if(weakReference.get()!=null){
                        weakReference.get().onResult(value);
                    }
                }
            }
        });

        Router.getInstance()
                .build(route)
                .with(bundle)
                .navigation(context);
    }

    /**
     * Passes the link under linkKey and reads the edited link back under the same key, so the
     * opened page must reuse linkKey for its answer.
     */
    public static void openPromoteLink(Context context,LivePromoteLink link,String route,final PromoteLinkCallback finisher){
        Bundle bundle=new Bundle();
        if(link!=null){
            bundle.putParcelable(linkKey,link);
        }
        bundle.putParcelable(finishKey,new WeakRefResultReceiver<PromoteLinkCallback>(finisher) {
            @Override
            public void handleResult(int resultCode, Bundle bundle, WeakReference<PromoteLinkCallback> weakReference) {
                if(bundle==null)return;
                Parcelable value= bundle.getParcelable(linkKey);
                if(value!=null){
                    if(weakReference.get()!=null){
                        weakReference.get().onResult((LivePromoteLink) value);
                    }

                }
            }
        });

        Router.getInstance()
                .build(route)
                .with(bundle)
                .navigation(context);
    }

    /**
     * 自定义奖励
     */
    public static <T extends Parcelable> void openCustomAward(Context context, InviteUserDetailsModel.RewardListBean item,final ItemCallback<T> finisher){

        Bundle bundle=new Bundle();
        // Keeps the item only if its reward type equals the CUSTOM type; any other type, or null,
        // leaves the bundle without KEY_ITEM so the page opens empty.
        if(item instanceof InviteUserDetailsModel.RewardListBean){
            if(item.getReward_type()!= LiveBoostListAwardTypeDialog.RewardType.CUSTOM.getType()){
                item=null;
            }
        }else{
            item=null;
        }

        if(item!=null){
            bundle.putParcelable(KEY_ITEM,item);
        }

        bundle.putParcelable(finishKey,new WeakRefResultReceiver<ItemCallback<T>>(finisher) {
            @Override
            public void handleResult(int resultCode, Bundle resultData, WeakReference<ItemCallback<T>> weakReference) {
                // Same result rule as the coupon list: code 0 gives null, otherwise the KEY_ITEM
                // value if present.
                if(resultCode==0&&weakReference.get()!=null){
                    weakReference.get().onResult(null);
                    return;
                }
                if(resultData==null)return;

                T value=resultData.getParcelable(KEY_ITEM);
                if(value!=null&&weakReference.get()!=null){
                    weakReference.get().onResult(value);
                }
            }
        });

        Router.getInstance()
                .build("liveboostlistcustomaward")
                .with(bundle)
                .navigation(context);
    }

    /**
     * A null activity id and a null or empty online count are left out of the bundle, not sent as
     * empty strings.
     */
    public static  <T extends Parcelable> void openActivityPage(Context context,String activityId,String onLineNum,String route,final ItemCallback<T> finisher){

        Bundle bundle=new Bundle();

        if(activityId!=null){
            bundle.putString(activityIdKey,activityId);
        }

        if(!TextUtils.isEmpty(onLineNum)){
            bundle.putString(onlineNumKey,onLineNum);
        }

        bundle.putParcelable(finishKey,new WeakRefResultReceiver<ItemCallback<T>>(finisher) {
            @Override
            public void handleResult(int resultCode, Bundle resultData, WeakReference<ItemCallback<T>> weakReference) {
                // Every result, whatever its code or bundle, is reported as null; the callback
                // only signals that the page finished.
                if(weakReference.get()!=null)
                    weakReference.get().onResult(null);
            }
        });

        Router.getInstance()
                .build(route)
                .with(bundle)
                .navigation(context);
    }

    /**
     * Opens a route with only the token and gets no result back.
     */
    public static void openRouteWithToken(Context context, String token, String route){
        Bundle bundle=new Bundle();
        bundle.putString(tokenKey,token);

        Router.getInstance()
                .build(route)
                .with(bundle)
                .navigation(context);
    }


    /**
     * 红包自定义
     */
    public static <T extends Parcelable> void openRedPacketSetting(Context context, Bundle bundle, Parcelable item, final ItemCallback<T> finisher){

        // newbd is built separately so the red-packet item and receiver can be added alongside the
        // caller's extras.
        Bundle newbd=new Bundle();
        RedPacketItem redPacketItem=null;
        // Only a reward of REDPACKET type is turned into a RedPacketItem carrying its amount and
        // end time from getExtend(); any other input sends no KEY_ITEM.
        if(item instanceof InviteUserDetailsModel.RewardListBean){
            InviteUserDetailsModel.RewardListBean rewardListBean=(InviteUserDetailsModel.RewardListBean) item;
            if(rewardListBean.getReward_type()== LiveBoostListAwardTypeDialog.RewardType.REDPACKET.getType()){
                redPacketItem=new RedPacketItem();
                redPacketItem.setReward_amount(rewardListBean.getExtend().getReward_amount());
                redPacketItem.setUse_end_time(rewardListBean.getExtend().getUse_end_time());
            }
        }

        if(redPacketItem!=null){
            newbd.putParcelable(KEY_ITEM,redPacketItem);
        }


        // The caller's bundle must be non-null; "cmd" is removed from that same bundle object
        // before its entries are copied, so it is not forwarded.
        bundle.remove("cmd");
        // putAll runs after KEY_ITEM is set, so a KEY_ITEM already in the caller's bundle replaces
        // the converted item, while finishKey is set afterwards and always wins.
        newbd.putAll(bundle);

        newbd.putParcelable(finishKey,new WeakRefResultReceiver<ItemCallback<T>>(finisher) {
            @Override
            public void handleResult(int resultCode, Bundle resultData, WeakReference<ItemCallback<T>> weakReference) {
                if(resultCode==0&&weakReference.get()!=null){
                    weakReference.get().onResult(null);
                    return;
                }
                if(resultData==null)return;
                T value=resultData.getParcelable(KEY_ITEM);
                if(value!=null&&weakReference.get()!=null){
                    weakReference.get().onResult(value);
                }
            }
        });
        Router.getInstance()
                .build("liveboostlistredpacketsetting")
                .with(newbd)
                .navigation(context);
    }



    public interface GoodsListCallback {
        void onResult(List<LiveRoomGoods> value);
    }

    public interface ItemCallback<T extends Parcelable> {
        void onResult(T item);
    }

    public interface PromoteLinkCallback{
        void onResult(LivePromoteLink value);
    }

    /**
     * Keys shared by the sender and the opened pages; renaming one breaks the matching read on the
     * other side.
     */
    public static final String goodsKey="key_goods";
    public static final String listKey="key_list";


    public static final String KEY_ITEM="key_item";
    public static final String finishKey="key_finisher";
    public static final String linkKey="key_link";

    public static final String tokenKey="token";

    public static final String activityIdKey="activity_id";
    public static final String onlineNumKey="onLine_num";


}
