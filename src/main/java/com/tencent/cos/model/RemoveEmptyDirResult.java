/*
 * Fills a result's code, message and request id from a JSON HTTP response body, falling back to
 * the OTHER code and HTTP status text when reading or parsing fails.
 */
package com.tencent.cos.model;

import com.tencent.cos.common.RetCode;

import okhttp3.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveEmptyDirResult extends COSResult {
    private void parser(Response response) {
        // These defaults stay when keys are absent, so a body of {} leaves code -1 and msg
        // UNKNOWN.
        this.code = -1;
        this.msg = "UNKNOWN";
        try {
            JSONObject jSONObject = new JSONObject(response.body().string());
            if (jSONObject.has("code")) {
                this.code = jSONObject.optInt("code");
            }
            if (jSONObject.has("message")) {
                this.msg = jSONObject.optString("message");
            }
            if (jSONObject.has("request_id")) {
                this.requestId = jSONObject.optString("request_id");
            }
        } catch (IOException e) {
            // A body read failure reports the HTTP status code and message instead of parsed
            // fields.
            this.code = RetCode.OTHER.getCode();
            if (response != null) {
                this.msg = "{http code:" + response.code() + ", http message:" + response.message() + "}";
                return;
            }
            this.msg = e.getMessage();
        } catch (JSONException e2) {
            this.code = RetCode.OTHER.getCode();
            if (response != null) {
                this.msg = "{http code:" + response.code() + ", http message:" + response.message() + "}";
                return;
            }
            this.msg = e2.getMessage();
        }
    }

    @Override // com.tencent.cos.model.COSResult
    public void getResponse(Response response) {
        // Each call overwrites the fields set by any earlier parse.
        parser(response);
    }
}
