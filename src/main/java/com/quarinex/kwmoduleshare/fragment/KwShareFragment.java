/*
 * Shows a bottom-anchored share dialog whose slots are filled from a list of ShareChannel objects
 * taken from a ShareConfig, and carries a tapped channel's share through to a result.
 * setShareParamBox must run before onCreate, because onCreate dismisses the dialog when the entity
 * or channel list is still null. A tap goes bindClick → performShare → doShare, which chains
 * prepareEntity, buildShareEntity and fetchShareKey on the io scheduler and then calls the
 * channel's tryShare on the main thread. The channel reports back through the ShareCallback
 * methods here, which push result codes into resultSubject and close the dialog. Once a share key
 * is fetched it is cached in shareKey and reused by later taps.
 */
package com.quarinex.kwmoduleshare.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sharechannel.ShareCallback;
import app.sharechannel.ShareChannel;

import app.share2.ShareConfig;
import app.share3.ShareBuilder;

import com.jakewharton.rxbinding2.view.RxView;
import com.quarinex.component.dialog.KidDialogFragment;
import com.quarinex.component.util.ViewUtils;
import com.quarinex.kwmoduleshare.R;
import com.quarinex.kwmoduleshare.ShareUtils;
import app.share.PosterShareChannel;
import com.quarinex.kwmoduleshare.model.ShareEntity;
import com.trello.rxlifecycle2.android.FragmentEvent;

import sharekey.ShareKeyRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * @describe 分享功能入口，由此入口进行分发到不同回调。
 */
public class KwShareFragment extends KidDialogFragment implements ShareCallback {


    /**
     * Receives 1 on success or completion (followed by onComplete), 2 on cancel and 3 on failure;
     * it may be null, and every emit is guarded.
     */
    public PublishSubject<Integer> resultSubject;


    public ShareConfig shareParamBox;
    public DialogInterface.OnDismissListener dismissListener;

    public List<ShareChannel> channels;

    public ShareEntity shareEntity;

    public ShareBuilder.ShareDataSource keyProvider;
    public ShareBuilder.ShareCallback clickListener;

    public ShareKeyRepository keyLoader;


    /**
     * Cached share key, filled by fetchShareKey and read by buildShareEntity and tryShare; once it
     * is non-empty, later fetches skip the provider and the loader.
     */
    public String shareKey;


    /**
     * The config is applied immediately, so the fields are in place before onCreate checks them.
     */
    public static KwShareFragment create(ShareConfig builder) {
        KwShareFragment fragment = new KwShareFragment();
        fragment.setShareParamBox(builder);
        return fragment;
    }

    private void setClickListener(ShareBuilder.ShareCallback clickListener) {
        this.clickListener = clickListener;
    }


    private void setKeyProvider(ShareBuilder.ShareDataSource keyProvider) {
        this.keyProvider = keyProvider;
    }


    private void setChannels(List<ShareChannel> channels) {
        this.channels = channels;
    }

    private void setPublishSubject(PublishSubject<Integer> resultSubject) {
        this.resultSubject = resultSubject;
    }

    private void setShareEntity(ShareEntity bizBuilder) {

        Bundle bundle = bizBuilder.getExtras() == null ? new Bundle() : bizBuilder.getExtras();

        this.shareEntity = bizBuilder;
    }

    /**
     * Hook that lets a subclass load extra data into the entity before the key is attached; the
     * base passes the entity through unchanged.
     */
    public Observable<ShareEntity> prepareEntity(ShareChannel channel, ShareEntity bizBuilder) {
        return Observable.just(bizBuilder);
    }


    @SuppressLint("CheckResult")
    public void bindClick(View view, final ShareChannel channel) {
        // throttleFirst passes the first click and drops any others in the next 400 ms, so a
        // double tap starts one share; the subscription ends at DESTROY, and click errors are
        // ignored.
        RxView.clicks(view).throttleFirst(400, TimeUnit.MILLISECONDS).
                compose(this.<Object>bindUntilEvent(FragmentEvent.DESTROY)).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        performShare(channel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Overridable entry for a tapped channel; KwShareOpenFragment overrides it to wait for a
     * header or footer toggle.
     */
    public void performShare(ShareChannel channel) {
        doShare(channel);
    }

    @SuppressLint("CheckResult")
    private void doShare(final ShareChannel channel) {
        // Entity preparation and key loading run on the io scheduler and tryShare runs on the main
        // thread; any error in the chain is dropped silently, so a failing step means nothing
        // happens on the tap.
        prepareEntity(channel, shareEntity).
                flatMap(entity -> KwShareFragment.this.buildShareEntity(channel, entity)).
                compose(bindUntilEvent(FragmentEvent.DESTROY)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(entity -> {
                    // This fragment is passed both as host and as the ShareCallback; a true return
                    // is reported through notifyResult, while the actual outcome arrives later
                    // through the callback methods.
                    if (channel.tryShare(KwShareFragment.this,
                            shareParamBox,
                            shareKey,
                            KwShareFragment.this)) {
                        notifyResult(channel);
                    }
                }, throwable -> {

                });


    }

    private Observable<ShareEntity> buildShareEntity(final ShareChannel channel, final ShareEntity bizBuilder) {

        // A key error becomes ViewUtils.safeString(null), so the entity is still built and shared
        // without a fetched key.
        return fetchShareKey().
                onErrorReturn(new Function<Throwable, String>() {
                    @Override
                    public String apply(Throwable throwable) throws Exception {
                        return ViewUtils.safeString(null);
                    }
                }).
                map(new Function<String, ShareEntity>() {
                    @Override
                    public ShareEntity apply(String key) throws Exception {


                        // The entity is changed in place, and it is the same object held in
                        // shareEntity, so these edits stay on it. Poster channels keep an empty
                        // title instead of getting the default.
                        if (TextUtils.isEmpty(bizBuilder.getTitle()) &&
                                !(channel instanceof PosterShareChannel)) {
                            bizBuilder.setTitle(bizBuilder.getDefaultTitle());
                        }
                        if (TextUtils.isEmpty(bizBuilder.getContent())) {
                            bizBuilder.setContent(bizBuilder.getDefaultContent());
                        }


                        String link = bizBuilder.getLink();
                        // Link and path get the hserecomkey parameter only when the emitted key is
                        // non-empty; the appended value is the shareKey field, which this class's
                        // fetchShareKey sets to the same value before emitting it.
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(link)) {
                            bizBuilder.setLink(ViewUtils.appendParam(link, "hserecomkey", shareKey));
                        }

                        String path = bizBuilder.getPath();
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(path)) {
                            bizBuilder.setPath(ViewUtils.appendParam(path, "hserecomkey", shareKey));
                        }

                        // share scene
                        String scene = bizBuilder.getScene();
                        if (!TextUtils.isEmpty(scene)) {
                            // A scene containing the $K$ placeholder has it replaced with the
                            // emitted key through ShareUtils; any other non-empty scene gets
                            // shareKey appended instead.
                            if (scene.contains("$K$")) {
                                bizBuilder.setScene(ShareUtils.replaceSceneKey(scene, key));
                            } else {
                                bizBuilder.setScene(ShareUtils.appendSceneKey(scene, shareKey));
                            }
                        }


                        return bizBuilder;
                    }
                });

    }

    public void initViews(View view) {
        // Passes the share_45dp size for the icons; both subclasses ignore this argument in their
        // bindChannels overrides.
        bindChannels(view, channels, getResources().getDimensionPixelSize(R.dimen.share_45dp));
    }

    /**
     * 加载分享唯一key
     * <p>
     * 计算顺序:
     * <p>1.从ShareEntity的extras中读取key，读取到则返回
     * <p>2.ShareParamBox传入keyProvider,使用keyProvider加载key
     * <p>3.否则使用keyLoader加载key.出错时也得到返回值
     */
    public Observable<String> fetchShareKey() {
        String key = "key_share_share_key";
        // The extras are looked up only while no key is cached; a null entity or null extras is
        // read as an empty Bundle, and a missing entry gives "", which sends the method on to the
        // provider.
        if (TextUtils.isEmpty(shareKey)) {
            Bundle extra = shareEntity != null && shareEntity.getExtras() != null ?
                    shareEntity.getExtras() : new Bundle();
            shareKey = extra.getString(key, "");
        }

        if (!TextUtils.isEmpty(shareKey)) {
            return Observable.just(shareKey);
        }


        Observable<String> observable = null;

        //using keyProvider
        if (keyProvider != null) {
            // Only non-empty entity fields go into the request map. This branch reads shareEntity
            // without a null check, so it requires the entity to be set.
            Map<String, String> shareParams = new HashMap<>(16);
            if (!TextUtils.isEmpty(shareEntity.getTitle())) {
                shareParams.put("share_key_title", shareEntity.getTitle());
            }
            if (!TextUtils.isEmpty(shareEntity.getLink())) {
                shareParams.put("share_key_link", shareEntity.getLink());
            }
            if (!TextUtils.isEmpty(shareEntity.getLinkId())) {
                shareParams.put("share_key_link_id", shareEntity.getLinkId());
            }
            if (!TextUtils.isEmpty(shareEntity.getLinkType())) {
                shareParams.put("share_key_link_type", shareEntity.getLinkType());
            }
            if (!TextUtils.isEmpty(shareEntity.getSecondType())) {
                shareParams.put("share_key_second_type", shareEntity.getSecondType());
            }
            observable = keyProvider.fetchData(shareParams);
        }

        // Falls back to keyLoader when there is no provider or the provider returned null;
        // keyLoader is built in onCreate, so this path relies on onCreate having run. The flatMap
        // delays loadKey until subscription.
        if (observable == null) {
            observable = Observable.just(shareEntity).flatMap(new Function<ShareEntity, ObservableSource<String>>() {
                @Override
                public ObservableSource<String> apply(ShareEntity builder) throws Exception {
                    return keyLoader.loadKey(builder);
                }
            });
        }

        // Errors become ViewUtils.safeString(null), and whatever value comes out, the fallback
        // included, is cached in shareKey; if it is non-empty, later calls return it at the early
        // check above.
        return observable.
                onErrorReturn(new Function<Throwable, String>() {
                    @Override
                    public String apply(Throwable throwable) throws Exception {
                        return ViewUtils.safeString(null);
                    }
                }).
                map(new Function<String, String>() {
                    @Override
                    public String apply(String key) throws Exception {
                        shareKey = key;
                        return key;
                    }
                });
    }


    /**
     * Success and completion both emit 1 and complete the subject, so a PublishSubject drops any
     * later cancel or fail emission; only success shows a toast.
     */
    @Override
    public void onShareSuccess() {
        ShareUtils.showToast(getActivity(), getString(R.string.share_share_success));
        if (resultSubject != null) {
            resultSubject.onNext(1);
            resultSubject.onComplete();
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onShareComplete() {
        if (resultSubject != null) {
            resultSubject.onNext(1);
            resultSubject.onComplete();
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onCancelRequest() {
        // Closes the dialog without emitting any result.
        dismissAllowingStateLoss();
    }

    @Override
    public void onShareCancel() {
        // Cancel and failure emit without completing or dismissing, so the dialog stays open and a
        // later success can still be reported on the same subject.
        if (resultSubject != null) {
            resultSubject.onNext(2);
        }
    }

    @Override
    public void onShareFail() {
        ShareUtils.showToast(getActivity(), getString(R.string.share_share_fail));
        if (resultSubject != null) {
            resultSubject.onNext(3);
        }
    }

    public void bindChannels(View parent, List<ShareChannel> channels, int w) {
        // Eight fixed slots; each cast assumes the id resolves to a TextView.
        TextView[] tvIcons = new TextView[]{
                (TextView) parent.findViewById(R.id.share_tv_share_one),
                (TextView) parent.findViewById(R.id.share_tv_share_two),
                (TextView) parent.findViewById(R.id.share_tv_share_three),
                (TextView) parent.findViewById(R.id.share_tv_share_four),
                (TextView) parent.findViewById(R.id.share_tv_share_five),
                (TextView) parent.findViewById(R.id.share_tv_share_six),
                (TextView) parent.findViewById(R.id.share_tv_share_seven),
                (TextView) parent.findViewById(R.id.share_tv_share_eight),
        };

        // Only the first eight channels get a slot: 10 channels fill slots 0–7, while 3 fill slots
        // 0–2 and leave the rest as the layout defines them. channels must be non-null here.
        int size = Math.min(8, channels.size());
        for (int i = 0; i < size; i++) {
            final ShareChannel channel = channels.get(i);
            tvIcons[i].setText(channel.getTitle());
            // getTitle and getIcon return resource ids. Bounds are set because
            // setCompoundDrawables draws at the drawable's existing bounds, here w by w pixels
            // above the text.
            Drawable drawable = getResources().getDrawable(channel.getIcon());
            drawable.setBounds(0, 0, w, w);
            tvIcons[i].setCompoundDrawables(null, drawable, null, null);

            bindClick(tvIcons[i], channel);
        }

        View llLayout = parent.findViewById(R.id.ll_share_layout);
        if (llLayout != null) {
            // ll_share_layout shows only when more than four channels are bound: 5 channels give
            // VISIBLE, 4 give GONE.
            llLayout.setVisibility(size > 4 ? View.VISIBLE : View.GONE);
        }

        // The cancel view is optional in the layout, and tapping it dismisses without any result
        // emission.
        View cancel = parent.findViewById(R.id.share_tv_share_cancel);
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                }
            });
        }
    }

    public void notifyResult(ShareChannel channel) {
        // Skips the listener when there is none or when the channel's title id is not positive,
        // since getString needs a valid resource id.
        if (clickListener != null && channel.getTitle() > 0) {
            String title = getString(channel.getTitle());
            clickListener.onResult(channel.getChannel(), title);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No-frame bottom theme; KwShareLongBitmapFragment resets the style after this call.
        setStyle(KidDialogFragment.STYLE_NO_FRAME, R.style.ShareTheme_Dialog_Bottom);

        // keyLoader needs a Context, so it is built here and not in create; the fallback path of
        // fetchShareKey depends on it.
        keyLoader = new ShareKeyRepository(getContext());

        // The config reaches the fragment only through setShareParamBox, so an instance created
        // without it closes itself here.
        if (shareEntity == null || channels == null) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //获取Dialog所在的窗口
        Window window = dialog.getWindow();
        if (window != null) {
            //获取窗口的属性
            WindowManager.LayoutParams params = window.getAttributes();
            // Anchors the dialog window to the bottom edge.
            params.gravity = Gravity.BOTTOM;
            //将属性设置给窗口
            dialog.onWindowAttributesChanged(params);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.share_fragment_share, container, true);

        // Sets the minimum width to the screen width so the sheet spans the display.
        rootView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels);

        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Forwards every dismiss, including those from the callbacks above, to the listener after
        // the base handling.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Channels are bound here because bindChannels looks up the slot views in the created
        // view.
        initViews(view);
    }

    /**
     * Copies each part of the config into its own field and then keeps the config itself, which
     * tryShare receives. KwShareLongBitmapFragment overrides this to pick up its child fragment.
     */
    public void setShareParamBox(ShareConfig shareParamBox) {
        setChannels(shareParamBox.getChannels());
        setShareEntity(shareParamBox.getShareEntity());
        setPublishSubject(shareParamBox.getResultSubject());
        setKeyProvider(shareParamBox.getKeyProvider());
        setClickListener(shareParamBox.getClickListener());

        this.shareParamBox = shareParamBox;
    }
}
