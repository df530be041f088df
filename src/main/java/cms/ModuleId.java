package cms;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the CMS module a model class is parsed for (the module id the CMS page data carries,
 * e.g. "31217"). Kept at run time so the CMS registry can read it from the class.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ModuleId {

    String moduleId();
}
