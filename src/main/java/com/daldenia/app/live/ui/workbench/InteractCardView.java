/*
 * Builds the interaction card of the live workbench home screen: a four-column grid of action
 * tiles whose set, order and enabled state depend on the live type, the AppConfig flavour checks
 * and the room's play scene. Each call to bind builds a fresh list of InteractItem. If that list
 * is non-empty, bind stores the scene and hands the list to the adapter; if it is empty, bind
 * hides the card. Tapping an enabled tile passes its title to the InteractCallback, and tapping a
 * disabled one shows a toast chosen by the stored scene. bindViews must run before bind because it
 * creates the adapter that bind fills.
 */
package com.daldenia.app.live.ui.workbench;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.adapter.adapters.FastItemAdapter;
import com.quarinex.adapter.holder.ViewHolder;
import com.quarinex.album.GridSpacingItemDecoration;
import com.quarinex.component.util.ScreenUtils;
import com.daldenia.app.live.ui.LKLivePlaySceneManager;
import com.daldenia.app.live.ui.LKLivePlaySceneManager.LivePlayScene;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.component.live.R;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import toast.ToastUtils;

public class InteractCardView extends BaseCard {

    /**
     * One tile: a drawable shown above the title, a title that also names the action to the
     * callback, and an enabled flag that decides both the tap behaviour and the disable overlay.
     */
    public static class InteractItem {
        public int iconRes;
        public String title;
        public String subtitle;
        public boolean enabled;

        public InteractItem(int iconRes, String title, String subtitle, boolean enabled) {
            this.iconRes = iconRes;
            this.title = title;
            this.subtitle = subtitle;
            this.enabled = enabled;
        }
    }

    public interface InteractCallback {
        /**
         * Only the view and the title string come back, so receivers can tell tiles apart only by
         * the exact title text.
         */
        void onInteractClick(View view, String title);
    }

    private FastItemAdapter<InteractItem> adapter;
    private RecyclerView recyclerView;
    private InteractCallback callback;
    /**
     * Scene of the last bind that produced tiles. Click listeners read it when the tile is tapped,
     * so it reflects the latest such bind, not the one that created the tile.
     */
    private LivePlayScene scene;

    public InteractCardView(Context context) {
        super(context);
    }

    @Override
    public void bindViews(View view) {
        rootView = view;
        recyclerView = view.findViewById(R.id.rv_actions);
        // Both the layout manager and the spacing decoration get 4, the column count, and the 10dp
        // spacing is converted to pixels for the screen.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dpToPx(context, 10.0F), false));
        adapter = new FastItemAdapter<InteractItem>(R.layout.live_workbench_home_interact_item) {
            @Override
            public void bindItem(ViewHolder holder, InteractItem item) {
                // The view with this id is a TextView that shows the icon as its top compound
                // drawable, so the tile needs no separate image view.
                TextView textView = holder.itemView.findViewById(R.id.img_workbench_home_interact);
                textView.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0);
                textView.setText(item.title);

                // A new listener is set on every bind and replaces the one on a recycled holder,
                // so the item it captures is the one the tile now shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.enabled) {
                            if (callback != null) {
                                callback.onInteractClick(v, item.title);
                            }
                        } else {
                            // Disabled tiles appear only in the pre-live and lookback lists that
                            // bind builds, so these two toasts cover them; in any other scene, a
                            // tap on a disabled tile does nothing.
                            if (scene == LivePlayScene.PLAY_PRE) {
                                ToastUtils.showToast(v.getContext(), "直播未开始，该功能暂不可用～");
                            } else if (scene == LivePlayScene.PLAY_LOOKBACK) {
                                ToastUtils.showToast(v.getContext(), "直播已结束，该功能暂不可用～");
                            }
                        }
                    }
                });

                // Setting the overlay in both cases keeps a recycled holder from showing the
                // previous item's overlay.
                holder.setViewVisibility(R.id.img_workbench_home_interact_disable, item.enabled ? View.GONE : View.VISIBLE);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_workbench_home_interact;
    }

    @Override
    public void bind(String liveType, LiveRoomInfo liveRoomInfo, Object ext) {
        // This local variable hides the field; the field changes only through updateInteractList,
        // so a bind that yields no tiles leaves the earlier scene stored.
        LivePlayScene scene = null;
        if (null != liveRoomInfo) {
            scene = LKLivePlaySceneManager.sceneForStatus(liveRoomInfo.getActivity_status());
        }

        List<InteractItem> interactItemList = new ArrayList<>();

        // b2c always has seven tiles. Before the live, only the helper, quan and rtc tiles are
        // enabled.
        if (TextUtils.equals(liveType, "b2c")) {
            if (scene == LivePlayScene.PLAY_PRE) {
                interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_helper, "助力榜", null, true));
                interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_chat, "聊天室", null, false));
                interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_notice, "发送公告", null, false));
                interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_red_packet, "直播红包", null, false));
                interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_choujiang, "抽奖", null, false));
                interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_quan, "发券", null, true));
                interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_rtc, "分屏直播", null, true));
            } else if (scene == LivePlayScene.PLAY_STARTING) {
                interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_chat, "聊天室", null, true));
                interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_notice, "发送公告", null, true));
                interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_red_packet, "直播红包", null, true));
                interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_choujiang, "抽奖", null, true));
                interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_helper, "助力榜", null, true));
                interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_quan, "发券", null, true));
                interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_rtc, "分屏直播", null, true));
            } else if (scene == LivePlayScene.PLAY_LOOKBACK) {
                interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_red_packet, "直播红包", null, true));
                interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_choujiang, "抽奖", null, true));
                interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_helper, "助力榜", null, true));
                interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_chat, "聊天室", null, false));
                interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_notice, "发送公告", null, false));
                interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_quan, "发券", null, false));
                interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_rtc, "分屏直播", null, false));
            }
        } else if (TextUtils.equals(liveType, "S2b2c")) {
            // When isThbApp is true there are three tiles (chat, notice, quan): only quan is
            // enabled before the live, all three while live, and none in lookback.
            if (AppConfig.isThbApp()) {
                // 不包含分屏直播、助力榜、抽奖、红包
                if (scene == LivePlayScene.PLAY_PRE) {
                    interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_chat, "聊天室", null, false));
                    interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_notice, "发送公告", null, false));
                    interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_quan, "发券", null, true));
                } else if (scene == LivePlayScene.PLAY_STARTING) {
                    interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_chat, "聊天室", null, true));
                    interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_notice, "发送公告", null, true));
                    interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_quan, "发券", null, true));
                } else if (scene == LivePlayScene.PLAY_LOOKBACK) {
                    interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_chat, "聊天室", null, false));
                    interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_notice, "发送公告", null, false));
                    interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_quan, "发券", null, false));
                }
            } else if (AppConfig.isTlrApp() || AppConfig.isLkerApp()) {
                // 不包含直播红包、发券
                if (scene == LivePlayScene.PLAY_PRE) {
                    interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_helper, "助力榜", null, true));
                    interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_chat, "聊天室", null, false));
                    interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_notice, "发送公告", null, false));
                    interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_choujiang, "抽奖", null, false));
                    interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_rtc, "分屏直播", null, true));
                } else if (scene == LivePlayScene.PLAY_STARTING) {
                    interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_chat, "聊天室", null, true));
                    interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_notice, "发送公告", null, true));
                    interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_choujiang, "抽奖", null, true));
                    interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_helper, "助力榜", null, true));
                    interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_rtc, "分屏直播", null, true));
                } else if (scene == LivePlayScene.PLAY_LOOKBACK) {
                    interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_choujiang, "抽奖", null, true));
                    interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_helper, "助力榜", null, true));
                    interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_chat, "聊天室", null, false));
                    interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_notice, "发送公告", null, false));
                    interactItemList.add(new InteractItem(R.drawable.live_workbench_home_interact_rtc, "分屏直播", null, false));
                }
            }
        }

        // An empty list skips updateInteractList, so the adapter keeps its old tiles behind the
        // hidden card. For example, a null liveRoomInfo gives a null scene, no branch adds
        // anything, and the card is hidden.
        if (interactItemList.isEmpty()) {
            rootView.setVisibility(View.GONE);
        } else {
            rootView.setVisibility(View.VISIBLE);
            updateInteractList(scene, interactItemList);
        }
    }

    /**
     * Scene and list are set together so that the toast chosen for a disabled tile matches the
     * list now shown.
     */
    private void updateInteractList(LivePlayScene scene, List<InteractItem> items) {
        this.scene = scene;
        adapter.setNewList(items);
    }

    public void setHomeViewCallback(InteractCallback callback) {
        this.callback = callback;
    }
}
