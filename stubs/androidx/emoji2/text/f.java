package androidx.emoji2.text;

/** Stand-in for the emoji library's entry point; h_2 is told how a metadata load ended. */
public final class f {

    public abstract static class h_2 {
        public abstract void b(n_2 metadataRepo);

        public abstract void a(Throwable throwable);
    }
}
