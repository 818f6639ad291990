/*
 * Decodes JSON arrays into a new HashSet for any declared Set type. Only values wrapped in a are
 * handled; others return null, so JsonDecoder tries the next converter. Each element is decoded
 * with the first type argument, or as Object when the Set type is raw.
 */
package json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

import org.json.alipay.a;

public final class SetConverter implements JsonConverter {
    @Override
    public final boolean accepts(Class cls) {
        return Set.class.isAssignableFrom(cls);
    }

    @Override
    public final Object convert(Object json, Type type) {
        Object result = null;
        if (!json.getClass().equals(a.class)) {
            return result;
        }
        a jsonArray = (a) json;
        result = new HashSet();
        Type elemtype = Object.class;
        if (type instanceof ParameterizedType) {
            elemtype = ((ParameterizedType) ((Object) type)).getActualTypeArguments()[0];
        }
        for (int i = 0; i < jsonArray.a(); ++i) {
            Object elem = jsonArray.a(i);
            Object converted = JsonDecoder.decodeValue(elem, elemtype);
            ((Set) result).add(converted);
        }
        return result;
    }
}
