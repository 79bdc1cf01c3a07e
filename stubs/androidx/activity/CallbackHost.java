package androidx.activity;

/** Stand-in for a host of one deferred callback. */
public class CallbackHost {
    public final Runnable callback;

    public CallbackHost(Runnable callback) {
        this.callback = callback;
    }

    public static void dispatchCallback(CallbackHost host) {
        host.callback.run();
    }
}
