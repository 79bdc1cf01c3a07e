package androidx.lifecycle;

/** Stand-in for a lifecycle: the events the process lifecycle is moved on by. */
public abstract class Lifecycle {
    public enum Event {
        ON_PAUSE,
        ON_STOP
    }
}
