package event;

/** The code carried by a LoginEvent after a login. */
public final class LoginEventType {

    /** Logged in with another account than the one stored before. */
    public static final int LOGIN = 1;
    /** Logged in again with the stored account. */
    public static final int LOGOUT = 2;

    private LoginEventType() {
    }
}
