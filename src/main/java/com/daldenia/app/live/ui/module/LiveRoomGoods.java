/*
 * Describes one product shown in a live room as a serializable bean, with nested extension, cover
 * image and activity types. findCurrentAct walks act_list in order and returns the first activity
 * whose start and end strings, parsed as epoch seconds, bracket the current time. getTypeName
 * derives a display label from obj_type and obj_sub_type, and for obj_type 3 also from the
 * sku_type of obj_extend. isActiveState turns the string active flag into a boolean. The remaining
 * members only get and set fields.
 */
package com.daldenia.app.live.ui.module;

import app.log.Logger;

import model.BaseModel;

import util.CollectionUtils;

import java.io.Serializable;
import java.util.List;

/**
 * @描述：直播间商品实体
 */

public class LiveRoomGoods implements BaseModel, Serializable {
    private int goods_id;//商品id
    private int obj_type;//商品类型
    private int obj_sub_type;
    private String obj_id;
    private String obj_name;
    private long obj_price;
    private boolean top;
    private int slot;//位置
    /**
     * Kept as a string; isActiveState reads it as a boolean that is true only for "true" in any
     * letter case.
     */
    private String active;
    private ObjExtend obj_extend;
    private List<ActListModel> act_list;//活动信息

    /**
     * currentAct1 and currentAct2 are read and written only through their accessors.
     * findCurrentAct neither reads nor stores them, so a caller that wants the current activity
     * kept here must set it itself.
     */
    private ActListModel currentAct1;
    private ActListModel currentAct2;

    /**
     * Returns null early when CollectionUtils reports act_list empty, and also when no entry is
     * live now. Entries are checked in list order and the first match wins, so overlapping windows
     * resolve to the earlier entry. The window is half-open: with start 100 and end 200, a now of
     * 100 or 150 matches, but 200 does not.
     */
    public ActListModel findCurrentAct(){
        if(CollectionUtils.isEmpty(act_list)){
            return null;
        }

        for(int i=0; i < act_list.size(); i++){

            ActListModel act = getAct_list().get(i);
            // activity times are compared in seconds
            long now = System.currentTimeMillis()/1000;
            // The defaults of 0 make a failed parse skip the entry. Start is parsed first, so if
            // either parse throws, end is left at 0. A null string also throws and is caught.
            // Since now < 0 cannot hold, that entry never matches.
            long start=0,end=0;
            try {
                start = Long.parseLong(act.getStart_time());
                end = Long.parseLong(act.getEnd_time());
            }catch (Exception e){
                Logger.error("findCurrentAct",e);
            }
            if(now >= start && now < end){
                // Logs the zero-based index of the matching entry.
                Logger.debug(String.format("命中%s个",i));
                return act;
            }

        }
        return null;

    }

    public int getGoods_id() {
        return goods_id;
    }

    public int getObj_type() {
        return obj_type;
    }

    public String getObj_id() {
        return obj_id;
    }

    public long getObj_price() {
        return obj_price;
    }

    public boolean isTop() {
        return top;
    }

    public int getSlot() {
        return slot;
    }

    public String getActive() {
        return active;
    }

    /**
     * Calling equalsIgnoreCase on the literal makes a null active yield false instead of throwing.
     */
    public boolean isActiveState() {
        return "true".equalsIgnoreCase(active);
    }

    public ObjExtend getObj_extend() {
        return obj_extend;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setObj_type(int obj_type) {
        this.obj_type = obj_type;
    }

    public int getObj_sub_type() {
        return obj_sub_type;
    }

    public void setObj_sub_type(int obj_sub_type) {
        this.obj_sub_type = obj_sub_type;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }

    public void setObj_price(long obj_price) {
        this.obj_price = obj_price;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setObj_extend(ObjExtend obj_extend) {
        this.obj_extend = obj_extend;
    }

    public String getObj_name() {
        return obj_name;
    }

    public void setObj_name(String obj_name) {
        this.obj_name = obj_name;
    }

    public List<ActListModel> getAct_list() {
        return act_list;
    }

    public void setAct_list(List<ActListModel> act_list) {
        this.act_list = act_list;
    }

    public ActListModel getCurrentAct1() {
        return currentAct1;
    }

    public void setCurrentAct1(ActListModel currentAct1) {
        this.currentAct1 = currentAct1;
    }
    public ActListModel getCurrentAct2() {
        return currentAct2;
    }

    public void setCurrentAct2(ActListModel currentAct2) {
        this.currentAct2 = currentAct2;
    }

    /**
     * Extra product data nested under obj_extend. getTypeName reads its sku_type, and the prices
     * here are longs with no conversion in this class.
     */
    public static class ObjExtend implements BaseModel, Serializable {
        private String text;
        private String link;
        private int task_type;
        private String token;
        private List<CoverImage> cover_img;
        private String act_link;
        private List<String>  tag_list;
        private long sku_type;
        private String spu_id;
        private long original_price;
        private long com;
        private long referPrice;
        private long referPriceMax;
        private String bar_code;

        public interface ObjExtendConstants{
            int VALUE_ZERO = 0;
            int VALUE_ONE = 1;
        }
        public List<CoverImage> getCover_img() {
            return cover_img;
        }

        public void setCover_img(List<CoverImage> cover_img) {
            this.cover_img = cover_img;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getTask_type() {
            return task_type;
        }

        public void setTask_type(int task_type) {
            this.task_type = task_type;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getAct_link() {
            return act_link;
        }

        public void setAct_link(String act_link) {
            this.act_link = act_link;
        }

        public List<String> getTag_list() {
            return tag_list;
        }

        public void setTag_list(List<String> tag_list) {
            this.tag_list = tag_list;
        }

        public void setOriginal_price(long original_price) {
            this.original_price = original_price;
        }

        public void setCom(long com) {
            this.com = com;
        }

        public void setSku_type(long sku_type) {
            this.sku_type = sku_type;
        }

        public long getSku_type() {
            return sku_type;
        }

        public String getSpu_id() {
            return spu_id;
        }

        public void setSpu_id(String spu_id) {
            this.spu_id = spu_id;
        }

        public long getOriginal_price() {
            return original_price;
        }

        public long getCom() {
            return com;
        }

        public long getReferPrice() {
            return referPrice;
        }

        public void setReferPrice(long referPrice) {
            this.referPrice = referPrice;
        }

        public long getReferPriceMax() {
            return referPriceMax;
        }

        public void setReferPriceMax(long referPriceMax) {
            this.referPriceMax = referPriceMax;
        }

        public String getBar_code() {
            return bar_code;
        }

        public void setBar_code(String bar_code) {
            this.bar_code = bar_code;
        }
    }

    /**
     * Width, height and url of one image in ObjExtend.cover_img.
     */
    public static class CoverImage implements BaseModel, Serializable {
        private int height;
        private int width;
        private String url;

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Each check is a separate if, so a later match would overwrite an earlier one. The five
     * obj_type 1 checks test distinct sub types and the last needs obj_type 3, so at most one can
     * hold. Returns the empty string when none match, e.g. obj_type 1 with sub type 2, or obj_type
     * 2 with any sub type.
     */
    public String getTypeName(){
        String str = "";
        if(getObj_type() == 1 && getObj_sub_type()== 10){
            str="秒杀";
        }


        if(getObj_type() == 1 && getObj_sub_type()== 11){
            str="特卖";
        }

        if(getObj_type() == 1 && getObj_sub_type()== 12){
            str="预售";
        }

        if(getObj_type() == 1 && getObj_sub_type()== 3){
            str="拼团";
        }

        if(getObj_type() == 1 && getObj_sub_type()== 1){
            str="砍价";
        }

        // This branch dereferences obj_extend, so obj_extend must be non-null whenever obj_type is
        // 3. A sku_type of 1 leaves the label empty. Any other value, including the default 0,
        // gives the label.
        if(getObj_type() == 3 && getObj_extend().getSku_type()!= 1){
            str="妈咪精选";
        }
        return str;
    }


    /**
     * One entry of act_list. Times and prices are kept as strings. findCurrentAct parses
     * start_time and end_time with Long.parseLong, so values with fractions or any non-integer
     * text make the entry never match.
     */
    public static class ActListModel implements BaseModel,Serializable{
        private String title;
        private String start_time;
        private String end_time;
        /**
         * Unlike ObjExtend.original_price, which is a long, the activity prices here are strings,
         * and this class never parses them.
         */
        private String original_price;
        private String gold_card_price;

        private String floor_price;

        public String getTitle() {
            return title;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getGold_card_price() {
            return gold_card_price;
        }

        public String getFloor_price() {
            return floor_price;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public void setGold_card_price(String gold_card_price) {
            this.gold_card_price = gold_card_price;
        }

        public void setFloor_price(String floor_price) {
            this.floor_price = floor_price;
        }
    }



}
