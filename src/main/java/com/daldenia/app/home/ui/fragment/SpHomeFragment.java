/*
 * Builds the sales home screen from two LiveData values of SpHomeViewModel, the CMS data and the
 * tool groups. A change to either calls render, which empties the content column and rebuilds it
 * from both current values. The tool groups are added once, at the first tool module in the CMS
 * list, or after all modules when the list has none. Target modules become Cms4View52001 cards,
 * and other module types produce no view. Pull-to-refresh and first load both go through the view
 * model's request, and the card's period switch arrives on the event bus between onCreate and
 * onDestroy.
 */
package com.daldenia.app.home.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.template.CmsData;
import com.quarinex.template.model.CmsModel;
import com.daldenia.app.home.R;
import com.daldenia.app.home.databinding.SpHomeLayoutBinding;
import com.daldenia.app.home.events.ChangeTargetTypeEvent;
import com.daldenia.app.home.model.TabResListItemModel;
import com.daldenia.app.home.model.TabResListModel;
import com.daldenia.app.home.model.cms.Cms4Model52001;
import com.daldenia.app.home.ui.mvvm.viewmodel.SpHomeViewModel;
import com.daldenia.app.home.ui.view.cms.Cms4View52001;

import router.Route;

/**
 * Sales home tab (tabsphome): the CMS page (cached copy first, then the server's) with the
 * employee-target card (module 52001), and the tool groups configured for the tab, placed where
 * the page has its tool module (7770000) or at the end. The card's this/last-month switch
 * arrives as ChangeTargetTypeEvent and reloads the targets.
 */
@Route(path = "tabsphome")
public class SpHomeFragment extends SpTabFragment<SpHomeLayoutBinding, SpHomeViewModel> {

    @Override
    Class<SpHomeViewModel> viewModelClass() {
        return SpHomeViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sp_home_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check keeps a second register call off an instance that is already registered.
        if (!EventBusHelper.isRegistered(this)) {
            EventBusHelper.register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops card events from reaching a fragment that is
        // being torn down.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        SpHomeModules.showTitle(getBinding().tvTitle, getArguments());
        getBinding().refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh passes false where the first load in bindData passes true.
                viewModel().getRequest().fetchHomeData(false);
            }
        });
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // Both observers call the same render, so the order in which CMS data and tools arrive
        // does not matter; each arrival redraws with whatever both values hold then.
        viewModel().getCmsData().observe(this, new Observer<CmsData>() {
            @Override
            public void onChanged(CmsData cmsData) {
                render();
            }
        });
        viewModel().getToolsData().observe(this, new Observer<TabResListModel>() {
            @Override
            public void onChanged(TabResListModel tools) {
                render();
            }
        });
        viewModel().getAllRequestFinish().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean finished) {
                // The spinner stops on any notification, whatever the Boolean value.
                getBinding().refreshLayout.setRefreshing(false);
            }
        });
        // Skipping the fetch when CMS data is already held means a recreated view renders the held
        // values through the observers instead of loading again.
        if (viewModel().getCmsData().getValue() == null) {
            viewModel().getRequest().fetchHomeData(true);
        }
    }

    /**
     * Rebuilds the page from the current CMS data and tools.
     */
    private void render() {
        LinearLayout container = getBinding().llContent;
        // render runs on every change, so the column is emptied first; without this the modules
        // would pile up.
        container.removeAllViews();
        CmsData cmsData = viewModel().getCmsData().getValue();
        TabResListModel tools = viewModel().getToolsData().getValue();
        // Tracks whether the tool groups were placed, so repeated tool modules add them only once.
        boolean toolsShown = false;
        if (cmsData != null && cmsData.getList() != null) {
            for (Object module : cmsData.getList()) {
                if (module instanceof TabResListItemModel) {
                    // The page's tool module marks where the tab's tool groups go.
                    if (!toolsShown) {
                        SpHomeModules.addToolGroups(container, tools, this);
                        toolsShown = true;
                    }
                } else if (module instanceof Cms4Model52001) {
                    Cms4View52001 targetView = new Cms4View52001(container.getContext());
                    targetView.setCmsViewListener(this);
                    // The card gets the module's data and null as the second argument.
                    targetView.setData((CmsModel) module, null);
                    container.addView(targetView);
                }
            }
        }
        // Example: a list with only a target module gives the card followed by the tools, and a
        // list of [target, tool, tool] gives the card then the tools once. With no CMS data the
        // tools alone are shown, and with neither value the column stays empty.
        if (!toolsShown && tools != null) {
            SpHomeModules.addToolGroups(container, tools, this);
        }
    }

    /**
     * From the employee-target card: 1 shows this month, anything else last month.
     */
    public void onEventMainThread(ChangeTargetTypeEvent event) {
        // The switch is ignored until CMS data has loaded.
        if (event == null || viewModel().getCmsData().getValue() == null) {
            return;
        }
        // The event's target type is passed through unchanged to reload the targets.
        viewModel().getRequest().changeTargetType(event.getTargetType());
    }
}
