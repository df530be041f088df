package constants;

import event.LoginEventType;

/** Kinds of page refresh, carried by LSPageRefreshEvent and LoginEvent codes. */
public final class PageType {

    /** Same value as LoginEventType.LOGIN: the account was switched. */
    public static final int LOGIN = LoginEventType.LOGIN;
    /** An H5 page asked for the current page to reload. */
    public static final int REFRESH = 10;
    /** A live room was created or changed. */
    public static final int LIVE_ROOM = 11;
    /** A live room's decoration was saved. */
    public static final int LIVE_DECORATION = 12;

    private PageType() {
    }
}
