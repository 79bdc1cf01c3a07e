package androidx.emoji2.text;

import android.graphics.Typeface;

import java.util.List;

/** Stand-in for the emoji metadata repository: the typeface and the list read from its font. */
public final class MetadataRepo {
    public final Typeface typeface;
    public final List<String> metadata;

    public MetadataRepo(Typeface typeface, List<String> metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
