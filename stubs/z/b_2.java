package z;

/** Stand-in: hands the old activity's token to the recreate callbacks. */
public final class b_2 implements Runnable {
    private final e_2.a_2 callbacks;
    private final Object token;

    public b_2(e_2.a_2 callbacks, Object token) {
        this.callbacks = callbacks;
        this.token = token;
    }

    @Override
    public void run() {
        callbacks.token = token;
    }
}
