package router;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a screen with the route key it is opened by. The router does not read this annotation at
 * run time: the keys are looked up in the generated KW$$KRoute$$ tables, which repeat these paths.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Route {

    /**
     * The route key, e.g. "login" or "minehomepage".
     */
    String path();
}
