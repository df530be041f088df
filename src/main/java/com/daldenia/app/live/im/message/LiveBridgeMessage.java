/*
 * Plain holder for a bridge message's type t, content c, sequence sn and return code r, each with
 * a getter and setter. LiveMessage.getChatMessage reads its content through getC.
 */
package com.daldenia.app.live.im.message;

import model.BaseModel;

public class LiveBridgeMessage implements BaseModel {

    //类型
    private int t;

    //消息内容
    private String c;

    //序列号
    private String sn;

    //返回码
    private int r;

    public String getC() {
        return c;
    }

    public int getR() {
        return r;
    }

    public String getSn() {
        return sn;
    }

    public int getT() {
        return t;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setR(int r) {
        this.r = r;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setT(int t) {
        this.t = t;
    }
}
