/*
 * Response of the system-parameter query. result holds the parameters as a list of ParamBean, each
 * pairing a code string with a value string.
 */
package com.daldenia.app.pos.pandian.model;

import model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 系统参数返回: the tenant's parameters as code/value pairs.
 */
public class PosGetSystemParamsResponse implements Serializable, BaseModel {
    /**
     * Stays null unless it is set. As a list, it keeps repeated codes as separate entries.
     */
    private List<ParamBean> result;

    public List<ParamBean> getResult() {
        return result;
    }

    public void setResult(List<ParamBean> result) {
        this.result = result;
    }

    /** One parameter. */
    public static class ParamBean implements Serializable, BaseModel {
        private String code;
        /**
         * Kept as a string, so any number or flag in it has to be parsed by the reader.
         */
        private String value;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
