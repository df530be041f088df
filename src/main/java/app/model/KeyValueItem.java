/*
 * Deprecated Gson model for a key/value pair whose value is held as a string alongside a separate
 * valueType label.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class KeyValueItem {
    @SerializedName("key")
    private String key;

    @SerializedName("value")
    private String value;

    @SerializedName("valueType")
    private String valueType;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getValueType() {
        return valueType;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }
}
