package com.daldenia.app.home.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinex.template.view.CmsViewListener;
import com.daldenia.app.home.R;
import com.daldenia.app.home.model.TabResListItemModel;
import com.daldenia.app.home.model.TabResListModel;
import com.daldenia.app.home.ui.view.cms.Cms4View7770000;

import org.json.JSONObject;

import java.util.List;

import cmsdata.CmsPageData;

/**
 * What the three home tab fragments (tabsphome, tabpophome, tabservicehome) share: reading the
 * tab's "tabInfo" argument and showing the tool groups the server returns for the tab.
 */
final class SpHomeModules {

    private SpHomeModules() {
    }

    /**
     * The tab's resource id from the "tabInfo" JSON the main screen passes (null without it). The
     * server returns the tools configured under this id.
     */
    static String tabResourceId(Bundle arguments) {
        return tabInfo(arguments, "resourceId");
    }

    /**
     * Shows the tab's own name as the title when the tab info carries one.
     */
    static void showTitle(TextView titleView, Bundle arguments) {
        String name = tabInfo(arguments, "resourceName");
        if (!TextUtils.isEmpty(name)) {
            titleView.setText(name);
        }
    }

    private static String tabInfo(Bundle arguments, String key) {
        String tabInfo = arguments == null ? null : arguments.getString("tabInfo");
        if (TextUtils.isEmpty(tabInfo)) {
            return null;
        }
        try {
            String value = new JSONObject(tabInfo).optString(key);
            return TextUtils.isEmpty(value) ? null : value;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Replaces the container's content with the tool groups.
     */
    static void showToolGroups(LinearLayout container, TabResListModel tools, CmsViewListener listener) {
        container.removeAllViews();
        addToolGroups(container, tools, listener);
    }

    /**
     * Adds one tool-group card (CMS module 7770000) per function group. Taps on a tool go to the
     * listener, which opens the tool's link. Without any group a short notice is shown instead.
     */
    static void addToolGroups(LinearLayout container, TabResListModel tools, CmsViewListener listener) {
        Context context = container.getContext();
        List<TabResListItemModel> groups = tools == null ? null : tools.getFunctions();
        if (groups == null || groups.isEmpty()) {
            TextView empty = new TextView(context);
            empty.setText(R.string.sp_home_tools_empty);
            empty.setGravity(Gravity.CENTER);
            empty.setPadding(0, 48, 0, 48);
            container.addView(empty, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            return;
        }
        for (int i = 0; i < groups.size(); i++) {
            TabResListItemModel group = groups.get(i);
            if (group == null) {
                continue;
            }
            // Selects the group's title colour, which cycles by position.
            group.indexInParentTools = i;
            Cms4View7770000 groupView = new Cms4View7770000(context);
            groupView.setCmsViewListener(listener);
            groupView.setData(group, (CmsPageData) null);
            container.addView(groupView);
        }
    }
}
