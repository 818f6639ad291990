/*
 * Serializes Java objects to JSON text in two stages. toPlain first reduces any value to plain
 * parts: simple values stay as they are, arrays and iterables become ArrayLists, dates become
 * epoch milliseconds, enums become their names, and maps and other objects become TreeMaps keyed
 * by String, recursing into every element. encode then passes the plain result to b.d, the a
 * constructor or the b constructor, depending on whether it is a simple value, a collection or a
 * map.
 */
package json;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import util.MediaStoreWriter;

import org.json.alipay.a;
import org.json.alipay.b;

public abstract class JsonEncoder {
    public static final ArrayList converters = new ArrayList();

    static {
        // Converters are checked in this order, and the first accepting one decides the shape.
        // Kind 4 accepts every class, so it must stay last; otherwise it would turn lists, maps
        // and simple values into field maps.
        converters.add(new KindConverter(6));
        converters.add(new KindConverter(3));
        converters.add(new KindConverter(2));
        converters.add(new KindConverter(5));
        converters.add(new KindConverter(1));
        converters.add(new KindConverter(0));
        converters.add(new KindConverter(4));
    }

    public static String encode(Object obj) {
        // A null input yields null rather than JSON text.
        if (obj == null) {
            return null;
        }
        Object plainObejct = toPlain(obj);
        if (MediaStoreWriter.isSimpleType(plainObejct.getClass())) {
            String plainValue = plainObejct.toString();
            String result = b.d(plainValue);
            return result;
        }
        // toPlain only produces collections as ArrayLists, so the List cast holds, and its maps
        // are TreeMaps.
        if (Collection.class.isAssignableFrom(plainObejct.getClass())) {
            return new a((List) plainObejct).toString();
        }
        if (Map.class.isAssignableFrom(plainObejct.getClass())) {
            return new b((Map) plainObejct).toString();
        }
        throw new IllegalArgumentException("Unsupported Class : " + plainObejct.getClass());
    }

    public static Object toPlain(Object object) {
        try {
            if (object == null) {
                return null;
            }
            ArrayList arrayList = converters;
            for (Object converterObject : arrayList) {
                KindConverter converter = (KindConverter) converterObject;
                if (!converter.accepts(object.getClass())) continue;
                Object result = null;
                // Only the first converter that accepts object.getClass() runs. Every case yields
                // a non-null result, so the loop returns there, and the trailing throw is reached
                // only if no converter accepts.
                switch (converter.kind) {
                    case 0: {
                        // Arrays become lists element by element: each element passes through
                        // toPlain, so an array holding a Date and a String gives a list of a Long
                        // and the String. The cast requires an array of references.
                        List<Object> kvs = new ArrayList<>();
                        Object[] os = (Object[])object;
                        for (Object o : os) {
                            Object o1 = toPlain(o);
                            kvs.add(o1);
                        }
                        result = kvs;
                        break;
                    }
                    case 1: {
                        List<Object> kvs = new ArrayList<>();
                        Iterable clazz = (Iterable)object;
                        for (Object o : clazz) {
                            Object o1 = toPlain(o);
                            kvs.add(o1);
                        }
                        result = kvs;
                        break;
                    }
                    case 2: {
                        // A date becomes its millisecond count since the epoch, e.g. new
                        // Date(1500) gives 1500L.
                        Date date = (Date)object;
                        long time = date.getTime();
                        result = time;
                        break;
                    }
                    case 3: {
                        Enum enumObject = (Enum)object;
                        // Enums encode by name(), not by ordinal or toString().
                        String enumValue = enumObject.name();
                        result = enumValue;
                        break;
                    }
                    case 4: {
                        // Objects become a map from field name to value. The TreeMap sorts the
                        // keys, so fields declared as b then a come out as a, b.
                        TreeMap<String, Object> kvs = new TreeMap<String, Object>();
                        result = kvs;
                        Object value = object;
                        Class key = value.getClass();
                        Field[] fields = null;
                        Object item = null;
                        // Walks from the runtime class up through each superclass and stops at
                        // Object, so inherited fields are included. A same-named non-null
                        // superclass field overwrites the subclass entry because the superclass is
                        // visited later.
                        while (true) {
                            fields = key.getDeclaredFields();
                            if (key.equals(Object.class)) break;
                            if (fields != null && fields.length > 0) {
                                for (Field field : fields) {
                                    // The outer-instance field this$0 of inner classes is skipped,
                                    // so the enclosing object is not encoded.
                                    if (field != null && !"this$0".equals(field.getName())) {
                                        boolean accessible;
                                        accessible = field.isAccessible();
                                        // setAccessible lets private fields be read by field.get.
                                        field.setAccessible(true);
                                        item = field.get(value);
                                        if (item != null) {
                                            field.setAccessible(accessible);
                                            item = JsonEncoder.toPlain(item);
                                        }
                                    } else {
                                        item = null;
                                    }
                                    // Null fields are left out, e.g. an object with name "x" and
                                    // count null encodes only the name entry.
                                    if (item == null) continue;
                                    kvs.put(field.getName(), item);
                                }
                            }
                            key = key.getSuperclass();
                        }
                        break;
                    }
                    case 5: {
                        // Values are made plain and kept under their original String keys. Any
                        // non-String key raises IllegalArgumentException, even after earlier
                        // entries were added. Null values stay as null entries.
                        TreeMap<String, Object> kvs = new TreeMap<>();
                        result = kvs;
                        Map mapObject = (Map)object;
                        Set<Map.Entry> entrys = mapObject.entrySet();
                        for (Map.Entry kv : entrys) {
                            if (kv.getKey() instanceof String) {
                                Object v = JsonEncoder.toPlain(kv.getValue());
                                kvs.put((String) kv.getKey(), v);
                                continue;
                            }
                            throw new IllegalArgumentException("Map key must be String!");
                        }
                        break;
                    }
                    default: {
                        // Kind 6, the simple-value converter, and any unlisted kind return the
                        // object itself.
                        result = object;
                    }
                }
                if (result != null) {
                    return result;
                }
            }
            throw new IllegalArgumentException("Unsupported Class : " + object.getClass());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
