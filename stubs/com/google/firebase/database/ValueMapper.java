// Part of the Firebase Realtime Database stand-in (not served by any registry): turns the app's
// objects into plain tree values and back. A class is read through its public fields and public
// getters/setters (getX/isX/setX), in its whole class hierarchy; a name marked @Exclude on a field
// or accessor is left out. Lists are kept as children "0", "1", ...; a Date as its milliseconds.
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class ValueMapper {

    private ValueMapper() {
    }

    // ---- object -> tree ----

    static Object toTree(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Character) {
            // A Character is stored as a one-letter string here; the Firebase client throws a
            // DatabaseException for Characters and asks for Strings instead.
            return value.toString();
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof Map) {
            Map<String, Object> children = new TreeMap<>(FirebaseDatabase.KEY_ORDER);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys of any type are made strings with String.valueOf here, whereas the Firebase
                // client rejects maps whose keys are not strings.
                putChild(children, String.valueOf(entry.getKey()), toTree(entry.getValue()));
            }
            return children.isEmpty() ? null : Collections.unmodifiableMap(children);
        }
        // Arrays and all Collections, sets included, become indexed children here; the Firebase
        // client refuses to serialize arrays and Collections that are not Lists.
        if (value instanceof Collection || value.getClass().isArray()) {
            List<Object> items = new ArrayList<>();
            if (value instanceof Collection) {
                items.addAll((Collection<?>) value);
            } else {
                for (int i = 0; i < Array.getLength(value); i++) {
                    items.add(Array.get(value, i));
                }
            }
            Map<String, Object> children = new TreeMap<>(FirebaseDatabase.KEY_ORDER);
            for (int i = 0; i < items.size(); i++) {
                putChild(children, String.valueOf(i), toTree(items.get(i)));
            }
            return children.isEmpty() ? null : Collections.unmodifiableMap(children);
        }
        Map<String, Object> children = new TreeMap<>(FirebaseDatabase.KEY_ORDER);
        BeanInfo bean = BeanInfo.of(value.getClass());
        for (Map.Entry<String, Method> getter : bean.getters.entrySet()) {
            putChild(children, getter.getKey(), toTree(invoke(getter.getValue(), value)));
        }
        for (Map.Entry<String, Field> field : bean.fields.entrySet()) {
            if (!bean.getters.containsKey(field.getKey())) {
                putChild(children, field.getKey(), toTree(get(field.getValue(), value)));
            }
        }
        return children.isEmpty() ? null : Collections.unmodifiableMap(children);
    }

    private static void putChild(Map<String, Object> children, String key, Object value) {
        if (value != null) {
            children.put(key, value);
        }
    }

    // ---- tree -> object ----

    @SuppressWarnings("unchecked")
    static <T> T fromTree(Object value, Class<T> type) {
        return (T) convert(value, type);
    }

    private static Object convert(Object value, Type type) {
        Class<?> raw = rawClass(type);
        if (value == null) {
            if (raw == boolean.class) {
                return false;
            }
            if (raw == char.class) {
                return '\0';
            }
            if (raw.isPrimitive()) {
                return convertNumber(0L, raw);
            }
            return null;
        }
        if (raw == Object.class) {
            return plain(value);
        }
        if (raw == String.class) {
            if (value instanceof Map) {
                throw new DatabaseException("Failed to convert a value of type " + value.getClass().getName() + " to String");
            }
            // Numbers and booleans are read back as their text here, while the Firebase client
            // throws unless the stored value is already a string.
            return value.toString();
        }
        if (raw == Boolean.class || raw == boolean.class) {
            if (value instanceof Boolean) {
                return value;
            }
            throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to boolean");
        }
        if (raw.isPrimitive() || Number.class.isAssignableFrom(raw)) {
            if (value instanceof Number) {
                return convertNumber((Number) value, raw);
            }
            throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + raw.getName());
        }
        if (raw == Date.class) {
            if (value instanceof Number) {
                return new Date(((Number) value).longValue());
            }
            throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to Date");
        }
        if (raw.isEnum()) {
            for (Object constant : raw.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(value)) {
                    return constant;
                }
            }
            throw new DatabaseException("Could not find enum value of " + raw.getName() + " for value \"" + value + "\"");
        }
        if (!(value instanceof Map)) {
            throw new DatabaseException("Can't convert object of type " + value.getClass().getName() + " to type " + raw.getName());
        }
        Map<?, ?> children = (Map<?, ?>) value;
        if (Collection.class.isAssignableFrom(raw)) {
            Type itemType = typeArgument(type, 0);
            Collection<Object> result = Set.class.isAssignableFrom(raw) ? new HashSet<>() : new ArrayList<>();
            for (Object item : children.values()) {
                result.add(convert(item, itemType));
            }
            return result;
        }
        if (Map.class.isAssignableFrom(raw)) {
            Type itemType = typeArgument(type, 1);
            Map<String, Object> result = new HashMap<>();
            for (Map.Entry<?, ?> entry : children.entrySet()) {
                result.put((String) entry.getKey(), convert(entry.getValue(), itemType));
            }
            return result;
        }
        // Arrays are built here from the children in the map's order; the Firebase client does not
        // deserialize into arrays and asks for Lists.
        if (raw.isArray()) {
            Object array = Array.newInstance(raw.getComponentType(), children.size());
            int i = 0;
            for (Object item : children.values()) {
                Array.set(array, i++, convert(item, raw.getComponentType()));
            }
            return array;
        }
        return toBean(children, raw);
    }

    private static Object toBean(Map<?, ?> children, Class<?> raw) {
        Object bean;
        try {
            Constructor<?> constructor = raw.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (Exception e) {
            throw new DatabaseException("Class " + raw.getName() + " does not define a no-argument constructor.", e);
        }
        BeanInfo info = BeanInfo.of(raw);
        // Firebase logs a warning for a stored property with no setter or field unless the class
        // ignores extra properties; this stub skips it silently.
        for (Map.Entry<?, ?> entry : children.entrySet()) {
            String name = (String) entry.getKey();
            Method setter = info.setters.get(name);
            Field field = info.fields.get(name);
            try {
                if (setter != null) {
                    setter.invoke(bean, convert(entry.getValue(), setter.getGenericParameterTypes()[0]));
                } else if (field != null) {
                    field.set(bean, convert(entry.getValue(), field.getGenericType()));
                }
                // other stored properties are not in the class: they are skipped
            } catch (DatabaseException e) {
                throw e;
            } catch (Exception e) {
                throw new DatabaseException("Failed to set property " + name + " of " + raw.getName(), e);
            }
        }
        return bean;
    }

    private static Object convertNumber(Number number, Class<?> raw) {
        if (raw == int.class || raw == Integer.class) {
            // Out-of-range values wrap here, so 3000000000 read as an int gives -1294967296; the
            // Firebase client throws for numbers outside the 32-bit range.
            return number.intValue();
        }
        if (raw == long.class || raw == Long.class) {
            return number.longValue();
        }
        if (raw == double.class || raw == Double.class) {
            return number.doubleValue();
        }
        if (raw == float.class || raw == Float.class) {
            return number.floatValue();
        }
        if (raw == short.class || raw == Short.class) {
            return number.shortValue();
        }
        if (raw == byte.class || raw == Byte.class) {
            return number.byteValue();
        }
        if (raw == char.class) {
            return (char) number.intValue();
        }
        return number;
    }

    /** A tree value as plain Java objects: children become a map, or a list when keyed 0..n-1. */
    private static Object plain(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<?, ?> children = (Map<?, ?>) value;
        boolean list = true;
        int index = 0;
        for (Object key : children.keySet()) {
            Integer i = FirebaseDatabase.asInt((String) key);
            // Only keys exactly 0..n-1 make a list here; Firebase also turns integer keys filling
            // more than half of 0..max into a list, with null gaps.
            if (i == null || i != index++) {
                list = false;
                break;
            }
        }
        if (list) {
            List<Object> result = new ArrayList<>();
            for (Object item : children.values()) {
                result.add(plain(item));
            }
            return result;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : children.entrySet()) {
            result.put((String) entry.getKey(), plain(entry.getValue()));
        }
        return result;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            return Array.newInstance(rawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof WildcardType) {
            return rawClass(((WildcardType) type).getUpperBounds()[0]);
        }
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (index < args.length) {
                return args[index];
            }
        }
        return Object.class;
    }

    private static Object invoke(Method method, Object target) {
        try {
            return method.invoke(target);
        } catch (Exception e) {
            throw new DatabaseException("Failed to read " + method.getName() + " of " + target.getClass().getName(), e);
        }
    }

    private static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (Exception e) {
            throw new DatabaseException("Failed to read " + field.getName() + " of " + target.getClass().getName(), e);
        }
    }

    /** The properties of a class: public fields, getters and setters whose name is not excluded. */
    private static final class BeanInfo {
        private static final Map<Class<?>, BeanInfo> CACHE = new HashMap<>();

        final Map<String, Method> getters = new TreeMap<>();
        final Map<String, Method> setters = new TreeMap<>();
        final Map<String, Field> fields = new TreeMap<>();

        static synchronized BeanInfo of(Class<?> type) {
            BeanInfo info = CACHE.get(type);
            if (info == null) {
                info = new BeanInfo(type);
                CACHE.put(type, info);
            }
            return info;
        }

        private BeanInfo(Class<?> type) {
            Set<String> excluded = new HashSet<>();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    if (field.isAnnotationPresent(Exclude.class)) {
                        excluded.add(field.getName());
                    } else if (Modifier.isPublic(modifiers) && !Modifier.isFinal(modifiers)
                            && !fields.containsKey(field.getName())) {
                        fields.put(field.getName(), field);
                    }
                }
            }
            for (Method method : type.getMethods()) {
                if (Modifier.isStatic(method.getModifiers()) || method.getDeclaringClass() == Object.class
                        || method.isBridge() || method.isSynthetic()) {
                    continue;
                }
                String name = method.getName();
                String property = null;
                boolean getter = false;
                if (method.getParameterTypes().length == 0 && method.getReturnType() != void.class) {
                    if (name.startsWith("get") && name.length() > 3) {
                        property = decapitalize(name.substring(3));
                        getter = true;
                    } else if (name.startsWith("is") && name.length() > 2
                            && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
                        property = decapitalize(name.substring(2));
                        getter = true;
                    }
                } else if (method.getParameterTypes().length == 1 && name.startsWith("set") && name.length() > 3) {
                    property = decapitalize(name.substring(3));
                }
                if (property == null) {
                    continue;
                }
                if (method.isAnnotationPresent(Exclude.class)) {
                    excluded.add(property);
                } else if (getter) {
                    getters.put(property, method);
                } else {
                    setters.put(property, method);
                }
            }
            getters.keySet().removeAll(excluded);
            setters.keySet().removeAll(excluded);
            fields.keySet().removeAll(excluded);
        }

        private static String decapitalize(String name) {
            return Character.toLowerCase(name.charAt(0)) + name.substring(1);
        }
    }
}
