/*
 * Five string status-code constants, each holding the digits that end its name.
 */
package app.codes;

/**
 * StatusCode 常量定义
 *
 */
public interface StatusCodes {
    String CODE_10000 = "10000";
    String CODE_20000 = "20000";
    String CODE_30000 = "30000";
    String CODE_40000 = "40000";
    String CODE_80000 = "80000";
}
