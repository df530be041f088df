package cmsapi;

import java.lang.reflect.Type;

/**
 * Turns the text of a CMS config into the value its caller wants. Implemented by
 * reflect.TypeReference / model.ResultType, whose anonymous subclasses name the wanted type.
 */
public interface CmsMapper<T> {

    /** The type the content is parsed into. */
    Type getType();

    /** Parses the CMS content (JSON text) into the wanted type; String gives the text itself. */
    T map(String content) throws Exception;
}
