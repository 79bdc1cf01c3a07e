package v2;

/** Stand-in for the Kotlin runtime's null checks that the compiled sources call. */
public final class f {
    public static void e(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void b(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void g(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
