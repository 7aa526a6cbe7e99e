// Stand-in for the transport runtime's event store type.
package transport;

import com.google.android.datatransport.runtime.TransportContext;

public interface EventStore {
    Iterable<TransportContext> loadActiveContexts();

    Object countEvents();
}
