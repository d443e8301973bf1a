// Stand-in for the e-social-security-card SDK's Gson factory for object values
// (essclib.gson.ObjTypeAdapterFactory), which no registry serves: a value expected as an object (a
// bean class) that comes as something else (e.g. "" or an array) is read as null instead of
// failing the whole parse; JSON objects are read as Gson reads them.
package essclib.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ObjTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        if (raw.isPrimitive() || raw.isArray() || raw.isEnum() || raw.isInterface()
                || raw.getName().startsWith("java.")) {
            return null;
        }
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                JsonToken token = in.peek();
                if (token == JsonToken.BEGIN_OBJECT || token == JsonToken.NULL) {
                    return delegate.read(in);
                }
                in.skipValue();
                return null;
            }
        };
    }
}
