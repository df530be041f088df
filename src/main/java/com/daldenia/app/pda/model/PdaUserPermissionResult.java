package com.daldenia.app.pda.model;

import java.util.List;

/**
 * Answer of the legacy data-permission query (one page of entries). A failed call is replaced by an
 * instance with a null result.
 */
public class PdaUserPermissionResult {

    private Result result;

    public PdaUserPermissionResult() {
    }

    public PdaUserPermissionResult(Result result) {
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        private List<Item> list;

        public List<Item> getList() {
            return list;
        }

        public void setList(List<Item> list) {
            this.list = list;
        }
    }

    /** One granted right: its code and name. */
    public static class Item {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
