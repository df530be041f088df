/*
 * Pairs a token string with a list of RoomDetailModel.GoodsBean items, reusing the room-detail
 * item type; the list reference is stored and returned as given, with no copy.
 */
package com.quarinex.decoration.live.model;

import model.BaseModel;

import java.util.List;

public class LiveDecorationRequestModel implements BaseModel {

    private List<RoomDetailModel.GoodsBean> list;
    private String token;

    public List<RoomDetailModel.GoodsBean> getList() {
        return list;
    }

    public String getToken() {
        return token;
    }

    public void setList(List<RoomDetailModel.GoodsBean> list) {
        this.list = list;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
