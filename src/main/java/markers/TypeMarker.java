/*
 * Marks types and local variables; with SOURCE retention it never reaches class files.
 */
package markers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(value = {ElementType.TYPE, ElementType.LOCAL_VARIABLE})
public @interface TypeMarker {

}
