// Stand-in for the transport runtime's work initializer: the store it reads and the scheduler it feeds.
package transport;

/**
 * Has no methods in this stub; the transport runtime's WorkInitializer itself schedules every
 * active context at attempt 1.
 */
public final class WorkInitializer {
    public final EventStore store;
    public final AlarmManagerScheduler scheduler;

    public WorkInitializer(EventStore store, AlarmManagerScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
