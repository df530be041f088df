/*
 * Wraps one goods response for a live room. It holds the goods list, a separate display-queue
 * list, the integers in active_list, an Activity configuration with bag_display, a sub type and a
 * version string. All members are plain accessors with no logic. Both lists hold LiveRoomGoods, so
 * findCurrentAct and getTypeName apply to their entries.
 */
package com.daldenia.app.live.ui.module;

import model.BaseModel;

import java.io.Serializable;
import java.util.List;

public class LiveRoomGoodsNew implements BaseModel, Serializable {
    private List<Integer> active_list;

    private Activity activity;
    //活动配置
    public static class Activity implements BaseModel,Serializable {
        /**
         * An int flag whose values are not interpreted anywhere in this class.
         */
        private int bag_display;

        public int getBag_display() {
            return bag_display;
        }

        public void setBag_display(int bag_display) {
            this.bag_display = bag_display;
        }
    }

    //商品
    private List<LiveRoomGoods> list;
    //展示队列
    private List<LiveRoomGoods> parent_list;

    private int activity_sub_type;

    /**
     * Kept as a string; nothing here compares or parses versions.
     */
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<Integer> getActive_list() {
        return active_list;
    }

    public void setActive_list(List<Integer> active_list) {
        this.active_list = active_list;
    }

    public List<LiveRoomGoods> getList() {
        return list;
    }

    public void setList(List<LiveRoomGoods> list) {
        this.list = list;
    }

    public List<LiveRoomGoods> getParent_list() {
        return parent_list;
    }

    public void setParent_list(List<LiveRoomGoods> parent_list) {
        this.parent_list = parent_list;
    }

    public int getActivity_sub_type() {
        return activity_sub_type;
    }

    public void setActivity_sub_type(int activity_sub_type) {
        this.activity_sub_type = activity_sub_type;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
