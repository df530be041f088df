/*
 * Shared integer constants one, ten and twenty, inherited by implementing types.
 */
package app.common.constant;

// 整数常量定义
public interface NumericConstants {
    int valueOne = 1;
    int valueTen = 10;
    int valueTwenty = 20;
}
