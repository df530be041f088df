/*
 * Wraps a list of TabResListItemModel entries named functions; the list is null until setFunctions
 * is called, because no default is created.
 */
package com.daldenia.app.home.model;

import bean.ParcelableModel;

import java.util.List;

public class TabResListModel implements ParcelableModel {

    private List<TabResListItemModel> functions;

    public List<TabResListItemModel> getFunctions() {
        return functions;
    }

    public void setFunctions(List<TabResListItemModel> functions) {
        this.functions = functions;
    }
}
