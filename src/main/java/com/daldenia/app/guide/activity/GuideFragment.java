/*
 * One page of the first-run guide. newInstance stores its position, drawable id and total page
 * count in the fragment's arguments, and initData copies them into fields. onViewCreated shows the
 * drawable and reveals the start button only on the final page. Tapping that button routes to main
 * and finishes the page, and onDestroy drops the view tree and the image drawable.
 */
package com.daldenia.app.guide.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.quarinex.basic.base.mvp.ExBasePresenter;
import com.quarinex.common.base.BSBaseFragment;
import com.quarinex.router.Router;
import com.daldenia.app.home.R;
import com.daldenia.app.home.R2;

/**
 * 新手引导页
 *
 */
public class GuideFragment extends BSBaseFragment implements View.OnClickListener {

    @BindView(R2.id.iv_image)
    public ImageView ivImage;
    @BindView(R2.id.tv_start)
    public TextView tvStart;

    private int index;
    private int resId;
    private int size;

    /**
     * Values go into the arguments Bundle rather than fields because Android keeps fragment
     * arguments when the pager or system recreates the fragment.
     */
    public static GuideFragment newInstance(int index, int resId, int size) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("resId", resId);
        bundle.putInt("size", size);
        GuideFragment guideFragment = new GuideFragment();
        guideFragment.setArguments(bundle);
        return guideFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_guide;
    }

    @Override
    public void initView(@Nullable View view) {

    }

    @Override
    public void initData(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
        // Expects the fragment to have been built by newInstance; otherwise getArguments() is null
        // and these reads fail.
        index = getArguments().getInt("index");
        resId = getArguments().getInt("resId");
        size = getArguments().getInt("size");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Depends on initData having already filled resId, index and size.
        ivImage.setImageResource(resId);
        // Visible only on the last page. With size 3, index 2 gives 3 == 3, so the button is
        // visible; indexes 0 and 1 hide it with GONE.
        tvStart.setVisibility(index + 1 == size ? View.VISIBLE : View.GONE);
        tvStart.setOnClickListener(this);


    }

    @Override
    public ExBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View view) {

        // Opens the route named main, then closes the current page.
        Router.getInstance().build("main").navigation(context);
        finishPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        View root = getView();
        // Removing the child views and the ImageView's drawable releases references to the view
        // tree and the image.
        if (root instanceof ViewGroup) {
            ((ViewGroup) root).removeAllViews();
        }

        // Guarded because the field can already be null at this point.
        if (ivImage != null) {
            ivImage.setImageDrawable(null);
            ivImage = null;
        }
    }
}
