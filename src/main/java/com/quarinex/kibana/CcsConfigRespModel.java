/*
 * Plain data holder for a config response: the outer object wraps a single data field, and the
 * nested type carries an AB array and a monitor object, both kept as untyped fastjson values.
 */
package com.quarinex.kibana;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class CcsConfigRespModel implements model.BaseModel {
    private CcsConfigRespModel.CcsRespModel data;

    public CcsConfigRespModel.CcsRespModel getData() {
        return data;
    }

    public void setData(CcsConfigRespModel.CcsRespModel data) {
        this.data = data;
    }

    public static class CcsRespModel implements model.BaseModel {

        /**
         * Left as raw JSON, so readers pull entries out by key or index themselves.
         */
        private JSONArray AB;
        private JSONObject monitor;

        public JSONArray getAB() {
            return AB;
        }

        public JSONObject getMonitor() {
            return monitor;
        }

        public void setAB(JSONArray AB) {
            this.AB = AB;
        }

        public void setMonitor(JSONObject monitor) {
            this.monitor = monitor;
        }
    }
}
