package cms;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the CMS module (type code, e.g. "52001") a model or view class is registered for in the
 * KW$$KCmsModel$$ / KW$$KTemplate$$ tables. Kept at run time so it can be read from the class.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CmsModule {

    String moduleId();
}
