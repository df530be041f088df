/*
 * Request model holding a token and a list of integer ids; the setter keeps the caller's list
 * itself, not a copy.
 */
package com.daldenia.app.live.ui.module.params;

import model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class LiveGoodsRecommendParam implements BaseModel {

    private String token;

    /**
     * Non-null empty list until replaced.
     */
    private List<Integer> list = new ArrayList<>();

    public List<Integer> getList() {
        return list;
    }

    public String getToken() {
        return token;
    }

    public void setList(List<Integer> list) {
        this.list = list;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
