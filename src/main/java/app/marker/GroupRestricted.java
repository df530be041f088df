/*
 * Marks methods for lint as usable only within the same library group; the annotation itself is
 * discarded after compilation.
 */
package app.marker;

import androidx.annotation.RestrictTo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public @interface GroupRestricted {

}
