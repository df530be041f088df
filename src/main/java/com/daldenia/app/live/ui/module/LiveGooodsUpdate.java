/*
 * Holds a list of Integer ids and a data_version kept as a String; the version is returned exactly
 * as stored, with no parsing or comparison here, and both read null when unset.
 */
package com.daldenia.app.live.ui.module;

import model.BaseModel;

import java.util.List;

public class LiveGooodsUpdate  implements BaseModel {


    /**
     * id_list : [1,2,3]
     * data_version : 232321213
     */

    private String data_version;
    private List<Integer> id_list;

    public String getData_version() {
        return data_version;
    }

    public List<Integer> getId_list() {
        return id_list;
    }

    public void setData_version(String data_version) {
        this.data_version = data_version;
    }

    public void setId_list(List<Integer> id_list) {
        this.id_list = id_list;
    }
}
