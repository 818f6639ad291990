/*
 * One converter class serves both directions, with kind choosing the behavior. accepts decides
 * which raw classes a kind handles, and JsonEncoder reads kind directly to pick its own encoding
 * branch. convert is the decoding side used by JsonDecoder: it builds a value of the requested
 * type from parsed JSON, recursing through JsonDecoder.decodeValue for array elements, collection
 * elements, bean fields and map values. It returns null when the JSON is not the shape its kind
 * expects, so the decoder moves on.
 */
package json;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import util.MediaStoreWriter;

import org.json.alipay.a;
import org.json.alipay.b;

// kind: 0 array, 1 collection, 2 date, 3 enum, 4 bean, 5 map, otherwise simple value
public final class KindConverter implements JsonConverter {
    /**
     * Fixed at construction and read directly by JsonEncoder.toPlain, which switches on the same
     * numbers.
     */
    public final int kind;

    public KindConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accepts(Class cls) {
        // Kind 4 accepts every class, which is why both converter lists put it last.
        switch (this.kind) {
            case 0: {
                return cls.isArray();
            }
            case 1: {
                return Collection.class.isAssignableFrom(cls);
            }
            case 2: {
                return Date.class.isAssignableFrom(cls);
            }
            case 3: {
                return Enum.class.isAssignableFrom(cls);
            }
            case 4: {
                return true;
            }
            case 5: {
                return Map.class.isAssignableFrom(cls);
            }
            default: {
                // Kind 6 and any other unlisted number delegate to MediaStoreWriter.isSimpleType.
                return MediaStoreWriter.isSimpleType(cls);
            }
        }
    }

    @Override
    public final Object convert(Object json, Type type) {
        try {
            switch (this.kind) {
                case 0: {
                    Object result = null;
                    // This is an exact class match: only JSON that decode wrapped with a is turned
                    // into an array. Anything else returns null, so the decoder tries later
                    // converters.
                    if (json.getClass().equals(a.class)) {
                        a jsonArray = (a) json;
                        Type genericArrayType = type;
                        if (genericArrayType instanceof GenericArrayType) {
                            // type must be a plain array Class such as String[].class; a
                            // GenericArrayType such as T[] has no component Class to instantiate.
                            throw new IllegalArgumentException("Does not support generic array!");
                        }
                        Class elementType = ((Class) genericArrayType).getComponentType();
                        int size = jsonArray.a();
                        // Array.newInstance also handles primitive components, e.g. int[] with
                        // three entries yields a new int[3], and Array.set unboxes each decoded
                        // value into it.
                        result = Array.newInstance(elementType, size);
                        for (int i = 0; i < size; ++i) {
                            Object value = JsonDecoder.decodeValue(jsonArray.a(i), elementType);
                            Array.set(result, i, value);
                        }
                    }
                    return result;
                }
                case 1: {
                    Collection collection = null;
                    if (json.getClass().equals(a.class)) {
                        Type rawType = type;
                        // Unwraps List<String> to List to pick the container, while type keeps the
                        // argument needed below.
                        while (!(rawType instanceof Class)) {
                            if (rawType instanceof ParameterizedType) {
                                rawType = ((ParameterizedType) rawType).getRawType();
                                continue;
                            }
                            throw new IllegalArgumentException("TODO");
                        }
                        Class<?> rawClass = (Class<?>) rawType;
                        a jsonArray = (a) json;
                        // Each test asks whether a standard class can be assigned to the declared
                        // type, so order decides the result. Collection or Set gives HashSet,
                        // SortedSet gives TreeSet, and List gives ArrayList. AbstractCollection is
                        // matched first because HashSet would otherwise satisfy it.
                        if (rawClass == AbstractCollection.class) {
                            collection = new ArrayList();
                        } else if (rawClass.isAssignableFrom(HashSet.class)) {
                            collection = new HashSet();
                        } else if (rawClass.isAssignableFrom(LinkedHashSet.class)) {
                            collection = new LinkedHashSet();
                        } else if (rawClass.isAssignableFrom(TreeSet.class)) {
                            collection = new TreeSet();
                        } else if (rawClass.isAssignableFrom(ArrayList.class)) {
                            collection = new ArrayList();
                        } else if (rawClass.isAssignableFrom(EnumSet.class)) {
                            // EnumSet needs its element class, which is taken from the first type
                            // argument.
                            if (type instanceof ParameterizedType) {
                                collection = EnumSet.noneOf((Class) ((ParameterizedType) type).getActualTypeArguments()[0]);
                            } else {
                                collection = EnumSet.noneOf((Class) Object.class);
                            }
                        } else {
                            try {
                                // Any other declared type needs an accessible no-argument
                                // constructor; a failure is reported with the class name.
                                collection = (Collection) rawClass.newInstance();
                            } catch (Exception e) {
                                throw new IllegalArgumentException("create instane error, class " + rawClass.getName());
                            }
                        }
                        ParameterizedType pt = null;
                        // The type argument is required even though the container is already
                        // built; a raw type fails here.
                        if (type instanceof ParameterizedType) {
                            pt = (ParameterizedType) type;
                        } else {
                            throw new IllegalArgumentException("Does not support the implement for generics.");
                        }
                        Type pType = pt.getActualTypeArguments()[0];
                        // Each element is decoded against the first type argument, e.g.
                        // List<Integer> decodes every entry as Integer.
                        for (int i = 0; i < jsonArray.a(); ++i) {
                            Object value = JsonDecoder.decodeValue(jsonArray.a(i), pType);
                            collection.add(value);
                        }
                    }
                    return collection;
                }
                case 2: {
                    // The JSON value must be a boxed Long holding epoch milliseconds; any other
                    // number type fails the cast with ClassCastException.
                    return new Date((Long) json);
                }
                case 3: {
                    // type must be the enum Class itself and the JSON text an exact constant name;
                    // an unknown name makes Enum.valueOf throw IllegalArgumentException.
                    return Enum.valueOf((Class) type, json.toString());
                }
                case 4: {
                    Object result = null;
                    if (json.getClass().equals(b.class)) {
                        b jsonObject = (b) json;
                        // Beans need type to be a concrete Class with an accessible no-argument
                        // constructor; newInstance creates the target before any field is set.
                        Class key = (Class) type;

                        result = key.newInstance();
                        // Walks up the hierarchy so inherited fields are filled too. JSON keys
                        // with no matching field are ignored, and fields for which jsonObject.b is
                        // false keep the values the constructor gave them.
                        while (!key.equals(Object.class)) {
                            Field[] fields = key.getDeclaredFields();
                            if (fields != null && fields.length > 0) {
                                for (Field field : fields) {
                                    String filedKey = field.getName();
                                    Type genericType = field.getGenericType();
                                    if (jsonObject.b(filedKey)) {
                                        Object fieldValue = jsonObject.a(filedKey);
                                        field.setAccessible(true);
                                        // Decoding uses the field's generic type, so a List<Date>
                                        // field decodes its elements as Date.
                                        Object consumedValue = JsonDecoder.decodeValue(fieldValue, genericType);
                                        field.set(result, consumedValue);
                                    }
                                }
                            }
                            key = key.getSuperclass();
                        }
                    }
                    return result;
                }
                case 5: {
                    Map result = null;
                    if (json.getClass().equals(b.class)) {
                        b jsonObject = (b) json;

                        Type rawType = type;
                        // Unwrap parameterized types until a known map type or a concrete class is found
                        while (true) {
                            // Known types match by identity: Map or HashMap gets a HashMap, and
                            // SortedMap or TreeMap gets a TreeMap. For example, Map<String,
                            // Integer> first fails every check, is unwrapped to Map, and then
                            // matches on the next pass.
                            if (rawType == Properties.class) {
                                result = new Properties();
                            } else if (rawType == Hashtable.class) {
                                result = new Hashtable();
                            } else if (rawType == IdentityHashMap.class) {
                                result = new IdentityHashMap();
                            } else if (rawType == SortedMap.class || rawType == TreeMap.class) {
                                result = new TreeMap();
                            } else if (rawType == ConcurrentMap.class || rawType == ConcurrentHashMap.class) {
                                result = new ConcurrentHashMap();
                            } else if (rawType == Map.class || rawType == HashMap.class) {
                                result = new HashMap();
                            } else if (rawType == LinkedHashMap.class) {
                                result = new LinkedHashMap();
                            } else if (rawType instanceof ParameterizedType) {
                                rawType = ((ParameterizedType) rawType).getRawType();
                                continue;
                            } else {
                                Class<?> clazz = (Class<?>) rawType;
                                // Other interfaces cannot be instantiated and are rejected; other
                                // classes need a no-argument constructor.
                                if (clazz.isInterface()) {
                                    throw new IllegalArgumentException("unsupport type " + rawType);
                                }
                                try {
                                    result = (Map) clazz.newInstance();
                                } catch (Exception e) {
                                    throw new IllegalArgumentException("unsupport type " + rawType, e);
                                }
                            }
                            break;
                        }
                        // Requires a parameterized type with String keys, e.g. Map<String,
                        // Integer>; a raw Map or a non-String key type throws.
                        if (!(type instanceof ParameterizedType)) {
                            throw new IllegalArgumentException("Deserialize Map must be Generics!");
                        }
                        ParameterizedType genericType = (ParameterizedType) type;
                        Type keyType = genericType.getActualTypeArguments()[0];
                        Type valueType = genericType.getActualTypeArguments()[1];
                        if (String.class != keyType) {
                            throw new IllegalArgumentException("Deserialize Map Key must be String.class");
                        }
                        Iterator iterator = jsonObject.a();
                        while (iterator.hasNext()) {
                            Object key = (String) iterator.next();
                            Object value = null;
                            // Values whose declared type is a simple Class are stored exactly as
                            // jsonObject.a returned them, without going through any converter. All
                            // others, including parameterized types, are decoded recursively.
                            if (valueType instanceof Class && MediaStoreWriter.isSimpleType((Class) valueType)) {
                                value = jsonObject.a((String) key);
                            } else {
                                value = JsonDecoder.decodeValue(jsonObject.a((String) key), valueType);
                            }
                            result.put(key, value);
                        }
                    }
                    return result;
                }
            }
            // Simple-value kinds return the JSON value as it is, e.g. a parsed number or string.
            return json;
        } catch (Throwable thrown) {
            // Checked reflection exceptions such as InstantiationException are rethrown unchanged
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
