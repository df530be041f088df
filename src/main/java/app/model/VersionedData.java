/*
 * Holds a version string and a Gson JsonObject payload; with no annotations, Gson maps the JSON
 * keys version and data to these fields by name.
 */
package app.model;

import com.google.gson.JsonObject;

public class VersionedData {

    private String version;

    private JsonObject data;

    public JsonObject getData() {
        return data;
    }

    public String getVersion() {
        return version;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
