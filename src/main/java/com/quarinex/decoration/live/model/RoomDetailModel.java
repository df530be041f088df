/*
 * Holds a version string and a list of GoodsBean items, each with an id, name, price, type codes,
 * a slot number and an extension object typed by LSChooseMarketItemEvent.
 * LiveDecorationRequestModel reuses GoodsBean for its own list, so a change to GoodsBean's fields
 * changes both models.
 */
package com.quarinex.decoration.live.model;

import com.quarinex.common.event.LSChooseMarketItemEvent;

import model.BaseModel;

import java.util.List;

public class RoomDetailModel implements BaseModel {
    private String version;
    private List<GoodsBean> list;

    public String getVersion() {
        return version;
    }

    public List<GoodsBean> getList() {
        return list;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setList(List<GoodsBean> list) {
        this.list = list;
    }

    public static class GoodsBean implements BaseModel {

        private String obj_id;
        private String obj_name;
        /**
         * Price is a long while the type codes and slot are ints; all default to 0 until set, so
         * an unset item reads as price 0 in slot 0.
         */
        private long obj_price;
        private int obj_sub_type;
        private int obj_type;
        private int slot;

        /**
         * Typed by LSChooseMarketItemEvent's nested class, so this model compiles only against
         * that class; the field stays null until setObj_extend is called.
         */
        private LSChooseMarketItemEvent.ObjExtendBean obj_extend;

        public String getObj_id() {
            return obj_id;
        }

        public String getObj_name() {
            return obj_name;
        }

        public long getObj_price() {
            return obj_price;
        }

        public int getObj_sub_type() {
            return obj_sub_type;
        }

        public int getObj_type() {
            return obj_type;
        }

        public int getSlot() {
            return slot;
        }

        public void setObj_id(String obj_id) {
            this.obj_id = obj_id;
        }

        public void setObj_name(String obj_name) {
            this.obj_name = obj_name;
        }

        public void setObj_price(long obj_price) {
            this.obj_price = obj_price;
        }

        public void setObj_sub_type(int obj_sub_type) {
            this.obj_sub_type = obj_sub_type;
        }

        public void setObj_type(int obj_type) {
            this.obj_type = obj_type;
        }

        public void setSlot(int slot) {
            this.slot = slot;
        }

        public LSChooseMarketItemEvent.ObjExtendBean getObj_extend() {
            return obj_extend;
        }

        public void setObj_extend(LSChooseMarketItemEvent.ObjExtendBean obj_extend) {
            this.obj_extend = obj_extend;
        }
    }
}
