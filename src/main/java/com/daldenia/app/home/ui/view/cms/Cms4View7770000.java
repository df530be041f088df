/*
 * A CMS module view, registered under module id 7770000, shows a title and a two-column grid of
 * tool tiles. setData accepts only a TabResListItemModel: it binds the model to the layout, picks
 * a title background from the model's position among its sibling tools, and copies the model's
 * items into an adapter that is created once and then reused. Tapping a tile does nothing until
 * setCmsViewListener has supplied a listener. With a listener set, a tap passes the tile's link on
 * and reports an event carrying a JSON payload and the tile's 1-based position.
 */
package com.daldenia.app.home.ui.view.cms;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter;
import com.quarinex.template.model.CmsModel;
import com.quarinex.template.view.CmsView;
import com.quarinex.template.view.CmsViewListener;
import com.daldenia.app.home.R;
import com.daldenia.app.home.databinding.SpHomeCms7770000LayoutBinding;
import com.daldenia.app.home.databinding.SpHomeCms7770000ToolLayoutBinding;
import com.daldenia.app.home.model.TabResListItemModel;
import com.daldenia.component.ui.view.decoration.AppSpacesItemDecoration;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import cmsdata.CmsPageData;

@cms.CmsModule(moduleId = "7770000")
public class Cms4View7770000 extends FrameLayout implements CmsView {
    /**
     * Holds the model from the last accepted setData call. Tile click handlers read it when the
     * tap happens, so every tap reports the module model current at that moment.
     */
    private TabResListItemModel cmsModel;
    private CmsViewListener cmsViewListener;
    /**
     * The three title backgrounds are chosen by index modulo the array length.
     */
    private int[] titleBgArray = {R.drawable.sp_home_cms_7770000_title_bg1,
            R.drawable.sp_home_cms_7770000_title_bg2,
            R.drawable.sp_home_cms_7770000_title_bg3};
    /**
     * Created on the first accepted setData call and reused afterwards, so later calls only
     * replace its data.
     */
    private ToolAdapter rcAdapter;
    private SpHomeCms7770000LayoutBinding binding;

    public Cms4View7770000(Context context) {
        this(context, null);
    }

    public Cms4View7770000(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Cms4View7770000(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the module fills the parent's width and
        // its height follows its content.
        setLayoutParams(new LayoutParams(-1, -2));
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sp_home_cms_7770000_layout, this, true);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // AdaptScreenUtils converts both 1.5pt sizes to pixels, and they are passed with the
        // window background colour to the grid's spacing decoration.
        binding.recyclerView.addItemDecoration(new AppSpacesItemDecoration(AdaptScreenUtils.pt2Px(1.5f), AdaptScreenUtils.pt2Px(1.5f), ContextCompat.getColor(context, R.color.windowBackground)));
    }

    @Override
    public void setCmsViewListener(CmsViewListener listener) {
        this.cmsViewListener = listener;
    }

    @Override
    public void setData(CmsModel model, CmsPageData pageResponseModel) {
        // Null input and any other model type return early, leaving the previous content on
        // screen.
        if (model == null) {
            return;
        }
        if (!(model instanceof TabResListItemModel)) {
            return;
        }
        this.cmsModel = (TabResListItemModel) model;
        binding.setVm(cmsModel);
        // Applies the new vm at once instead of waiting for the next frame.
        binding.executePendingBindings();
        // title background cycles with the module's position among its sibling tools
        int bgR = titleBgArray[cmsModel.indexInParentTools % titleBgArray.length];
        binding.nameText.setBackgroundResource(bgR);

        if (null == rcAdapter) {
            rcAdapter = new ToolAdapter(getContext());
            binding.recyclerView.setAdapter(rcAdapter);
        }
        // Copying into a fresh list means a null item list reaches the adapter as an empty list,
        // not null.
        ArrayList<TabResListItemModel> list = new ArrayList<>();
        if (cmsModel.getItems() != null) {
            list.addAll(cmsModel.getItems());
        }
        rcAdapter.setData(list);
    }

    /**
     * An inner, non-static class, so its click handlers can read the enclosing view's
     * cmsViewListener and cmsModel.
     */
    public class ToolAdapter extends JPRecyclerViewLoadMoreAdapter<TabResListItemModel> {
        public ToolAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutRes(int viewType) {
            return R.layout.sp_home_cms_7770000_tool_layout;
        }

        @Override
        public void bindItem(ViewDataBinding binding, int position) {
            // A binding of any other type is left unbound and gets no click handler.
            if (binding instanceof SpHomeCms7770000ToolLayoutBinding) {
                SpHomeCms7770000ToolLayoutBinding toolLayoutBinding = (SpHomeCms7770000ToolLayoutBinding) binding;
                TabResListItemModel item = getData().get(position);
                toolLayoutBinding.setVm(item);
                toolLayoutBinding.getRoot().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cmsViewListener != null) {
                            // Passes the module model along with the tapped tile's link.
                            cmsViewListener.onCmsViewClickListener(cmsModel, item.getLink(), false);

                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("menuid", item.getResourceId());
                                jsonObject.put("menuname", item.getResName());
                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                            }
                            // position + 1 makes the reported position 1-based, so the first tile
                            // reports 1.
                            cmsViewListener.onCmsReportEvent(item, position + 1, item.getName(), item.getLink(),
                                    jsonObject.toString());
                        }
                    }
                });
            }

        }

        @Override
        public boolean isFooterEnabled() {
            // The list holds only the module's own items, so the footer and load-more are both
            // turned off.
            return false;
        }

        @Override
        public boolean isLoadMoreEnabled() {
            return false;
        }
    }
}
