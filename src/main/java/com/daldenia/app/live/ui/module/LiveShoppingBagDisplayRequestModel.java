/*
 * Holds an id plus an extend object whose bag_display integer chooses between showing and hiding.
 * The values for that integer are named in BagDisplayMode.
 */
package com.daldenia.app.live.ui.module;

import model.BaseModel;

public class LiveShoppingBagDisplayRequestModel implements BaseModel {
    private long id;
    private ExtendBean extend;

    public ExtendBean getExtend() {
        return extend;
    }

    public long getId() {
        return id;
    }

    public void setExtend(ExtendBean extend) {
        this.extend = extend;
    }

    public void setId(long id) {
        this.id = id;
    }

    public static class ExtendBean implements BaseModel {
        /**
         * Defaults to 0, which matches neither SHOW nor HIDE, until setBag_display is called.
         */
        private int bag_display;

        public int getBag_display() {
            return bag_display;
        }

        public void setBag_display(int bag_display) {
            this.bag_display = bag_display;
        }

        public interface BagDisplayMode {
            int SHOW = 1;
            int HIDE = 2;
        }
    }
}
