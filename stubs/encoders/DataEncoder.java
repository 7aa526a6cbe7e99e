// Stand-in for the encoders library's data-encoder type.
package encoders;

/**
 * Has no encode methods in this stub, unlike the encoders library's DataEncoder.
 */
public interface DataEncoder {
}
