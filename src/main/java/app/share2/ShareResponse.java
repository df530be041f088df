/*
 * Holds a share result as a numeric code, a message and a data string, all settable, with code
 * staying 0 until set.
 */
package app.share2;

public class ShareResponse {
    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
