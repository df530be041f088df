package model;

/**
 * One event of the AOP monitor. For page events type is 1 (page enter), 2 (page exit),
 * 3 (method) or 4 (click); for remote debug events 1 is a method call and 2 an exception.
 */
public class MonitorEvent {

    public static final int TYPE_ENTER = 1;
    public static final int TYPE_EXIT = 2;
    public static final int TYPE_METHOD = 3;
    public static final int TYPE_CLICK = 4;

    public int type;

    /** the monitored method, with its page rule or exception */
    public MethodInfo methodInfoV2;
}
