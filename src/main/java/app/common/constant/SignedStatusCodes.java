/*
 * Integer status codes from minus one up to two, shared as interface constants.
 */
package app.common.constant;

// 带符号状态码常量定义
public interface SignedStatusCodes {
    int unsetCode = -1;
    int zeroCode = 0;
    int oneCode = 1;
    int twoCode = 2;
}
