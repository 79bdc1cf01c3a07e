package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a lifecycle registry: the events it has been moved on by, in order. */
public class LifecycleRegistry {
    public final List<Lifecycle.Event> events = new ArrayList<>();

    /**
     * This stub only records the event; the library also changes state and notifies observers.
     */
    public void handleLifecycleEvent(Lifecycle.Event event) {
        events.add(event);
    }
}
