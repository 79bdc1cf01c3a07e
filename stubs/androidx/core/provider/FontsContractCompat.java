package androidx.core.provider;

import android.net.Uri;

/** Stand-in for the font provider contract; FontInfo is a provider's answer. */
public final class FontsContractCompat {

    /** The font file's Uri and its result code (0 = OK). */
    public static final class FontInfo {
        public final Uri mUri;
        public final int mResultCode;

        public FontInfo(Uri uri, int resultCode) {
            this.mUri = uri;
            this.mResultCode = resultCode;
        }
    }
}
