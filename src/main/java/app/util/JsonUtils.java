/*
 * Serializes any object to JSON with a new default Gson on each call.
 */
package app.util;

import com.google.gson.Gson;

public class JsonUtils {

    public static String toJson(Object t) {
        return new Gson().toJson(t);
    }

}
