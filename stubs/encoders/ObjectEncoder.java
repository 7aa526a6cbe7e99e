// Stand-in for the encoders library's object encoder: writes one object's fields through the context.
package encoders;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object value, JsonEncoderContext context) throws IOException;
}
