package androidx.lifecycle;

/**
 * Stand-in for the process lifecycle owner: it counts started and resumed activities and tells
 * whether pause and stop were sent.
 */
public class ProcessLifecycleOwner {
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent;
    public boolean stopSent;
    public final LifecycleRegistry registry = new LifecycleRegistry();
}
