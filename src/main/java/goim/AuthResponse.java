package goim;

import model.BaseModel;

/**
 * Body of the goim auth reply (operation 8), parsed with fastjson. A reply means the server took
 * the auth, so a reply without a code (or one that does not parse) counts as success; a non-zero
 * code is a refusal. On success the message is kept as the socket key.
 */
public class AuthResponse implements BaseModel {

    private int code;
    private String message;

    /** An empty (successful) response, filled by the caller. */
    public static AuthResponse create() {
        return new AuthResponse();
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
