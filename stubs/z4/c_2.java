// Stand-in for the encoders library's unchecked encoding exception.
package z4;

public final class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
