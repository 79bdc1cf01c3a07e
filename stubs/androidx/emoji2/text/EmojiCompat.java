package androidx.emoji2.text;

/** Stand-in for the emoji library's entry point; MetadataRepoLoaderCallback is told how a metadata load ended. */
public final class EmojiCompat {

    public abstract static class MetadataRepoLoaderCallback {
        public abstract void onLoaded(MetadataRepo metadataRepo);

        public abstract void onFailed(Throwable throwable);
    }
}
