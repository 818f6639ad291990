/*
 * Turns JSON text into Java objects of a requested type. decode trims the text, wraps bracketed
 * text with a and braced text with b, and passes anything else on as the trimmed string.
 * decodeValue then asks each registered converter in list order, and the converters call
 * decodeValue again for nested array elements, collection elements, fields and map values.
 */
package json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.alipay.a;
import org.json.alipay.b;

public abstract class JsonDecoder {
    public static final ArrayList converters = new ArrayList();

    static {
        // Order matters: the first converter whose accepts matches the raw class and whose convert
        // returns non-null wins. Kind 4 accepts every class, so it must stay last. SetConverter
        // sits ahead of the general collection converter, so Set types reach it first.
        converters.add(new KindConverter(6));
        converters.add(new KindConverter(3));
        converters.add(new KindConverter(2));
        converters.add(new KindConverter(5));
        converters.add(new SetConverter());
        converters.add(new KindConverter(1));
        converters.add(new KindConverter(0));
        converters.add(new KindConverter(4));
    }

    public static final Object decode(String json, Type type) {
        // Null or empty input yields null without consulting any converter.
        if (json == null || json.length() == 0) {
            return null;
        }
        String json2 = json.trim();
        Object jsonType = null;
        if (json2.startsWith("[") && json2.endsWith("]")) {
            jsonType = new a(json2);
        } else if (json2.startsWith("{") && json2.endsWith("}")) {
            jsonType = new b(json2);
        } else {
            return decodeValue(json2, type);
        }
        return decodeValue(jsonType, type);
    }

    public static final Object decodeValue(Object json, Type type) {
        Iterator iterator = converters.iterator();
        while (iterator.hasNext()) {
            JsonConverter converter = (JsonConverter) iterator.next();
            Type actualType = type;
            // Parameterized types are reduced to their raw class for accepts, e.g. List<String>
            // becomes List, while convert still receives the full type so it can read the type
            // arguments.
            while (!(actualType instanceof Class)) {
                if (actualType instanceof ParameterizedType) {
                    actualType = ((ParameterizedType) actualType).getRawType();
                    continue;
                }
                throw new IllegalArgumentException("TODO");
            }
            if (!converter.accepts((Class) actualType)) continue;
            Object value = converter.convert(json, type);
            // A null result means this converter declined the JSON shape, so the next one is
            // tried; if none produces a value the method returns null.
            if (value == null) continue;
            return value;
        }
        return null;
    }
}
