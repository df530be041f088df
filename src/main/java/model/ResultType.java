package model;

import reflect.TypeReference;

/**
 * The wanted result type of a CMS config, as in {@code new ResultType<String>() {}}; the same type
 * capture as {@link TypeReference}.
 */
public abstract class ResultType<T> extends TypeReference<T> {

    protected ResultType() {
        super();
    }
}
