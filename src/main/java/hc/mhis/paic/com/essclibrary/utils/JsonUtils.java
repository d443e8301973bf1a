/*
 * Wraps one shared Gson instance, built once in the static block with the library's own adapters,
 * so every parse and serialization here follows the same conversion rules. For generic targets,
 * callers build a Map or List type with getMapType or getListType and pass it to fromJson(String,
 * Type), because a plain Class cannot carry type arguments.
 */
package hc.mhis.paic.com.essclibrary.utils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import essclib.gson.ListJsonDeserializer;
import essclib.gson.ObjTypeAdapterFactory;
import essclib.gson.StringTypeAdapter;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

@Keep
public class JsonUtils {
    @Keep
    private static final Gson gson;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder
                .registerTypeAdapterFactory(new ObjTypeAdapterFactory())
                .registerTypeAdapter(String.class, new StringTypeAdapter())
        ;
        // Applies to List and all of its subtypes
        gsonBuilder
                .registerTypeHierarchyAdapter(List.class, new ListJsonDeserializer())
        ;
        // A built Gson is thread-safe, so this one instance is shared by all static calls.
        gson = gsonBuilder.create();
    }

    @Keep
    public JsonUtils() {}

    @Keep
    public static <T> T fromJson(String json, Class<T> classOf) {
        return gson.fromJson(json, classOf);
    }

    @Keep
    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    @Keep
    public static Type getMapType(Type keyType, Type valueType) {
        // For example, getMapType(String.class, Integer.class) yields the type Map<String,
        // Integer>.
        return TypeToken.getParameterized(Map.class, keyType, valueType).getType();
    }

    @Keep
    public static Type getListType(Type type) {
        return TypeToken.getParameterized(List.class, type).getType();
    }

    @Keep
    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
