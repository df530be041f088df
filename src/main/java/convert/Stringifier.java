/*
 * One-method generic converter, so a lambda can supply the string form of any T.
 */
package convert;

public interface Stringifier<T> {
    /**
     * 将对象转换为字符串
     */
     String convert(T value);
}
