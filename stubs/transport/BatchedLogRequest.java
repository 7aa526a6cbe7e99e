// Stand-in for the transport runtime's batched log request: the log requests that one upload carries.
package transport;

import java.util.List;

public final class BatchedLogRequest {
    public final List<?> logRequests;

    /**
     * Accepts a list of anything in this stub; the transport runtime's version holds LogRequest
     * values.
     */
    public BatchedLogRequest(List<?> logRequests) {
        this.logRequests = logRequests;
    }
}
