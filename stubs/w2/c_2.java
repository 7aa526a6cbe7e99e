// Stand-in for the transport runtime's event store type.
package w2;

public interface c_2 {
    // The transport contexts that have events waiting.
    Iterable<r2.i_2> j();

    Object b();
}
