/*
 * Launches the product chooser activity and hands the chosen products back to the caller. A
 * Builder collects the tabs to show, the already-selected products and a maximum count, and build
 * stores their references in a ProductPoolApi. open packs these into Intent extras under the
 * ExtraKeys names. It also adds a result receiver through which the chosen list comes back under
 * LIST_KEY. The receiver reaches the callback through a weak reference, so a callback that has
 * been garbage collected is skipped. TabConfig pairs each tab key with a display name.
 */
package com.daldenia.component.productpool.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.daldenia.component.productpool.model.ProductInfo;
import com.daldenia.component.productpool.model.TabModel;
import com.daldenia.component.productpool.ui.activity.ProductPoolChooseProductActivity;
import com.daldenia.component.ui.WeakRefResultReceiver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ProductPoolApi {
    private ArrayList<TabModel> showTabs;
    private ArrayList<ProductInfo> selectedList;
    private int maxCount;

    public interface Callback2 {
        void onProductsSelected(List<Object> data);
    }

    /**
     * Null tab or selected lists are left out of the Intent. maxCount is always sent, and it is 0
     * when setMaxCount was never called.
     */
    public void open(Context from, final Callback2 callback) {
        Intent i = new Intent(from, ProductPoolChooseProductActivity.class);
        if (showTabs != null) {
            // TabModel items travel as Parcelables. The selected list below goes as a Serializable
            // ArrayList, and the result is read back the same way.
            i.putParcelableArrayListExtra(ExtraKeys.TAB_KEY, showTabs);
        }
        if (selectedList != null) {
            i.putExtra(ExtraKeys.LIST_KEY, selectedList);
        }
        i.putExtra(ExtraKeys.MAX_COUNT_KEY, maxCount);
        WeakRefResultReceiver<Callback2> finisherReceiver = new WeakRefResultReceiver<Callback2>(callback) {
            @Override
            public void onResultReceived(int resultCode, Bundle resultData, WeakReference<Callback2> ref) {
                // When the result has no Bundle, or its Bundle lacks LIST_KEY, the callback is
                // never called.
                if (resultData == null) {
                    return;
                }
                ArrayList list = (ArrayList) resultData.getSerializable(ExtraKeys.LIST_KEY);
                // ref.get() is null once the callback has been collected, and the result is then
                // dropped.
                Callback2 target = ref.get();
                if (list != null && target != null) {
                    target.onProductsSelected(list);
                }
            }
        };
        i.putExtra(ExtraKeys.FINISHER_KEY, finisherReceiver);
        from.startActivity(i);
    }

    /**
     * Only references are stored, so later changes made to the same list objects are seen by open.
     */
    private ProductPoolApi(Builder b) {
        showTabs = Builder.showTabsOf(b);
        selectedList = Builder.selectedListOf(b);
        maxCount = Builder.maxCountOf(b);
    }

    public static class Builder {
        private ArrayList<TabModel> showTabs;
        private ArrayList<ProductInfo> selectedList;
        private int maxCount;

        /**
         * These raw-typed static accessors are used by the private ProductPoolApi constructor to
         * read the Builder's fields.
         */
        public static ArrayList showTabsOf(Builder b) {
            return b.showTabs;
        }

        public static ArrayList selectedListOf(Builder b) {
            return b.selectedList;
        }

        public static int maxCountOf(Builder b) {
            return b.maxCount;
        }

        public ProductPoolApi build() {
            return new ProductPoolApi(this);
        }

        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public Builder setSelectedList(ArrayList<ProductInfo> selectedList) {
            this.selectedList = selectedList;
            return this;
        }

        public Builder setShowTabs(ArrayList<TabModel> showTabs) {
            this.showTabs = showTabs;
            return this;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public ArrayList<ProductInfo> getSelectedList() {
            return selectedList;
        }

        public ArrayList<TabModel> getShowTabs() {
            return showTabs;
        }
    }

    public interface ExtraKeys {
        String TAB_KEY = "key_tab";
        String LIST_KEY = "key_list";
        String MAX_COUNT_KEY = "key_max_count";
        String FINISHER_KEY = "key_finisher";
    }

    public enum TabConfig {
        TAB_BD("tab_bd","店内商品"),
        TAB_b_FX("tab_b_fx","分销商品"),
        TAB_B_FX("tab_B_fx","分销商品"),
        TAB_PT("tab_pt","平台商品"),
        TAB_PT_ALL("tab_pt_all","平台商品"),
        TAB_PT_NEW("tab_pt_new","平台商品"),
        TAB_MKT("tab_mkt","营销工具"),
        TAB_SERV("tab_serv","服务项目"),
        TAB_SP_OP("tab_sp_op","直播商品");

        private String tab;
        private String tabName;

        TabConfig(String tab, String tabName) {
            this.tab = tab;
            this.tabName = tabName;
        }

        public String getTab() {
            return tab;
        }

        public String getTabName() {
            return tabName;
        }

        /**
         * The setters mutate the shared enum constant itself and return it. A changed key or name
         * is therefore seen by every later user of that constant in the process.
         */
        public TabConfig setTab(String tab) {
            this.tab = tab;
            return this;
        }

        public TabConfig setTabName(String tabName) {
            this.tabName = tabName;
            return this;
        }
    }
}
