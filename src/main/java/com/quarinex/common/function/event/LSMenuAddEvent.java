package com.quarinex.common.function.event;

/**
 * A title-bar menu item the page added was tapped: h5CallBack is the JS function to call, params
 * its (optional) argument string.
 */
public class LSMenuAddEvent {

    private String h5CallBack;
    private String params;

    public LSMenuAddEvent(String h5CallBack, String params) {
        this.h5CallBack = h5CallBack;
        this.params = params;
    }

    public String getH5CallBack() {
        return h5CallBack;
    }

    public void setH5CallBack(String h5CallBack) {
        this.h5CallBack = h5CallBack;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
