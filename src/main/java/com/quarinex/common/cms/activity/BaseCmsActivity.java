package com.quarinex.common.cms.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinex.cms.config.CmsConfig;
import com.quarinex.common.net.host.HostUrls;
import com.quarinex.component.R;
import com.quarinex.component.base.KidBaseActivity;
import com.quarinex.component.internal.KWInternal;
import com.quarinex.template.CmsData;
import com.quarinex.template.CmsDataParser2;
import com.quarinex.template.KWTemplate;
import com.quarinex.template.model.CmsModel;
import com.quarinex.template.view.CmsView;
import com.quarinex.template.view.CmsViewListener;
import com.quarinex.template.view.ImageSizeType;
import com.daldenia.component.util.image.ImageLoader2;

import java.lang.reflect.Type;

import cmsapi.CmsMapper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * CMS module page (route sqmodule). Loads the published CMS page that the "pageId" extra names
 * (a full URL, or a page name under the CMS host's publish/999/), and shows its title and its
 * modules in page order, each in the view registered for its type code (KWTemplate). A tap on a
 * module opens its link through the router. Without a page, or when it fails to load, a notice is
 * shown.
 */
public class BaseCmsActivity extends KidBaseActivity implements CmsViewListener {

    public static final String KEY_PAGE_ID = "pageId";

    private String pageId;

    private TextView titleView;

    private TextView emptyView;

    private LinearLayout container;

    private Disposable disposable;

    @Override
    public int bindLayoutId() {
        return R.layout.cms_activity_base;
    }

    @Override
    public void initData(Bundle bundle, Bundle savedInstanceState) {
        pageId = bundle == null ? null : bundle.getString(KEY_PAGE_ID);
    }

    @Override
    public void initView(View contentView) {
        titleView = contentView.findViewById(R.id.cms_page_title);
        emptyView = contentView.findViewById(R.id.cms_page_empty);
        container = contentView.findViewById(R.id.cms_page_container);
        contentView.findViewById(R.id.cms_page_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        if (TextUtils.isEmpty(pageId)) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        disposable = CmsConfig.getInstance().observeRefresh(pageUrl(pageId), new CmsMapper<CmsData>() {
                    @Override
                    public Type getType() {
                        return CmsData.class;
                    }

                    @Override
                    public CmsData map(String content) {
                        return CmsDataParser2.parse(content);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPage, throwable -> emptyView.setVisibility(View.VISIBLE));
    }

    /** A full URL as it is; a page name as the CMS host's published file. */
    static String pageUrl(String pageId) {
        if (pageId.startsWith("http")) {
            return pageId;
        }
        return String.format(HostUrls.publishUrl, pageId + ".json");
    }

    private void showPage(CmsData data) {
        if (!TextUtils.isEmpty(data.getPageData().getTitle())) {
            titleView.setText(data.getPageData().getTitle());
        }
        container.removeAllViews();
        for (CmsModel model : data.getList()) {
            View view = newModuleView(this, model);
            if (view instanceof CmsView) {
                ((CmsView) view).setCmsViewListener(this);
                ((CmsView) view).setData(model, data.getPageData());
                container.addView(view);
            }
        }
        emptyView.setVisibility(container.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /** The view registered for the module's type code, or null when none is or it cannot be made. */
    private static View newModuleView(Context context, CmsModel model) {
        Class<? extends View> type = KWTemplate.getModuleView(String.valueOf(model.getModuleId()));
        if (type == null) {
            return null;
        }
        try {
            return type.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    @Override
    public void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onCmsReportEvent(Object data, int index, String title, String link, String scene) {
    }

    @Override
    public void onCmsViewClickListener(CmsModel model, String link, boolean isDepend) {
        if (link != null) {
            KWInternal.getInstance().getRouter().kwOpenRouter(this, link);
        }
    }

    @Override
    public void onCmsViewDisplayImage(ImageView imageView, String imgUrl, ImageSizeType imageSizeType, int visibility) {
        if (imageView != null) {
            ImageLoader2.displayImage(imgUrl, imageView);
        }
    }
}
