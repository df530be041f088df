/*
 * Shows a share poster for a ShareEntity and lets the user switch between a mini-program code
 * version and a QR-code version. Each version is fetched as bytes from ShareKeyRepository and
 * cached in a field after it first loads. setShareEntity must run before the view is created,
 * because it sets the RK flag, the wipe flag, the promotion text and any preloaded bytes that
 * onViewCreated and the loaders read. Tab clicks and MiniModeConfig events both choose a version
 * and call loadMiniPoster or loadPoster, which pass the bytes to showPosterImage for Glide to
 * display. An edit fragment can push new promotion text through a PublishSubject into an overlay
 * view, and loadImageBytes draws the visible layout into a bitmap for ShareBuilder.
 */
package com.quarinex.kwmoduleshare.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.jakewharton.rxbinding2.view.RxView;
import com.quarinex.component.base.KidBaseActivity;
import com.quarinex.component.base.KidBaseFragment;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.util.ViewUtils;
import com.quarinex.kwmoduleshare.R;
import com.quarinex.kwmoduleshare.ShareState;
import com.quarinex.kwmoduleshare.ShareUtils;
import com.quarinex.kwmoduleshare.model.ShareEntity;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.config.MiniModeConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import sharekey.ShareKeyRepository;

import app.share3.ShareBuilder;

public class KwSharePosterOptionFragment extends KidBaseFragment implements ShareBuilder.ImageFetcher {

    public static final String TYPE_POSTER = "1";
    public static final String TYPE_MINI = "2";
    /**
     * Tag used to look up the edit fragment, so that showEditDialog adds a new one only when none
     * is already in the fragment manager.
     */
    private static final String EDIT_FRAGMENT_TAG = "tag_share_fragment_edit";

    private ScrollView scrollView;
    private ImageView rkPosterImage;
    private TextView miniCodeTab;
    private TextView qrCodeTab;

    private String promotion;
    private TextView promotionView;

    private ConstraintLayout posterLayout;
    private ConstraintLayout messageLayout;

    /**
     * Set in setShareEntity from the ShareState app code; it chooses the RK layouts, the RK poster
     * image view and the root view captured in loadImageBytes.
     */
    private boolean isRkApp;
    /**
     * True only when the extras hold "1" under the wipe-flag key; it hides the edit button and the
     * tab rows in onViewCreated.
     */
    private boolean wipeFlag;
    /**
     * Read from the extras in setShareEntity, defaulting to an empty string, and passed on only
     * when a share report is made.
     */
    private String recommendFrom;

    private ShareEntity shareEntity;

    private Drawable placeholderDrawable;
    private ShareKeyRepository posterLoader;
    /**
     * Cached poster bytes for each version; an empty array means nothing is loaded yet, so the
     * load methods fetch from posterLoader instead of reusing the cache.
     */
    private byte[] miniBytes = new byte[0];
    private byte[] posterBytes = new byte[0];
    private ImageView backImage;

    /**
     * setShareEntity runs here, before the fragment is attached, so the flags and cached bytes
     * exist when onViewCreated reads them.
     */
    public static KwSharePosterOptionFragment newInstance(ShareEntity shareEntity) {
        KwSharePosterOptionFragment fragment = new KwSharePosterOptionFragment();
        fragment.setShareEntity(shareEntity);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so MiniModeConfig events arrive
        // for the whole fragment lifetime, not only while the view exists.
        EventBusHelper.register(this);
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout params are not generated against the container.
        return inflater.inflate(R.layout.share_fragment_poster_option, null, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * Event bus callback on the main thread. A mini config loads the mini-code version, any other
     * config loads the QR poster, and then the tab selection is updated; unlike a tab click, this
     * reloads even when that tab is already selected.
     */
    public void onEventMainThread(MiniModeConfig config) {
        if (config == null) {
            return;
        }

        // Any exception is swallowed and the view is left unchanged, for example an event that
        // arrives before onViewCreated has set posterLoader and the tabs.
        try {
            if (config.isMini()) {
                loadMiniPoster();
                miniCodeTab.setSelected(true);
                qrCodeTab.setSelected(false);
            } else {
                loadPoster();
                qrCodeTab.setSelected(true);
                miniCodeTab.setSelected(false);
            }
        } catch (Exception e) {

        }
    }

    @Override
    @SuppressLint("InflateParams")
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // posterLoader must exist before loadMiniPoster or loadPoster is called further down.
        posterLoader = new ShareKeyRepository(getContext());

        scrollView = view.findViewById(R.id.share_sv_layout);
        rkPosterImage = view.findViewById(R.id.share_rk_poster_iv);
        backImage = view.findViewById(R.id.iv_back);
        // RK builds use rk_share_layout as the host for the message overlay and as the capture
        // root; other builds use cl_pic.
        posterLayout = view.findViewById(isRkApp ? R.id.rk_share_layout : R.id.cl_pic);
        View editBtn = view.findViewById(R.id.share_tv_edit);
        miniCodeTab = view.findViewById(R.id.share_tv_mini_code);
        qrCodeTab = view.findViewById(R.id.share_tv_qrcode);
        TextView tvEditOnlyQr = view.findViewById(R.id.share_tv_edit_only_qr);

        // The first selected tab follows the entity type. When its fetch completes, loadMiniPoster
        // checks this selection, so it has to be set before any load starts.
        selectView(ShareUtils.isMiniProgramShare(shareEntity) ? miniCodeTab : qrCodeTab);

        // Inflated detached; updatePromotionText adds it to posterLayout the first time it runs.
        messageLayout = (ConstraintLayout) getLayoutInflater().inflate(isRkApp ? R.layout.share_rk_view_message : R.layout.share_view_message, null);
        // Mini-program shares show the two-tab row and wire its edit button. Other shares show the
        // QR-only block and wire that block's edit text instead.
        if (ShareUtils.isMiniProgramShare(shareEntity)) {
            view.findViewById(R.id.cl_only_qr).setVisibility(View.GONE);
            view.findViewById(R.id.cl_qr_and_mini).setVisibility(View.VISIBLE);
            view.findViewById(R.id.share_tv_edit).setVisibility(wipeFlag ? View.GONE : View.VISIBLE);
            view.findViewById(R.id.share_view).setVisibility(wipeFlag ? View.GONE : View.VISIBLE);
            bindShareClick(editBtn);
            loadMiniPoster();
        } else {
            view.findViewById(R.id.cl_only_qr).setVisibility(View.VISIBLE);
            view.findViewById(R.id.cl_qr_and_mini_ll).setVisibility(wipeFlag ? View.GONE : View.VISIBLE);
            // This wipe-flag setting replaces the VISIBLE set two lines above, so a wipe hides the
            // QR-only block.
            view.findViewById(R.id.cl_only_qr).setVisibility(wipeFlag ? View.GONE : View.VISIBLE);
            view.findViewById(R.id.cl_qr_and_mini).setVisibility(View.GONE);
            bindShareClick(tvEditOnlyQr);
            loadPoster();
        }

        // RK builds show the single RK poster image in place of the scroll view and hide the tab
        // row, whichever branch ran above.
        if (isRkApp) {
            view.findViewById(R.id.cl_qr_and_mini_ll).setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            rkPosterImage.setVisibility(View.VISIBLE);
        } else {
            scrollView.setVisibility(View.VISIBLE);
            rkPosterImage.setVisibility(View.GONE);
        }

        // Promotion text that came with the entity is placed once the layout is about to draw.
        if (!TextUtils.isEmpty(promotion)) {
            updatePromotionText(promotion);
        }
        bindMiniCodeTab();
        bindQrCodeTab();

    }

    @SuppressLint("CheckResult")
    private void bindShareClick(View view) {
        if (view == null) {
            return;
        }
        // throttleFirst keeps the first click in each 400 ms window and drops the rest, so a
        // double tap opens one editor. The subscription ends at DESTROY.
        RxView.clicks(view)
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) {
                        showEditDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
    }

    @SuppressLint("CheckResult")
    private void bindMiniCodeTab() {
        if (miniCodeTab == null) {
            return;
        }
        RxView.clicks(miniCodeTab)
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) {
                        // A click on the tab that is already selected does nothing, so the image
                        // is not reloaded.
                        if (miniCodeTab.isSelected()) {
                            return;
                        }
                        miniCodeTab.setSelected(true);
                        qrCodeTab.setSelected(false);
                        loadMiniPoster();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
    }

    @SuppressLint("CheckResult")
    private void bindQrCodeTab() {
        if (qrCodeTab == null) {
            return;
        }
        RxView.clicks(qrCodeTab)
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) {
                        // Same rule as the mini tab: a click on the selected tab is ignored.
                        // Otherwise the selection moves first, then the poster loads.
                        if (qrCodeTab.isSelected()) {
                            return;
                        }
                        qrCodeTab.setSelected(true);
                        miniCodeTab.setSelected(false);
                        loadPoster();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
    }

    /**
     * Accepts null and only sets the given view as selected; the other tab is not touched.
     */
    private void selectView(View v) {
        if (v != null) {
            v.setSelected(true);
        }
    }

    @SuppressLint("CheckResult")
    private void showEditDialog() {
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }
        // If a fragment with this tag is already in the manager, nothing happens, so repeated
        // clicks cannot stack editors.
        Fragment fragment = fm.findFragmentByTag(EDIT_FRAGMENT_TAG);
        if (fragment == null) {
            // The fragment returned by G2 gets the current promotion and this subject. Each string
            // emitted into the subject updates the overlay and the promotion field, which
            // getContent and loadImageBytes read. The subscription is tied to this fragment's
            // DESTROY.
            PublishSubject<String> subject = PublishSubject.create();
            KwShareEditFragment.G2(promotion, subject).show(getFragmentManager(), EDIT_FRAGMENT_TAG);
            subject.compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String text) {
                            updatePromotionText(text);
                            promotion = text;
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {

                        }
                    });
        }
    }

    /**
     * The work waits for the next pre-draw pass so that posterLayout and rkPosterImage already
     * have measured sizes. The listener removes itself, so each call runs once.
     */
    private void updatePromotionText(String text) {
        posterLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                posterLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                // The message view is added only once; later calls find it again by the cl_message
                // id and reuse it.
                if (posterLayout.getViewById(R.id.cl_message) == null) {
                    posterLayout.addView(messageLayout);
                    messageLayout.setId(R.id.cl_message);
                }
                ImageView triangle = messageLayout.findViewById(R.id.share_iv_triangle);
                triangle.setColorFilter(getResources().getColor(R.color.share_FE86C5));
                if (promotionView == null) {
                    promotionView = messageLayout.findViewById(R.id.share_tv_promotion);
                }
                promotionView.setText(null);
                promotionView.setText(text);
                // Null or empty text hides the overlay instead of showing an empty bar.
                messageLayout.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);

                // Pins the overlay to the bottom, left and right of the poster container. In a
                // ConstraintLayout a width of 0 means match constraints, so non-RK overlays
                // stretch between the left and right anchors, while RK overlays take the measured
                // width of the poster image.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) messageLayout.getLayoutParams();
                layoutParams.bottomToBottom = isRkApp ? R.id.rk_share_layout : R.id.cl_pic;
                layoutParams.leftToLeft = isRkApp ? R.id.rk_share_layout : R.id.cl_pic;
                layoutParams.rightToRight = isRkApp ? R.id.rk_share_layout : R.id.cl_pic;
                layoutParams.width = isRkApp ? rkPosterImage.getMeasuredWidth() : 0;
                layoutParams.height = getResources().getDimensionPixelOffset(isRkApp ? R.dimen.share_rk_recommend : R.dimen.share_75dp);
                messageLayout.setLayoutParams(layoutParams);
                // Returning true lets this draw pass go ahead.
                return true;
            }
        });
    }

    @SuppressLint("CheckResult")
    private void loadPoster() {
        // A non-empty cache skips both the fetch and the loading indicator.
        byte[] temp = posterBytes;
        if (temp.length != 0) {
            showPosterImage(temp);
            return;
        }

        // The progress indicator is shown only when the host is a KidBaseActivity, and it is
        // hidden on both success and error.
        if (getActivity() instanceof KidBaseActivity) {
            ((KidBaseActivity) getActivity()).showLoadingProgress();
        }
        posterLoader.fetchPosterBytes("1", shareEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] bytes) {
                        // Caching the result means switching back to this tab shows it at once,
                        // with no new fetch.
                        posterBytes = bytes;
                        showPosterImage(bytes);
                        if (getActivity() instanceof KidBaseActivity) {
                            ((KidBaseActivity) getActivity()).hideLoadingProgress();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (getActivity() instanceof KidBaseActivity) {
                            ((KidBaseActivity) getActivity()).hideLoadingProgress();
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void loadMiniPoster() {
        byte[] temp = miniBytes;
        if (temp.length != 0) {
            showPosterImage(temp);
            return;
        }
        // Unlike loadPoster, this shows no progress indicator, and a failed fetch leaves the view
        // as it was.
        posterLoader.fetchPosterBytes("2", shareEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] bytes) {
                        miniBytes = bytes;
                        // The bytes are cached in any case, but they are shown only if the mini
                        // tab is still selected, since the user may have switched to the QR tab
                        // while the fetch ran.
                        if (miniCodeTab.isSelected()) {
                            showPosterImage(bytes);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
    }

    private void showPosterImage(byte[] bytes) {
        // RK builds draw into rkPosterImage; other builds draw into backImage.
        ImageView target = isRkApp ? rkPosterImage : backImage;
        ((RequestBuilder) Glide.with(getContext())
                .load(bytes)
                .placeholder(placeholderDrawable))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target_object, DataSource dataSource, boolean isFirstResource) {
                        if (target == null) {
                            return false;
                        }
                        final ImageView.ScaleType currentScaleType = target.getScaleType();
                        // FIT_XY stretches the drawable to the view bounds, so the height set
                        // below keeps the image undistorted.
                        if (currentScaleType != ImageView.ScaleType.FIT_XY) {
                            target.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        // fit the view height to the image's aspect ratio at the view's width
                        final ViewGroup.LayoutParams lp = target.getLayoutParams();
                        // Example: a 1000 px wide view with 20 px padding on each side and a
                        // 480x960 image gives viewWidth 960, factor 960/480 = 2.0, and height
                        // round(960 * 2.0) = 1920 plus the top and bottom padding.
                        final int viewWidth = target.getWidth() - target.getPaddingLeft() - target.getPaddingRight();
                        final float factor = viewWidth / (float) resource.getIntrinsicWidth();
                        final int viewHeight = Math.round(resource.getIntrinsicHeight() * factor) + target.getPaddingTop() + target.getPaddingBottom();
                        lp.height = viewHeight;
                        target.setLayoutParams(lp);
                        // Returning false lets Glide still put the drawable into the target
                        // itself.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target_object, boolean isFirstResource) {
                        // Returning false leaves the failure to Glide's default handling.
                        return false;
                    }
                })
                .into(target);
    }

    public boolean isNotMiniShare() {
        return !ShareUtils.isMiniProgramShare(shareEntity);
    }

    @Override
    public Observable<byte[]> loadImageBytes(final String shareType) {
        // On RK builds each call also starts a share report through trackShareEvent, separate from
        // the returned capture.
        if (isRkApp) {
            trackShareEvent(KwSharePosterOptionFragment.this, shareType, recommendFrom);
        }
        return Observable.just(isRkApp ? posterLayout : scrollView)
                .map(new Function<ViewGroup, byte[]>() {
                    @Override
                    public byte[] apply(ViewGroup viewGroup) {
                        int height = 0;
                        // with a promotion message, only the first child plus a margin is captured
                        if (isRkApp && !TextUtils.isEmpty(promotion) && viewGroup.getChildCount() > 1) {
                            // Example: a first child 1200 px tall with share_15dp resolving to 45
                            // px gives a 1245 px bitmap, and any children below it are left out.
                            height = viewGroup.getChildAt(0).getHeight() + getResources().getDimensionPixelSize(R.dimen.share_15dp);
                        } else {
                            // Otherwise the bitmap height is the sum of all child heights; a
                            // scroll view with one 2400 px child gives 2400.
                            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                                height += viewGroup.getChildAt(i).getHeight();
                            }
                        }
                        // createBitmap throws on a zero width or height, so the views must already
                        // be laid out. The exception then reaches the observable's error path.
                        Bitmap bitmap = Bitmap.createBitmap(viewGroup.getWidth(), height, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        // The white fill goes down first so that transparent areas of the views
                        // come out white in the bytes.
                        canvas.drawColor(Color.WHITE);
                        viewGroup.draw(canvas);
                        return ViewUtils.bitmapToBytes(bitmap, true);
                    }
                });
    }

    /**
     * Needs a non-null entity and must run before onViewCreated, because it sets every flag that
     * the view setup reads. Missing extras are treated as an empty Bundle, so recommendFrom falls
     * back to "" and wipeFlag to false.
     */
    public void setShareEntity(ShareEntity shareEntity) {
        this.shareEntity = shareEntity;
        Bundle extras = this.shareEntity.getExtras() == null ? new Bundle() : this.shareEntity.getExtras();
        isRkApp = TextUtils.equals(ShareState.getInstance().getAppCode(), "RKHY");
        recommendFrom = extras.getString("key_share_recommend_from_rk", "");
        this.wipeFlag = "1".equals(extras.getString("key_share_h5_wipe_flag", ""));
        this.promotion = this.shareEntity.getPromotion();

        // Preloaded image bytes fill the cache only for the entity's own version; the other
        // version starts empty and is fetched the first time its tab is shown.
        if (ShareUtils.isMiniProgramShare(this.shareEntity)) {
            miniBytes = this.shareEntity.getImageBytes();
        } else {
            posterBytes = this.shareEntity.getImageBytes();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * Returns the current promotion text, including any text entered through the edit fragment.
     */
    public String getContent() {
        return promotion;
    }


    @SuppressLint("CheckResult")
    private void trackShareEvent(final KwSharePosterOptionFragment fragment, final String shareType, final String recommendFrom) {
        // The report is delivered on the main thread after subscribing on the io scheduler, and
        // only for share types "5", "6" and "9". Errors are ignored.
        Observable.just(shareType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String content) throws Exception {
                        if (shareType.equals("5") || shareType.equals("6") || shareType.equals("9")) {
                            ShareUtils.reportRecommendShare(getContext(), fragment, recommendFrom, shareType);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }
}
