/*
 * Shows a horizontal list of decoration themes in a bottom sheet, lets the user check at most one,
 * and reports the result to a ThemeSelectListener. setGoodsList supplies the themes into picList,
 * the list the adapter also renders. If it is called before initView, the adapter is later built
 * on that list. Item clicks toggle each PicBean's checked flag after clearing the others. Save
 * hands the checked theme, or the first theme, to the listener, and cancel calls the listener's
 * cancel.
 */
package com.daldenia.app.live.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.adapter.adapters.FastItemAdapter;
import com.quarinex.adapter.holder.ViewHolder;
import com.quarinex.common.dialog.BaseBottomSheetDialog;
import com.daldenia.app.live.ui.module.LiveImageDecorationThemeCmsConfig;
import com.daldenia.app.live.ui.view.decoration.SpacesItemDecoration;
import app.ui.DisplayUtils;
import com.daldenia.component.live.R;
import com.daldenia.component.util.image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class LiveWorkbenchThemeDialog extends BaseBottomSheetDialog {


    private RecyclerView recyclerView;

    private FastItemAdapter<LiveImageDecorationThemeCmsConfig.PicBean> adapter;

    /**
     * Shared by the adapter and the save handler. Replaced, not copied, by setGoodsList, and never
     * null after that call.
     */
    private List<LiveImageDecorationThemeCmsConfig.PicBean> picList = new ArrayList<>();

    private TextView emptyView;
    private ThemeSelectListener listener;

    @Override
    public void bindData(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_dialog_theme_layout;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void initView(View view) {
        emptyView = view.findViewById(R.id.tv_goods_empty);


        recyclerView = (RecyclerView) view.findViewById(R.id.rv_product_list);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView save = (TextView) view.findViewById(R.id.tv_save);
        recyclerView.setBackgroundResource(R.drawable.live_dialog_bg);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        SpacesItemDecoration mSpace = new SpacesItemDecoration(DisplayUtils.dpToPx(13.0F), 0);
        recyclerView.addItemDecoration(mSpace);
        // The adapter starts from picList as it is at this moment. Later lists reach it through
        // setNewList in setGoodsList.
        adapter = new FastItemAdapter<LiveImageDecorationThemeCmsConfig.PicBean>(R.layout.live_dialog_theme_item, picList) {
            @Override
            public void bindItem(ViewHolder holder, LiveImageDecorationThemeCmsConfig.PicBean item) {
                ImageView ivImage = (ImageView) holder.getView(R.id.iv_theme_cover);
                ImageView ivImageMask = (ImageView) holder.getView(R.id.iv_theme_mask);

                // An empty cover URL falls back to a local placeholder drawable instead of loading
                // nothing.
                if (!TextUtils.isEmpty(item.getCoverimage())) {
                    ImageLoader2.loadImage(item.getCoverimage(), ivImage);
                } else {
                    ivImage.setImageResource(R.drawable.live_workbench_imagedecoration_bg);
                }
                ((TextView) holder.getView(R.id.iv_theme_name)).setText(item.getThemename());

                // The mask, check icon and item view all follow the PicBean checked flag, so a
                // rebind always reflects the model.
                ivImageMask.setSelected(item.isChecked());
                if (item.isChecked()){
                    holder.setViewVisibility(R.id.iv_theme_check, View.VISIBLE);
                    holder.itemView.setSelected(true);
                }else {
                    holder.setViewVisibility(R.id.iv_theme_check, View.GONE);
                    holder.itemView.setSelected(false);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener set, clicks do not change selection at all.
                        if (listener == null){
                            return;
                        }
                        //清除其它的选中状态
                        uncheckOthers(item);
                        item.setChecked(!item.isChecked());
                        notifyDataSetChanged();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (listener != null){
                    listener.cancel();
                }
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the listener is called. An empty list reports
                // nothing.
                dismissAllowingStateLoss();
                if (listener != null && !picList.isEmpty()){
                    // Falls back to the first theme when none is checked. Example: with three
                    // unchecked themes, picList.get(0) is sent, and if index 2 is checked, that
                    // one is sent.
                    LiveImageDecorationThemeCmsConfig.PicBean picBean = picList.get(0);
                    for (LiveImageDecorationThemeCmsConfig.PicBean pic : picList){
                        if (pic.isChecked()){
                            picBean = pic;
                            break;
                        }
                    }
                    listener.onThemeSelected(picBean);
                }
            }
        });

        if (emptyView != null) {
            emptyView.setVisibility(picList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Compares by reference, so only the exact passed object keeps its state. Each item it
     * unchecks is refreshed individually by index.
     */
    public void uncheckOthers(LiveImageDecorationThemeCmsConfig.PicBean currentPicBean){
        for (int i = 0; i < picList.size(); i++) {
            LiveImageDecorationThemeCmsConfig.PicBean pic = picList.get(i);
            if (pic != currentPicBean){
                if (pic.isChecked()){
                    pic.setChecked(!pic.isChecked());
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @SuppressLint("DefaultLocale")
    public void setGoodsList(List<LiveImageDecorationThemeCmsConfig.PicBean> goodsList) {
        this.picList = goodsList;
        // A null list becomes an empty one, so isEmpty checks and the save handler never see null.
        if (this.picList == null) {
            this.picList = new ArrayList<>();
        }
        // Before initView the adapter and emptyView are still null. The new list is then picked up
        // when initView builds them.
        if (adapter != null) {
            adapter.setNewList(this.picList);
        }

        if (emptyView != null){
            emptyView.setVisibility(this.picList.isEmpty() ? View.VISIBLE :View.GONE );
        }

    }

    /**
     * Refreshes the whole list, for callers that changed PicBean state outside this dialog. It
     * does nothing before the view exists.
     */
    public void refreshAdapter(){
        if (recyclerView != null){
            if (recyclerView.getAdapter() != null){
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }


    public void setListener(ThemeSelectListener listener) {
        this.listener = listener;
    }

    public interface ThemeSelectListener {
        void onThemeSelected(LiveImageDecorationThemeCmsConfig.PicBean picBean);
        void cancel();
    }
}
