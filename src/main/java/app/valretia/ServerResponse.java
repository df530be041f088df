/*
 * Wraps a server reply as a tag, a status code, a byte payload and an untyped data object supplied
 * later through setData. getJsonObject and getJsonArray return data only when it has that JSON
 * type, and null otherwise. getErrorMessage pulls the error text out of the JSON object form.
 */
package app.valretia;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerResponse {
    public final byte[] payload;
    private String tag;
    private int code;
    private Object data;


    public ServerResponse(String tag, int code) {
        this.tag = tag;
        this.code = code;
        // This constructor stores an empty array, so its callers always get a non-null payload.
        this.payload = new byte[0];

    }

    public ServerResponse(String tag, int statusCode, byte[] payload) {
        this.tag = tag;
        this.code = statusCode;
        this.payload = payload;
    }

    public JSONArray getJsonArray() {
        if (data instanceof JSONArray) {
            return (JSONArray) data;
        }
        return null;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public byte[] getPayload() {

        return payload;
    }

    public String getErrorMessage() {

        // Stays empty when data is not a JSONObject, when error.message is missing, or when any
        // lookup throws, since every exception is swallowed. For {"error":{"message":"Not found"}}
        // the result is "Not found." with a period added, and a blank message gets no period.
        String errorMsg = "";
        try {
            JSONObject jsonObject = getJsonObject();
            if (jsonObject != null) {
                if (jsonObject.has("error")) {
                    if (jsonObject.getJSONObject("error").has("message")) {
                        errorMsg = jsonObject.getJSONObject("error").getString("message");
                        try {
                            if (errorMsg != null && errorMsg.trim().length() > 0) {
                                errorMsg = errorMsg + ".";
                            }
                        } catch (Exception ignore) {
                        }
                    }
                }
            }
        } catch (Exception ignore) {
        }
        return errorMsg;
    }

    public JSONObject getJsonObject() {
        if (data instanceof JSONObject) {
            return (JSONObject) data;
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public String getTag() {
        return tag;
    }
}
