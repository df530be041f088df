/*
 * Holds a token, an int obj_type and a list of LiveRoomGoods behind plain getters and setters;
 * obj_type reads 0 when unset, token and list read null, and setList keeps the caller's list
 * reference.
 */
package com.daldenia.app.live.ui.module;

import model.BaseModel;

import java.util.List;

public class LiveDecorationRequestModel implements BaseModel {
    /**
     * token :
     * obj_type : 1
     * list : [{"room_id":"20335","resource_obj_id":[3]}]
     */

    private String token;
    private int obj_type;
    private List<LiveRoomGoods> list;

    public List<LiveRoomGoods> getList() {
        return list;
    }

    public int getObj_type() {
        return obj_type;
    }

    public String getToken() {
        return token;
    }

    public void setList(List<LiveRoomGoods> list) {
        this.list = list;
    }

    public void setObj_type(int obj_type) {
        this.obj_type = obj_type;
    }

    public void setToken(String token) {
        this.token = token;
    }


}
