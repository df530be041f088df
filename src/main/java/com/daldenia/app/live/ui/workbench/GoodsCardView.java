/*
 * Shows the goods card of the live workbench home screen. With no goods it shows an empty state
 * with an add button; once goods exist it shows a count, up to four cover thumbnails and a "more"
 * image. bind only decides from the play scene whether the whole card is visible, and the count
 * and thumbnails are filled only by setGoodsList. bindViews must run first because it fills
 * rootView, the four thumbnail slots and the other views. Taps on the add image, the count text
 * and the more image all go to the same GoodsCallback method.
 */
package com.daldenia.app.live.ui.workbench;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daldenia.app.live.ui.LKLivePlaySceneManager;
import com.daldenia.app.live.ui.module.LiveRoomGoods;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.component.live.R;
import com.daldenia.component.util.image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class GoodsCardView extends BaseCard<List<LiveRoomGoods>> implements View.OnClickListener {

    public interface GoodsCallback {
        void onAddGoodsClick(View view);
    }

    // 空状态UI
    private ConstraintLayout emptyLayout;
    private ImageView addImage;
    // 已添加状态UI
    private ConstraintLayout addedLayout;
    private TextView countText;
    /**
     * Holds the four thumbnail views in slot order 0 to 3. setGoodsList puts list item i in slot
     * i, so the number of slots caps how many covers appear.
     */
    private List<ImageView> goodsImages = new ArrayList<>(4);
    private ImageView moreImage;

    private GoodsCallback callback;

    public GoodsCardView(Context context) {
        super(context);
    }

    @Override
    public void bindViews(View view) {
        rootView = view;

        emptyLayout = view.findViewById(R.id.workbench_home_goods_empty_layout);
        addImage = view.findViewById(R.id.img_workbench_home_title_goods_add);
        addedLayout = view.findViewById(R.id.workbench_home_goods_added_layout);
        countText = view.findViewById(R.id.tv_workbench_home_title_goods_count);
        goodsImages.add(view.findViewById(R.id.img_workbench_home_goods_0));
        goodsImages.add(view.findViewById(R.id.img_workbench_home_goods_1));
        goodsImages.add(view.findViewById(R.id.img_workbench_home_goods_2));
        goodsImages.add(view.findViewById(R.id.img_workbench_home_goods_3));
        moreImage = view.findViewById(R.id.img_workbench_home_goods_more);

        addImage.setOnClickListener(this);
        countText.setOnClickListener(this);
        moreImage.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_workbench_home_goods;
    }

    @Override
    public void bind(String liveType, LiveRoomInfo liveRoomInfo, List<LiveRoomGoods> liveRoomGoodsList) {

        LKLivePlaySceneManager.LivePlayScene scene = null;
        if (null != liveRoomInfo) {
            scene = LKLivePlaySceneManager.sceneForStatus(liveRoomInfo.getActivity_status());
        }

        // A null liveRoomInfo gives a null scene and hides the card, and so does any scene other
        // than pre-live or in-progress.
        if (scene != LKLivePlaySceneManager.LivePlayScene.PLAY_PRE && scene != LKLivePlaySceneManager.LivePlayScene.PLAY_STARTING) {
            rootView.setVisibility(View.GONE);
            return;
        }

        rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // All three views lead to the same add action, so the callback receives the tapped view
        // but no separate event per view.
        if (v.getId() == R.id.img_workbench_home_title_goods_add || v.getId() == R.id.tv_workbench_home_title_goods_count || v.getId() == R.id.img_workbench_home_goods_more) {
            if (callback != null) {
                callback.onAddGoodsClick(v);
            }
        }
    }

    public void setGoodsList(List<LiveRoomGoods> list) {
        // A null or empty list only switches to the empty layout; the count text and thumbnails
        // keep their old content, hidden inside addedLayout.
        if (list == null || list.isEmpty()) {
            addedLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }

        addedLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);

        // The count comes from a format string resource and uses the full list size, not the
        // number of thumbnails shown.
        countText.setText(context.getString(R.string.live_workbench_home_goods_count, list.size()));
        // The more image appears only beyond four goods: 5 shows it, exactly 4 does not. INVISIBLE
        // rather than GONE keeps its space in the layout.
        moreImage.setVisibility(list.size() > 4 ? View.VISIBLE : View.INVISIBLE);

        // count is declared outside the loops so the second loop picks up where the first stopped.
        // For example, with 2 goods, slots 0 and 1 load covers and slots 2 and 3 are hidden; with
        // 6 goods min is 4 and the second loop does nothing.
        int min = Math.min(goodsImages.size(), list.size());
        int count;
        for (count = 0; count < min; count++) {
            ImageView goodsImage = goodsImages.get(count);
            goodsImage.setVisibility(View.VISIBLE);
            LiveRoomGoods item = list.get(count);
            String imageUrl = null;
            // Uses the first cover image's URL only when the extension object exists and its cover
            // list is non-empty. Otherwise imageUrl stays null and is still passed to the loader,
            // and the slot stays visible.
            if (item.getObj_extend() != null && item.getObj_extend().getCover_img() != null && item.getObj_extend().getCover_img().size() > 0) {
                imageUrl = item.getObj_extend().getCover_img().get(0).getUrl();
            }
            ImageLoader2.loadImage(imageUrl, goodsImage, null);
        }

        for (; count < goodsImages.size(); count++) {
            goodsImages.get(count).setVisibility(View.INVISIBLE);
        }
    }

    public void setHomeViewCallback(GoodsCallback callback) {
        this.callback = callback;
    }
}
