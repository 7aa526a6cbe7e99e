// Stand-in for the JSON encoder's configuration, in the order that JsonEncoderContext takes it.
package encoders;

import java.util.Map;

public final class JsonEncoderConfig {
    public final Map<Class<?>, ObjectEncoder> objectEncoders;
    // The encoder for any class that objectEncoders lacks.
    public final ObjectEncoder fallbackEncoder;
    public final boolean ignoreNullValues;
    // Empty for compact JSON.
    public final String indent;

    public JsonEncoderConfig(Map<Class<?>, ObjectEncoder> objectEncoders, ObjectEncoder fallbackEncoder, boolean ignoreNullValues, String indent) {
        this.objectEncoders = objectEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
        this.indent = indent;
    }
}
