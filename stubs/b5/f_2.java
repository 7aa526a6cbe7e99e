// Stand-in for the JSON encoder's writing context: objects go out through their encoders, and
// strings, numbers, booleans, collections and maps as JSON values, via android.util.JsonWriter.
package b5;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

public final class f_2 {
    public final JsonWriter b;
    private final Map<Class<?>, z4.b_2> encoders;
    private final z4.b_2 fallbackEncoder;
    private final boolean ignoreNullValues;

    public f_2(Writer writer, Map<Class<?>, z4.b_2> encoders, z4.b_2 fallbackEncoder, boolean ignoreNullValues, String indent) {
        this.b = new JsonWriter(writer);
        this.b.setIndent(indent);
        this.encoders = encoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    // Writes value's fields, opening its object unless inline; h() ends it.
    public void f(Object value, boolean inline) throws IOException {
        if (!inline) {
            b.beginObject();
        }
        encoders.getOrDefault(value.getClass(), fallbackEncoder).a(value, this);
    }

    public void h() throws IOException {
        b.endObject();
    }

    public f_2 a(String name, Object value) throws IOException {
        if (value == null && ignoreNullValues) {
            return this;
        }
        b.name(name);
        write(value);
        return this;
    }

    private void write(Object value) throws IOException {
        if (value == null) {
            b.nullValue();
        } else if (value instanceof String) {
            b.value((String) value);
        } else if (value instanceof Boolean) {
            b.value((Boolean) value);
        } else if (value instanceof Number) {
            b.value((Number) value);
        } else if (value instanceof Collection) {
            b.beginArray();
            for (Object item : (Collection<?>) value) {
                write(item);
            }
            b.endArray();
        } else if (value instanceof Map) {
            b.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                a(String.valueOf(entry.getKey()), entry.getValue());
            }
            b.endObject();
        } else {
            f(value, false);
            h();
        }
    }
}
