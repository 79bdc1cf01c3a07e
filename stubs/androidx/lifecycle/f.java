package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a lifecycle: the events it has been moved on by, in order. */
public class f {
    public final List<a_2> events = new ArrayList<>();

    public void e(a_2 event) {
        events.add(event);
    }

    public enum a_2 {
        ON_PAUSE,
        ON_STOP
    }
}
