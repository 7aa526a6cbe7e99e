// Stand-in for the transport runtime's event store type.
package w2;

import com.google.android.datatransport.runtime.TransportContext;

public interface c_2 {
    // The transport contexts that have events waiting.
    Iterable<TransportContext> j();

    Object b();
}
