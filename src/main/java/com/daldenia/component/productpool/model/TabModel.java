/*
 * Describes one tab by a command string, a title and a Bundle of arguments, and can be passed as a
 * Parcelable. The nested Builder turns a ProductPoolApi.TabConfig plus an optional skuFlag into a
 * TabModel, copying the tab and tab name into cmd and title and putting skuFlag into a fresh
 * Bundle under the key "skuFlag". Parceling writes and reads the fields in one order: cmd, title,
 * args.
 */
package com.daldenia.component.productpool.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.daldenia.component.productpool.api.ProductPoolApi;

public class TabModel implements Parcelable {
    private String cmd;
    private String title;
    private Bundle args;

    public TabModel() {
    }

    public TabModel setArgs(Bundle args) {
        this.args = args;
        return this;
    }

    public TabModel setCmd(String cmd) {
        this.cmd = cmd;
        return this;
    }

    public Bundle getArgs() {
        return args;
    }

    public String getCmd() {
        return cmd;
    }

    /**
     * Static setter that assigns the field and returns the value just stored; Builder.build uses
     * these rather than the chained instance setters.
     */
    public static String assignCmd(TabModel inst, String value) {
        return inst.cmd = value;
    }

    public String getTitle() {
        return title;
    }

    public TabModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public static String assignTitle(TabModel inst, String value) {
        return inst.title = value;
    }

    public static Bundle assignArgs(TabModel inst, Bundle value) {
        return inst.args = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cmd);
        dest.writeString(this.title);
        dest.writeBundle(this.args);
    }

    /**
     * Reads fields in the order writeToParcel wrote them; reordering either side shifts every
     * later value.
     */
    public TabModel(Parcel in) {
        this.cmd = in.readString();
        this.title = in.readString();
        this.args = in.readBundle();
    }

    public static final Creator<TabModel> CREATOR = new Creator<TabModel>() {
        @Override
        public TabModel createFromParcel(Parcel source) {
            return new TabModel(source);
        }

        @Override
        public TabModel[] newArray(int size) {
            return new TabModel[size];
        }
    };

    public static class Builder {
        private ProductPoolApi.TabConfig tabConfig;

        private String skuFlag;

        public TabModel build() {
            // setTabConfig must be called first: with tabConfig still null, tabConfig.getTab()
            // throws NullPointerException.
            TabModel object = new TabModel();
            TabModel.assignCmd(object, tabConfig.getTab());
            TabModel.assignTitle(object, tabConfig.getTabName());
    
            Bundle args = new Bundle();
                    // skuFlag is stored even when null, under the same key that
                    // ProductPoolBDProductPresenter reads from its bundle.
                    args.putString("skuFlag", skuFlag);
                    TabModel.assignArgs(object, args);

            return object;
        }

        public Builder setSkuFlag(String skuFlag) {
            this.skuFlag = skuFlag;
            return this;
        }

        public Builder setTabConfig(ProductPoolApi.TabConfig tabConfig) {
            this.tabConfig = tabConfig;
            return this;
        }

        public ProductPoolApi.TabConfig getTabConfig() {
            return tabConfig;
        }
    }
}
