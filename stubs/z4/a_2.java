// Stand-in for the encoders library's data-encoder type.
package z4;

public interface a_2 {
}
