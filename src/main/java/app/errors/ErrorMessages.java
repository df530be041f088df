/*
 * Defines shared English message strings for unsupported system calls, invalid interface calls,
 * and methods that a device model or version does not support.
 */
package app.errors;

//错误信息
public class ErrorMessages {

    public static final String UNSUPPORTED_SYSTEM_CALL =
            "only system calls are supported";

    public static final String INVALID_INTERFACE_CALL =
            "invalid interface call temporarily";

    public static final String UNSUPPORTED_MODEL_METHOD =
            "this model does not support this method!";

    public static final String UNSUPPORTED_VERSION_METHOD =
            "this version does not support this method!";


}
