/*
 * Shows the publish form's action buttons and passes each click to the presenter. There are three
 * button groups, and updateVisibility shows at most one of them based on the topic's id and
 * status. The save-type actions (publish, draft and the two edit saves) run only from the
 * callback, while the other two buttons call the presenter directly. setPresenter must be called
 * before the first click, and inflateView before updateVisibility.
 */
package com.daldenia.app.officialaccounts.ui.view.editlayout;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.PermissionUtils;
import com.daldenia.app.officialaccounts.model.TopicModel;
import com.daldenia.app.officialaccounts.ui.mvp.LKOfficialAccountPublishContract;
import com.daldenia.component.officialaccounts.R;

public class PublishOperationLayout {
    private Context context;
    /**
     * Read when a button is clicked, not when it is wired, so it may be set after inflateView.
     */
    private LKOfficialAccountPublishContract.Presenter presenter;
    private LinearLayout createLayout;
    private LinearLayout upLayout;
    private LinearLayout downLayout;

    public PublishOperationLayout(Context context) {
        this.context = context;
    }

    /**
     * Passing root attaches the layout to it, and the lookups search root.
     */
    public void inflateView(ViewGroup root) {
        View target = LayoutInflater.from(context).inflate(getLayoutId(), root);
        createLayout = target.findViewById(R.id.ll_create);
        upLayout = target.findViewById(R.id.ll_up);
        downLayout = target.findViewById(R.id.ll_down);
        createLayout.findViewById(R.id.tv_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save-type buttons go through presenter.onActionSelected. The presenter call
                // they make sits in onGranted(), and onDenied() is left empty.
                presenter.onActionSelected(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        presenter.publish();
                    }

                    @Override
                    public void onDenied() {

                    }
                });
            }
        });

        // Same gated flow as publish, ending in saveAsDraft.
        createLayout.findViewById(R.id.tv_draft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onActionSelected(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        presenter.saveAsDraft();
                    }

                    @Override
                    public void onDenied() {

                    }
                });
            }
        });

        // Calls the presenter directly, with no permission step, unlike the save button next to
        // it.
        upLayout.findViewById(R.id.tv_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onEditDone();
            }
        });

        // The up and down groups both save through presenter.edit().
        upLayout.findViewById(R.id.tv_up_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onActionSelected(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        presenter.edit();
                    }

                    @Override
                    public void onDenied() {

                    }
                });
            }
        });

        // The down group's main button calls the presenter's onBackPressed.
        downLayout.findViewById(R.id.tv_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onBackPressed();
            }
        });

        downLayout.findViewById(R.id.tv_down_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onActionSelected(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        presenter.edit();
                    }

                    @Override
                    public void onDenied() {

                    }
                });
            }
        });
    }

    /**
     * An empty topic id shows the create group whatever the status. With an id, status 1 shows up
     * and status 2 shows down, and any other status hides all three. bean must not be null.
     */
    public void updateVisibility(TopicModel bean) {
        if (TextUtils.isEmpty(bean.getTopic_id())) {
            createLayout.setVisibility(View.VISIBLE);
            upLayout.setVisibility(View.GONE);
            downLayout.setVisibility(View.GONE);
            return;
        }
        // Past the first return the id is known to be non-empty, so only the status decides.
        if (!TextUtils.isEmpty(bean.getTopic_id()) && bean.getStatus() == 1) {
            createLayout.setVisibility(View.GONE);
            upLayout.setVisibility(View.VISIBLE);
            downLayout.setVisibility(View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(bean.getTopic_id()) && bean.getStatus() == 2) {
            createLayout.setVisibility(View.GONE);
            upLayout.setVisibility(View.GONE);
            downLayout.setVisibility(View.VISIBLE);
            return;
        }
        createLayout.setVisibility(View.GONE);
        upLayout.setVisibility(View.GONE);
        downLayout.setVisibility(View.GONE);
    }

    public int getLayoutId() {
        return R.layout.lk_official_account_publish_operation_layout;
    }

    public void setPresenter(LKOfficialAccountPublishContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
