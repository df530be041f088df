package com.daldenia.app.officialaccounts.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's official accounts as the account list returned them; the presenters keep it in
 * Preferences under its class.
 */
public class PersonListInfo implements Serializable {
    private List<PersonInfo> list;

    public List<PersonInfo> getList() {
        return list;
    }

    public void setList(List<PersonInfo> list) {
        this.list = list;
    }
}
