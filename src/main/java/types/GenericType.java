package types;

import reflect.TypeReference;

/**
 * The wanted result type of a CMS config, as in {@code new GenericType<Foo>() {}}; the same type
 * capture as {@link TypeReference}.
 */
public abstract class GenericType<T> extends TypeReference<T> {

    protected GenericType() {
        super();
    }
}
