/*
 * Holds a response whose data field nests a monitor JSON object and an AB JSON array, both kept as
 * raw Gson trees instead of typed fields.
 */
package com.quarinex.autotest.ccs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import model.ResponseModel;

public class CcsConfigRespModel implements ResponseModel {

    public CcsRespModel data;

    public CcsRespModel getData() {
        return data;
    }

    public void setData(CcsRespModel data) {
        this.data = data;
    }

    /**
     * Declared static so it can be created without an enclosing CcsConfigRespModel instance.
     */
    public static class CcsRespModel implements ResponseModel {

        public JsonObject monitor;
        /**
         * Gson matches fields to keys by field name by default, so renaming AB would change which
         * JSON key fills it.
         */
        public JsonArray AB;

        public JsonArray getAB() {
            return AB;
        }

        public JsonObject getMonitor() {
            return monitor;
        }

        public void setAB(JsonArray ab) {
            this.AB = ab;
        }

        public void setMonitor(JsonObject monitor) {
            this.monitor = monitor;
        }

    }
}
