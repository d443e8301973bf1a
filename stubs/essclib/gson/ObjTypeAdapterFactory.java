// Stand-in for the e-social-security-card SDK's Gson factory for untyped values
// (essclib.gson.ObjTypeAdapterFactory), which no registry serves: values read as Object keep whole
// numbers as Long (Gson's own adapter makes every number a Double); objects and arrays become
// maps and lists as with Gson.
package essclib.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ObjTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (type.getRawType() != Object.class) {
            return null;
        }
        final TypeAdapter<Object> delegate = gson.getDelegateAdapter(this, TypeToken.get(Object.class));
        return (TypeAdapter<T>) new TypeAdapter<Object>() {
            @Override
            public Object read(JsonReader in) throws IOException {
                switch (in.peek()) {
                    case BEGIN_ARRAY:
                        List<Object> list = new ArrayList<>();
                        in.beginArray();
                        while (in.hasNext()) {
                            list.add(read(in));
                        }
                        in.endArray();
                        return list;
                    case BEGIN_OBJECT:
                        Map<String, Object> map = new LinkedTreeMap<>();
                        in.beginObject();
                        while (in.hasNext()) {
                            map.put(in.nextName(), read(in));
                        }
                        in.endObject();
                        return map;
                    case NUMBER:
                        String number = in.nextString();
                        if (number.contains(".") || number.contains("e") || number.contains("E")) {
                            return Double.parseDouble(number);
                        }
                        try {
                            return Long.parseLong(number);
                        } catch (NumberFormatException e) {
                            return Double.parseDouble(number);
                        }
                    default:
                        return delegate.read(in);
                }
            }

            @Override
            public void write(JsonWriter out, Object value) throws IOException {
                delegate.write(out, value);
            }
        };
    }
}
