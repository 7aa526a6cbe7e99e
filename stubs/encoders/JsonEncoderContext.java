// Stand-in for the JSON encoder's writing context: objects go out through their encoders, and
// strings, numbers, booleans, collections and maps as JSON values, via android.util.JsonWriter.
package encoders;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

public final class JsonEncoderContext {
    public final JsonWriter jsonWriter;
    private final Map<Class<?>, ObjectEncoder> encoders;
    private final ObjectEncoder fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonEncoderContext(Writer writer, Map<Class<?>, ObjectEncoder> encoders, ObjectEncoder fallbackEncoder, boolean ignoreNullValues, String indent) {
        this.jsonWriter = new JsonWriter(writer);
        this.jsonWriter.setIndent(indent);
        this.encoders = encoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    // Writes value's fields, opening its object unless inline; close() ends it.
    public void add(Object value, boolean inline) throws IOException {
        if (!inline) {
            jsonWriter.beginObject();
        }
        encoders.getOrDefault(value.getClass(), fallbackEncoder).encode(value, this);
    }

    public void close() throws IOException {
        jsonWriter.endObject();
    }

    public JsonEncoderContext add(String name, Object value) throws IOException {
        if (value == null && ignoreNullValues) {
            return this;
        }
        jsonWriter.name(name);
        write(value);
        return this;
    }

    private void write(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof String) {
            jsonWriter.value((String) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Collection) {
            jsonWriter.beginArray();
            for (Object item : (Collection<?>) value) {
                write(item);
            }
            jsonWriter.endArray();
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Map keys of any type are turned into strings here, whereas the encoders
                // library's JSON context rejects keys that are not strings with an
                // EncodingException.
                add(String.valueOf(entry.getKey()), entry.getValue());
            }
            jsonWriter.endObject();
        } else {
            add(value, false);
            close();
        }
    }
}
