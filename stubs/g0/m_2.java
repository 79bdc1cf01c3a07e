package g0;

import android.net.Uri;

/** Stand-in for a font provider's answer: the font file's Uri and its result code (0 = OK). */
public final class m_2 {
    public final Uri a;
    public final int e;

    public m_2(Uri uri, int resultCode) {
        this.a = uri;
        this.e = resultCode;
    }
}
