package com.daldenia.app.poster.ui.model;

import java.io.Serializable;

/** One row of a poster menu: its id and the name shown. */
public class BaseMenuInfo implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
