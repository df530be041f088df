/*
 * Marks methods with an optional text note, kept in class files but not loaded for reflection at
 * run time.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法说明注解
 */

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface MethodNote {

    String value() default "";
}
