/*
 * Shows a full-screen share dialog in which a child "extra" fragment, taken from the share params,
 * fills a central container above the share channels. Its type decides how the dialog looks and
 * shares: a poster fragment hides the mini-code and code toggles and widens the side margins, and
 * a fragment that supplies image bytes has those bytes attached to the share entity before
 * sharing. The two toggles act as a pair: a tap selects one, clears the other and posts a
 * MiniCodeSelectedEvent. setShareParamBox has to run before initView, because initView reads
 * extraFragment and shareEntity.
 */
package com.quarinex.kwmoduleshare.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import bus.EventPoster;

import com.quarinex.component.function.net.KidException;
import com.quarinex.kwmoduleshare.R;
import com.quarinex.kwmoduleshare.model.ShareEntity;
import com.trello.rxlifecycle2.android.FragmentEvent;

import com.quarinex.component.util.ScreenUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

import poster.PosterShare;

import rxclick.ClickObservables;

import app.sharechannel.ShareChannel;
import share.ShareHelper;

import shareevent.MiniCodeSelectedEvent;

import shareparam.ShareParamBox;

/**
 * fragment长图类型样式
 */

public class KwRkShareLongBitmapFragment extends KwShareFragment {

    /**
     * Tag for the child fragment, used to check whether it is already attached.
     */
    public static final String shareExtraTag = "tag_fragment_share_extra";
    /**
     * Set by setShareParamBox, and null until then; initView and prepareShareEntity check its
     * runtime type.
     */
    public Fragment extraFragment;
    public ShareEntity shareEntity;
    public ViewGroup containerLayout, miniCodeContainer, codeContainer;
    public TextView miniCodeText, codeText;
    public ImageView miniCodeImage, codeImage;
    public TextView copyTipsText;
    public View copyTipsImageA, copyTipsImageB;

    /**
     * Clicks are throttled to one per 400 ms and dropped at DESTROY. The handler acts only when
     * the mini code is not already selected, so repeat taps post no duplicate events.
     */
    @SuppressLint("CheckResult")
    private void bindMiniCodeClick() {
        ClickObservables.clicks(miniCodeContainer)
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .compose(this.<Object>bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!miniCodeText.isSelected()) {
                            setMiniCodeSelected(true);
                            EventPoster.post(new MiniCodeSelectedEvent(true));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Mirror of bindMiniCodeClick for the other toggle: it selects the code option by passing
     * false to setMiniCodeSelected.
     */
    @SuppressLint("CheckResult")
    private void bindCodeClick() {
        ClickObservables.clicks(codeContainer)
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .compose(this.<Object>bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!codeText.isSelected()) {
                            setMiniCodeSelected(false);
                            EventPoster.post(new MiniCodeSelectedEvent(false));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * The box is applied before any view exists, so extraFragment and shareEntity are ready when
     * initView runs.
     */
    public static KwRkShareLongBitmapFragment newInstance(ShareParamBox shareParamBox) {
        KwRkShareLongBitmapFragment fragment = new KwRkShareLongBitmapFragment();
        fragment.setShareParamBox(shareParamBox);
        return fragment;
    }

    /**
     * Returns early on a null fragment or when the tag is already attached, such as after
     * recreation, so the child fragment is not added twice. commitAllowingStateLoss keeps the
     * commit from throwing once state has been saved.
     */
    private void addChildFragment(Fragment fragment, int containerId, String tag) {
        if (fragment == null) {
            return;
        }
        if (getChildFragmentManager().findFragmentByTag(tag) != null) {
            return;
        }
        getChildFragmentManager().beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss();
    }

    @Override
    public void initView(View view, List<ShareChannel> channels, int divider) {
        // The divider argument is ignored; the share_40dp dimension is passed to the parent
        // instead.
        super.initView(view, channels, getResources().getDimensionPixelSize(R.dimen.share_40dp));
        addChildFragment(extraFragment, R.id.share_fl_container, shareExtraTag);
        view.findViewById(R.id.share_iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        miniCodeContainer = view.findViewById(R.id.share_rk_vx_mini_code_vg);
        miniCodeText = view.findViewById(R.id.share_rk_vx_mini_code_tv);
        miniCodeImage = view.findViewById(R.id.share_rk_vx_mini_code_iv);
        codeContainer = view.findViewById(R.id.share_rk_vx_code_vg);
        codeText = view.findViewById(R.id.share_rk_vx_code_tv);
        codeImage = view.findViewById(R.id.share_rk_vx_code_iv);

        // The mini-code option starts selected, matching what setMiniCodeSelected(true) would set.
        miniCodeText.setSelected(true);
        miniCodeImage.setVisibility(View.VISIBLE);
        codeText.setSelected(false);
        codeImage.setVisibility(View.INVISIBLE);
        boolean hideBottomtips = false;
        if (extraFragment instanceof KwSharePosterOptionFragment) {
            KwSharePosterOptionFragment kwSharePosterOptionFragment = (KwSharePosterOptionFragment) extraFragment;
            if (kwSharePosterOptionFragment.isHideBottomTips()) {
                hideBottomtips = true;
            }
        }
        boolean isPosterFragment = extraFragment instanceof KwSharePosterFragment;
        // Only the texts and images are hidden; the two click containers keep their visibility.
        if (hideBottomtips||isPosterFragment){
            miniCodeText.setVisibility(View.GONE);
            miniCodeImage.setVisibility(View.GONE);
            codeText.setVisibility(View.GONE);
            codeImage.setVisibility(View.GONE);
        }
        copyTipsText = view.findViewById(R.id.share_rk_desc_copy_tips_tv);
        copyTipsImageA = view.findViewById(R.id.share_rk_desc_copy_tips_iv_a);
        copyTipsImageB = view.findViewById(R.id.share_rk_desc_copy_tips_iv_b);
        containerLayout = view.findViewById(R.id.share_fl_container);

        // The cast assumes the container's parent is a ConstraintLayout.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) containerLayout.getLayoutParams();
        int margin = getResources().getDimensionPixelSize(R.dimen.share_poster_margin);
        if (extraFragment instanceof KwSharePosterFragment) {
            // For a poster the margin is 12.7% of screen width on each side; on a 1080 px screen,
            // 1080 × 0.127 = 137.16, which rounds to 137 px.
            margin = (int) Math.round(ScreenUtils.getScreenWidth() * 0.127);
        }
        lp.leftMargin = margin;
        lp.rightMargin = margin;
        containerLayout.setLayoutParams(lp);
        // An empty Bundle stands in when there is no entity or no extras, so getString returns
        // null and the copy tips stay hidden.
        Bundle bundle = (shareEntity != null && shareEntity.getExtras() != null) ? shareEntity.getExtras() : new Bundle();
        String fromRiki = bundle.getString("key_share_recommend_from_rk");
        setCopyTipsVisible(!TextUtils.isEmpty(fromRiki));
        bindMiniCodeClick();
        bindCodeClick();
    }

    @Override
    public Observable<ShareEntity> prepareShareEntity(ShareChannel channel, ShareEntity shareEntity) {
        // The entity passed in is changed in place: it gets the bytes the extra fragment produces
        // for this channel and is emitted again.
        if (extraFragment instanceof PosterShare.ImageBytesSource) {
            return ((PosterShare.ImageBytesSource) extraFragment).getImageBytes(channel.getChannel()).map(new Function<byte[], ShareEntity>() {
                @Override
                public ShareEntity apply(byte[] mbytes) throws Exception {
                    shareEntity.setImageBytes(mbytes);
                    return shareEntity;
                }
            });
        } else {
            return super.prepareShareEntity(channel, shareEntity);
        }
    }

    private void setCopyTipsVisible(boolean visible) {
        copyTipsText.setVisibility(visible ? View.VISIBLE : View.GONE);
        copyTipsImageA.setVisibility(visible ? View.VISIBLE : View.GONE);
        copyTipsImageB.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    @Override
    public Observable<String> loadShareText() {
        // Always fails with KidException, so this dialog supplies no share text.
        return Observable.error(new KidException());
    }

    @Override
    @SuppressLint("CheckResult")
    public void onChannelClick(ShareChannel channel) {
        super.onChannelClick(channel);
        // Reporting runs after the parent's channel handling, using the entity and params from the
        // share box.
        ShareHelper.reportShare(channel.getChannel(), shareEntity, shareParams, this);
    }

    public Fragment getFragmentExtra() {
        return extraFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the full-screen dialog theme before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ShareTheme_Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.share_rk_fragment_long_bitmap, container, false);

        // The minimum width is set to the screen width so the dialog root spans the full width.
        view.setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
        return view;
    }

    /**
     * Ignored if either margin is negative. It reads containerLayout, so it needs initView to have
     * run first.
     */
    public void setContainerMargin(int leftMargin, int rightMargin) {
        if (leftMargin >= 0 && rightMargin >= 0) {
             /* 缩放容器边距*/
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) containerLayout.getLayoutParams();
            lp.leftMargin = leftMargin;
            lp.rightMargin = rightMargin;
            containerLayout.setLayoutParams(lp);
        }
    }

    /**
     * Keeps exactly one option selected: the selected side shows its image and the other side's
     * image turns INVISIBLE, so the layout keeps its space.
     */
    private void setMiniCodeSelected(boolean isSelected) {
        miniCodeText.setSelected(isSelected);
        miniCodeImage.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        codeText.setSelected(!isSelected);
        codeImage.setVisibility(isSelected ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Takes the extra fragment and share entity from the box after the parent stores it; later
     * calls overwrite both.
     */
    @Override
    public void setShareParamBox(ShareParamBox shareParamBox) {
        super.setShareParamBox(shareParamBox);
        extraFragment = shareParamBox.getFragmentExtra();
        shareEntity = shareParamBox.getShareEntity();
    }
}
