/*
 * Settings screen with three tappable rows. The password row routes to the "lsupdate" page. The
 * cache row asks for confirmation, then clears the cache. The version row shows the current
 * version name and starts an update check when tapped. Clearing runs as a one-item RxJava chain:
 * the work happens on an io thread, then the result switches to the main thread, where a toast
 * reports success or failure. The title bar gets the same gradient and back-press setup as other
 * pages.
 */
package com.daldenia.app.mine.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quarinex.component.util.cache.CacheUtils;

import com.quarinex.cms.config.CmsConfig;
import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.common.base.BSBaseView;
import com.quarinex.common.dialog.BaseConfirmDialog;
import com.quarinex.common.update.UpdateManager;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.router.Router;
import com.daldenia.app.mine.R;
import com.daldenia.app.mine.mvp.TLRSettingContract;
import com.daldenia.app.mine.mvp.TlRSettingPresenter;

import config.AppConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import callback.ConfirmCallback;

import router.Route;

@Route(path = "setpage")
public class TLRSettingActivity extends BSBaseActivity<TLRSettingContract.View, TLRSettingContract.Presenter> implements TLRSettingContract.View {
    /**
     * Filled once in initView with the version label text; nothing else writes to it in this
     * class.
     */
    private TextView versionView;

    private void showClearCacheDialog() {
        BaseConfirmDialog.newInstance("是否清除缓存?", true, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                // The emitted string only triggers the chain, and map ignores its value.
                // subscribeOn(Schedulers.io()) keeps the cache deletion and config reload off the
                // main thread.
                Observable.just("清除缓存").subscribeOn(Schedulers.io())
                        .map(new Function<String, Boolean>() {
                            @Override
                            public Boolean apply(String s) throws Exception {
                                CacheUtils.clearCache(activity);
                                // Runs only after clearCache has returned, so the CMS config is
                                // initialised again against the already-cleared cache.
                                CmsConfig.getInstance().init(activity);
                                return true;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                showToast("清除缓存成功");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                showToast("清除缓存失败");
                            }
                        });
            }

            // Cancelling does no work, so the cache stays as it was.
            @Override
            public void onCancel() {

            }
        }).show(getSupportFragmentManager(), "cache_dialog");
    }

    private void initTitleBar() {
        TitleBarLayout tblTitle = findViewById(R.id.tbl_title);
        StatusBarHelper.setTitleBarGradient(this, tblTitle, R.drawable.titlebar_gradient_bg, true);
        TitleBarUtils.setupTitleBarBackPress(tblTitle, this, "设置", null, true);
    }

    @Override
    public TLRSettingContract.Presenter createPresenter() {
        return new TlRSettingPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(@Nullable View view) {
        initTitleBar();
        findViewById(R.id.rl_modify_psd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the "lsupdate" route with this activity as the starting context.
                Router.getInstance().build("lsupdate").navigation(TLRSettingActivity.this);
            }
        });

        findViewById(R.id.rl_clear_cache).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearCacheDialog();
            }
        });
        versionView = findViewById(R.id.tv_version);
        // Shows the version name from AppConfig after a fixed label, e.g. "版本号：" followed by the
        // name.
        versionView.setText("版本号：" + AppConfig.getVersionName());
        findViewById(R.id.ll_version).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs activity to be a BSBaseView. If it is not, tapping the version
                // row does nothing.
                if (activity instanceof BSBaseView) {
                    UpdateManager.loadUpdate((BSBaseView) activity, true, true);
                }
            }
        });
    }
}
