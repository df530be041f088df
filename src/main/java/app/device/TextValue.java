/*
 * Wraps one string value, starting as "", plus a values array.
 */
package app.device;

public class TextValue {

    public String value = "";
    /**
     * values starts as null, and neither accessor touches it.
     */
    public String[] values = null;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
