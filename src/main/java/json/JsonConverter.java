/*
 * accepts tests a raw class, and convert builds a value of the requested type from parsed JSON,
 * returning null to decline.
 */
package json;

import java.lang.reflect.Type;

public interface JsonConverter {
    boolean accepts(Class cls);
    Object convert(Object json, Type type);
}
