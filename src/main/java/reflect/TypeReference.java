package reflect;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import cmsapi.CmsMapper;

/**
 * Captures a generic type at runtime: {@code new TypeReference<List<Foo>>() {}} keeps
 * {@code List<Foo>} in its generic superclass, where {@link #getType()} reads it. Used to tell the CMS
 * config loader what to parse a config into.
 */
public abstract class TypeReference<T> implements CmsMapper<T> {

    private final Type type;

    protected TypeReference() {
        Type superType = getClass().getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("TypeReference must be created with a type argument, "
                    + "e.g. new TypeReference<Foo>() {}");
        }
        type = ((ParameterizedType) superType).getActualTypeArguments()[0];
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T map(String content) throws Exception {
        if (type == String.class) {
            return (T) content;
        }
        return JSON.parseObject(content, type);
    }
}
