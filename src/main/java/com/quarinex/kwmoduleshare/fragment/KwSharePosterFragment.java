/*
 * Builds a share poster from a ShareEntity and hands it to the share flow as image bytes through
 * the ShareBuilder.ImageFetcher contract. setShareEntity (called by newInstance) must run before
 * onCreate, where init reads the entity. onViewCreated then fills the title, promotion, price
 * text, labels, product image and a code image. The code image is either a mini code fetched over
 * the network or a QR code generated from the link, and each is cached in a field so switching
 * tabs reuses it. Tab clicks, MiniModeConfig events and the edit dialog all change that shared
 * view state on the main thread.
 */
package com.quarinex.kwmoduleshare.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.quarinex.component.base.KidBaseFragment;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.function.net.NetServiceFactory;
import com.quarinex.component.util.CommonUtils;
import com.quarinex.kwmoduleshare.LabelSpan;
import com.quarinex.kwmoduleshare.R;
import com.quarinex.kwmoduleshare.ShareState;
import com.quarinex.kwmoduleshare.ShareUtils;
import com.quarinex.kwmoduleshare.model.ShareEntity;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.network2.ReportApi;
import app.config.MiniModeConfig;
import app.share3.ShareBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Poster page whose laid-out posterLayout is rendered to bytes when the share flow asks for the
 * image.
 */
public class KwSharePosterFragment extends KidBaseFragment implements ShareBuilder.ImageFetcher {
    /**
     * Tag of the edit dialog; showEditDialog looks it up so at most one dialog is open at a time.
     */
    private static final String TAG_EDIT_FRAGMENT = "tag_share_fragment_edit";
    /**
     * A subText that starts with this price sign gets its first character drawn at a smaller
     * absolute size.
     */
    private static final String PRICE_SYMBOL = "\u00a5";
    private static final String LABEL_SEPARATOR = ",";
    private ShareEntity shareEntity;
    private ViewGroup posterLayout;
    private ConstraintLayout rootLayout;
    private TextView promotionView;//营销语
    private TextView miniCodeTab;//小程序码
    private TextView qrCodeTab;//二维码
    private View editView;//编辑按钮
    private ImageView qrCodeImage;//二维码
    private ImageView triangleImage;
    /**
     * Response bytes of the mini code request; once non-empty they are reused instead of repeating
     * the request.
     */
    private byte[] miniCodeBytes;
    /**
     * QR bitmap generated from the link; it is regenerated only when null or recycled.
     */
    private Bitmap qrCodeBitmap;
    /**
     * Current promotion text, taken from the entity and replaced by every string the edit dialog
     * emits, so a reopened dialog starts from the latest text.
     */
    private String promotion;//营销文案
    /**
     * True when the app code equals "RKHY" or the extras carry share_copy_flag "1"; it shrinks the
     * image, shrinks the price sign, hides the code tabs and makes loadImageBytes send the
     * recommend message.
     */
    public boolean rkhyMode;
    private String recommendMessage;
    public boolean wipeFlag;// true 时隐藏编辑按钮和 share_view

    /**
     * Runs in onCreate after setShareEntity, so it can override the mode and message chosen there.
     */
    private void init() {
        if (shareEntity != null) {
            promotion = shareEntity.getPromotion();

            Bundle extras = shareEntity.getExtras();
            // With the copy flag the recommend text is rebuilt from title and promotion, replacing
            // the value read from key_share_recommend_from_rk.
            if (extras != null && TextUtils.equals("1", extras.getString("share_copy_flag"))) {
                rkhyMode = true;
                recommendMessage = buildRecommendText();
            }
        }
    }

    /**
     * Sets the entity directly on the instance rather than through arguments, so it lives only on
     * this object.
     */
    public static KwSharePosterFragment newInstance(ShareEntity shareEntity) {
        KwSharePosterFragment kwShareFragment = new KwSharePosterFragment();
        kwShareFragment.setShareEntity(shareEntity);
        return kwShareFragment;
    }

    /**
     * The entity must be non-null because its extras are read at once; missing extras are treated
     * as an empty Bundle, so both keys fall back to "".
     */
    public void setShareEntity(ShareEntity shareEntity) {
        this.shareEntity = shareEntity;
        Bundle bundle = this.shareEntity.getExtras();
        if (null == bundle) {
            bundle = new Bundle();
        }
        // First guess at the mode; init may still turn it on later from share_copy_flag.
        rkhyMode = TextUtils.equals(ShareState.getInstance().getAppCode(), "RKHY");
        recommendMessage = bundle.getString("key_share_recommend_from_rk", "");
        wipeFlag = "1".equals(bundle.getString("key_share_h5_wipe_flag", ""));
    }

    private void selectView(View view) {
        if (view != null) {
            view.setSelected(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.share_fragment_poster, container, false);
    }

    /**
     * Binds all poster content, then the code image, then the tab selection, then the click
     * streams.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        posterLayout = view.findViewById(R.id.share_sv_layout);
        rootLayout = view.findViewById(R.id.share_cl_root);
        view.findViewById(R.id.share_iv_avatar).setVisibility(View.GONE);
        view.findViewById(R.id.share_tv_sub_title).setVisibility(View.GONE);
        TextView tvTitle = view.findViewById(R.id.share_tv_title);
        bindTitle(tvTitle);
        // inited is true when the promotion is empty, and then the promotion text and the triangle
        // are both hidden.
        boolean inited = TextUtils.isEmpty(promotion);
        TextView tvPromotion = view.findViewById(R.id.share_tv_promotion);
        promotionView = tvPromotion;
        bindPromotion(tvPromotion, inited);

        TextView tvExt = view.findViewById(R.id.share_tv_ext);
        bindSubText(tvExt);
        bindPriceLabel((TextView) view.findViewById(R.id.share_tv_price_label));
        bindPromotionLabels(view.findViewById(R.id.share_tv_promotion_label1),
                view.findViewById(R.id.share_tv_promotion_label2), tvTitle, tvExt);
        bindImage((ImageView) view.findViewById(R.id.share_iv_image));
        qrCodeImage = view.findViewById(R.id.share_iv_qr_code);
        // The code image arrives through a main-thread observeOn, so its callback runs only after
        // this method returns and the tab selection below is already set.
        loadCodeImage();
        triangleImage = view.findViewById(R.id.share_iv_triangle);
        triangleImage.setColorFilter(getResources().getColor(R.color.share_FE86C5));
        triangleImage.setVisibility(inited ? View.GONE : View.VISIBLE);
        editView = view.findViewById(R.id.share_tv_edit);
        if (editView != null) {
            editView.setVisibility(wipeFlag ? View.GONE : View.VISIBLE);
        }
        if (view.findViewById(R.id.share_view) != null) {
            view.findViewById(R.id.share_view).setVisibility(wipeFlag ? View.GONE : View.VISIBLE);
        }
        miniCodeTab = view.findViewById(R.id.share_tv_mini_code);
        qrCodeTab = view.findViewById(R.id.share_tv_qrcode);

        // The tab of the code that loadCodeImage showed starts selected.
        selectView(hasMiniCode() ? miniCodeTab : qrCodeTab);
        // In this mode the whole QR and mini code block is hidden, so the tabs are never used.
        if (rkhyMode) {
            view.findViewById(R.id.cl_qr_and_mini_ll).setVisibility(View.GONE);
        }

        bindMiniCodeClick();
        bindQrCodeClick();
        bindEditClick();
    }

    private void bindPromotion(TextView tvPromotion, boolean inited) {
        tvPromotion.setText(promotion);
        tvPromotion.setVisibility(inited ? View.GONE : View.VISIBLE);
    }

    /**
     * Chooses a default drawable, or a Glide load from bigIcon, icon or iconBytes in that order.
     */
    private void bindImage(ImageView ivImage) {
        if (shareEntity == null || (TextUtils.isEmpty(shareEntity.getIcon()) && shareEntity.getIconBytes() == null)) {
            ivImage.setImageResource(R.drawable.share_icon_image_default);
        } else {
            String icon = TextUtils.isEmpty(shareEntity.getBigIcon()) ? shareEntity.getIcon() : shareEntity.getBigIcon();
            BaseRequestOptions request = null;
            // request is never null here: reaching the else branch means icon is non-empty or
            // iconBytes is non-null. The image is center-cropped into a square of 231dp in
            // rkhyMode, else 310dp.
            if (!TextUtils.isEmpty(icon)) {
                request = Glide.with(ivImage.getContext()).load(ShareUtils.getImageUrl(icon));
            } else if (shareEntity.getIconBytes() != null) {
                request = Glide.with(ivImage.getContext()).load(shareEntity.getIconBytes());
            }
            ((RequestBuilder) request.diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.share_icon_image_default)
                    .centerCrop().override(getResources().getDimensionPixelOffset(rkhyMode ? R.dimen.share_231dp : R.dimen.share_310dp),
                    getResources().getDimensionPixelOffset(rkhyMode ? R.dimen.share_231dp : R.dimen.share_310dp))).into(ivImage);
        }
    }

    /**
     * An empty subText leaves tvExt with whatever the layout gives it.
     */
    private void bindSubText(TextView tvExt) {
        String subText = shareEntity.getSubText();
        if (TextUtils.isEmpty(subText)) {
            return;
        }
        if (!subText.startsWith(PRICE_SYMBOL)) {
            tvExt.setText(subText);
        } else {
            // For example "¥39.9" keeps its text but span 0..1 draws only "¥" at 10dp in rkhyMode
            // or 12dp otherwise.
            SpannableStringBuilder builder = new SpannableStringBuilder(subText);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(rkhyMode ? R.dimen.share_10dp : R.dimen.share_12dp));
            builder.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvExt.setText(builder);
        }
    }

    /**
     * A non-empty label is prepended to the title and styled with LabelSpan.
     */
    private void bindTitle(TextView tvTitle) {
        String label = shareEntity.getLabel();
        if (TextUtils.isEmpty(label)) {
            tvTitle.setText(shareEntity.getTitle());
        } else {
            LabelSpan sapn = new LabelSpan(getActivity());
            String source = label + shareEntity.getTitle();
            SpannableStringBuilder builder = new SpannableStringBuilder(source);
            // The span covers exactly the label prefix: label "New" and title "Book" give
            // "NewBook" with the span on 0..3.
            builder.setSpan(sapn, 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(builder);
        }
    }

    /**
     * The parameter receives the price label view; it stays hidden unless share_price_label is
     * non-empty.
     */
    private void bindPriceLabel(TextView tvTitle) {
        if (shareEntity == null || shareEntity.getExtras() == null) {
            return;
        }
        Bundle bundle = shareEntity.getExtras();
        String priceLabel = bundle.getString("share_price_label");
        if (TextUtils.isEmpty(priceLabel)) {
            return;
        }
        tvTitle.setText(priceLabel);
        tvTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Callers pass the title as tvSub and the ext text as tvSub2, whose margins are the ones
     * changed below.
     */
    private void bindPromotionLabels(TextView tvTitle1, TextView tvTitle2, TextView tvSub, TextView tvSub2) {
        if (shareEntity == null || shareEntity.getExtras() == null) {
            return;
        }
        Bundle bundle = shareEntity.getExtras();
        String promotionLabel = bundle.getString("share_promotion_label");
        if (TextUtils.isEmpty(promotionLabel)) {
            return;
        }
        // String.split drops trailing empties: "a,b" shows both labels, "a" only the first, ",b"
        // only the second with need false, and "," yields length 0 and returns.
        String[] promotions = promotionLabel.split(LABEL_SEPARATOR);
        if (promotions.length == 0) {
            return;
        }
        boolean need = false;
        if (!TextUtils.isEmpty(promotions[0])) {
            tvTitle1.setVisibility(View.VISIBLE);
            tvTitle1.setText(promotions[0]);
            need = true;
        }
        if (promotions.length >= 2) {
            if (!TextUtils.isEmpty(promotions[1])) {
                tvTitle2.setVisibility(View.VISIBLE);
                tvTitle2.setText(promotions[1]);
            }
        }

        // 第一个标签显示时，调整标题与副标题的间距
        if (need) {
            // The set is cloned from the current root constraints so only the two margins change
            // when applied.
            ConstraintSet set = new ConstraintSet();
            set.clone(rootLayout);
            // Called before applyTo so the margin change is animated on rootLayout.
            TransitionManager.beginDelayedTransition(rootLayout);
            set.setMargin(tvSub.getId(), ConstraintSet.TOP,
                    getResources().getDimensionPixelOffset(R.dimen.share_10dp));
            set.setMargin(tvSub2.getId(), ConstraintSet.BOTTOM,
                    getResources().getDimensionPixelOffset(R.dimen.share_10dp));
            set.applyTo(rootLayout);
        }
    }

    /** The mini code is used only when user name, path, scene and page are all non-empty. */
    private boolean hasMiniCode() {
        return !TextUtils.isEmpty(shareEntity.getUserName()) && !TextUtils.isEmpty(shareEntity.getPath()) && !TextUtils.isEmpty(shareEntity.getScene()) && !TextUtils.isEmpty(shareEntity.getPage());
    }

    private void loadCodeImage() {
        // Without a mini code the QR code of the link is shown. A JSONException leaves the code
        // image empty.
        if (hasMiniCode()) {
            try {
                loadMiniCode();
            } catch (JSONException e) {
            }
        } else {
            loadQrCode();
        }
    }

    /**
     * Registers for EventBus before init so MiniModeConfig events reach onEventMainThread for the
     * whole fragment life.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
    }

    /**
     * In rkhyMode the recommend message is sent first, then the poster is drawn when the returned
     * Observable is subscribed.
     */
    @Override
    public Observable<byte[]> loadImageBytes(String shareCode) {
        if (rkhyMode) {
            sendRecommend(this, shareCode, recommendMessage);
        }
        return Observable.just(posterLayout).map(new Function<ViewGroup, byte[]>() {
            @Override
            public byte[] apply(ViewGroup viewGroup) {
                // The bitmap height is the sum of the child heights, e.g. children of 300 and 120
                // px give 420 px, at the full layout width.
                int height = 0;
                for (int i = 0; i < posterLayout.getChildCount(); i++) {
                    height += posterLayout.getChildAt(i).getHeight();
                }
                Bitmap bitmap = Bitmap.createBitmap(posterLayout.getWidth(), height, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(bitmap);
                // The canvas is filled white first so transparent parts of the poster come out
                // white.
                c.drawColor(Color.WHITE);
                posterLayout.draw(c);
                return CommonUtils.bitmapToBytes(bitmap, true);
            }
        });
    }

    /**
     * Tapping the QR tab selects it, clears the mini tab and shows the QR code.
     */
    @SuppressLint("CheckResult")
    private void bindQrCodeClick() {
        if (qrCodeTab == null) {
            return;
        }
        // throttleFirst ignores taps within 400 ms of the last accepted one, and the stream is
        // disposed at DESTROY.
        RxView.clicks(qrCodeTab).throttleFirst(400, TimeUnit.MILLISECONDS).
                compose(KwSharePosterFragment.this.<Object>bindUntilEvent(FragmentEvent.DESTROY)).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Tapping the tab that is already selected does nothing, so the image is
                        // not reloaded.
                        if (!qrCodeTab.isSelected()) {
                            qrCodeTab.setSelected(true);
                            miniCodeTab.setSelected(false);
                            loadQrCode();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * Returns the title (via safeText) plus a newline and the promotion when the promotion is
     * non-empty; with no entity it returns "".
     */
    private String buildRecommendText() {
        if (shareEntity == null) {
            return "";
        }
        String label = shareEntity.getTitle();
        String promotion = shareEntity.getPromotion();

        StringBuilder builder = new StringBuilder();
        builder.append(CommonUtils.safeText(label));
        if (!TextUtils.isEmpty(promotion)) {
            builder.append("\n");
            builder.append(promotion);
        }

        return builder.toString();
    }

    /**
     * Opens the promotion edit dialog on a throttled tap of the edit button, if the layout has
     * one.
     */
    @SuppressLint("CheckResult")
    private void bindEditClick() {
        if (editView == null) {
            return;
        }
        RxView.clicks(editView).throttleFirst(400, TimeUnit.MILLISECONDS).
                compose(KwSharePosterFragment.this.<Object>bindUntilEvent(FragmentEvent.DESTROY)).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        showEditDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * Same throttled tab logic as the QR tab; a JSONException from loadMiniCode reaches the empty
     * error consumer.
     */
    @SuppressLint("CheckResult")
    private void bindMiniCodeClick() {
        if (miniCodeTab == null) {
            return;
        }
        RxView.clicks(miniCodeTab).throttleFirst(400, TimeUnit.MILLISECONDS).
                compose(KwSharePosterFragment.this.<Object>bindUntilEvent(FragmentEvent.DESTROY)).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!miniCodeTab.isSelected()) {
                            miniCodeTab.setSelected(true);
                            qrCodeTab.setSelected(false);
                            loadMiniCode();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * Returns without showing anything when there is no FragmentManager or the dialog is already
     * shown.
     */
    @SuppressLint("CheckResult")
    private void showEditDialog() {
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return;
        }
        if (manager.findFragmentByTag(TAG_EDIT_FRAGMENT) != null) {
            return;
        }
        // The subject is the only channel from the edit dialog back here; each emitted string
        // updates the poster.
        PublishSubject<String> subject = PublishSubject.create();
        KwShareEditFragment.newInstance(promotion, subject).show(getFragmentManager(), TAG_EDIT_FRAGMENT);
        subject.compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // An empty string hides the promotion text and the triangle together,
                        // matching the inited rule in onViewCreated.
                        promotionView.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                        promotionView.setText(s);
                        triangleImage.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);

                        promotion = s;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * Generates the QR code on the io thread, or reuses the cached bitmap, and always puts it in
     * qrCodeImage.
     */
    @SuppressLint("CheckResult")
    private void loadQrCode() {
        if (qrCodeImage == null) {
            return;
        }
        // The QR code is a square of 80dp encoding shareEntity.getLink().
        Observable<Bitmap> observable = qrCodeBitmap == null || qrCodeBitmap.isRecycled() ?
                Observable.just(shareEntity.getLink()).map(new Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(String url) throws Exception {
                        return ShareUtils.createQrCode(url,
                                getResources().getDimensionPixelOffset(R.dimen.share_80dp),
                                getResources().getDimensionPixelOffset(R.dimen.share_80dp));
                    }
                })
                : Observable.just(qrCodeBitmap);
        // bindToLifecycle drops the result when the fragment leaves the matching lifecycle state
        // before it arrives.
        observable.compose(bindToLifecycle()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) {
                        qrCodeBitmap = bitmap;
                        qrCodeImage.setImageBitmap(bitmap);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * Uses cached bytes or POSTs {"page", "scene"} as JSON to the URL from getMiniCodeUrl; the
     * JSONException can only come from building that body, before anything is sent.
     */
    @SuppressLint("CheckResult")
    private void loadMiniCode() throws JSONException {
        if (qrCodeImage == null) {
            return;
        }
        // Empty cached bytes count as missing, so the request is made again.
        Observable<byte[]> observable = (miniCodeBytes != null && miniCodeBytes.length > 0) ?
                Observable.just(miniCodeBytes) :
                NetServiceFactory.create(ReportApi.class).submit(ShareUtils.getMiniCodeUrl(shareEntity.getExtras()),
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                new JSONObject().put("page", shareEntity.getPage())
                                        .put("scene", shareEntity.getScene()).toString())).map(new Function<ResponseBody, byte[]>() {
                    @Override
                    public byte[] apply(ResponseBody response) throws Exception {
                        return response.bytes();
                    }
                });
        observable.compose(bindToLifecycle()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] bytes) {
                        miniCodeBytes = bytes;
                        // The bytes are cached in any case but shown only if the mini tab is still
                        // selected, so a late response does not replace a QR code the user
                        // switched to.
                        if (miniCodeTab.isSelected()) {
                            Glide.with(getActivity())
                                    .asBitmap().load(miniCodeBytes).into(qrCodeImage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * EventBus handler, registered in onCreate and unregistered in onDestroy. It switches the code
     * image and the tab selection by mini mode.
     */
    public void onEventMainThread(MiniModeConfig config) {
        if (config == null) {
            return;
        }
        // Any exception, including JSONException from loadMiniCode, is swallowed and the selection
        // is left as it was.
        try {
            // The tab flags are set right after the load starts; the mini code callback runs later
            // on the main thread and sees the mini tab selected.
            if (config.isMini()) {
                loadMiniCode();
                miniCodeTab.setSelected(true);
                qrCodeTab.setSelected(false);
            } else {
                loadQrCode();
                qrCodeTab.setSelected(true);
                miniCodeTab.setSelected(false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends the recommend text only for channel codes "5", "6" and "9"; other codes do nothing.
     */
    @SuppressLint("CheckResult")
    private void sendRecommend(KwSharePosterFragment fragment, String channel_code, String recommend) {
        // subscribeOn io with observeOn main means the check and the send both run on the main
        // thread, after the current main-thread work.
        Observable.just(channel_code).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // channel_code is compared with equals on its own value, so a null code
                        // throws inside accept and the empty error consumer swallows it.
                        if (channel_code.equals("5") || channel_code.equals("6") || channel_code.equals("9")) {
                            ShareUtils.sendRecommendMessage(getContext(), fragment, recommend, channel_code);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }
}
