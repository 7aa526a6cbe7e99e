// Stand-in for the encoders library's JSON data encoder: it holds its configuration.
package encoders;

public final class JsonDataEncoder implements DataEncoder {
    public final JsonEncoderConfig config;

    public JsonDataEncoder(JsonEncoderConfig config) {
        this.config = config;
    }
}
