// Stand-in for the e-social-security-card SDK's Gson list deserializer (essclib.gson.ListJsonDeserializer),
// which no registry serves: a JSON array is read element by element with the list's element type;
// anything else (null, "", an object) is read as an empty list.
package essclib.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ListJsonDeserializer implements JsonDeserializer<List<?>> {

    @Override
    public List<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        List<Object> list = new ArrayList<>();
        if (json == null || !json.isJsonArray()) {
            return list;
        }
        Type itemType = typeOfT instanceof ParameterizedType
                ? ((ParameterizedType) typeOfT).getActualTypeArguments()[0] : Object.class;
        JsonArray array = json.getAsJsonArray();
        for (JsonElement item : array) {
            list.add(context.deserialize(item, itemType));
        }
        return list;
    }
}
