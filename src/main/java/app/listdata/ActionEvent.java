package app.listdata;

/**
 * One UI action sent from a request object to its page through the action LiveData. Actions: 1
 * shows loading (message may be empty), 2 hides it, 3 shows an error message, 4 asks for login
 * again, 5 shows the empty view.
 */
public class ActionEvent {

    public static final int SHOW_LOADING = 1;
    public static final int HIDE_LOADING = 2;
    public static final int SHOW_ERROR = 3;
    public static final int RE_LOGIN = 4;
    public static final int SHOW_EMPTY = 5;

    private final int action;
    private final String message;

    public ActionEvent(int action) {
        this(action, null);
    }

    public ActionEvent(int action, String message) {
        this.action = action;
        this.message = message;
    }

    public int getAction() {
        return action;
    }

    public String getMessage() {
        return message;
    }
}
