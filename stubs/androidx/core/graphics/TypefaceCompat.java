package androidx.core.graphics;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import androidx.core.provider.FontsContractCompat.FontInfo;

import java.io.IOException;

/** Stand-in for the typeface helper: builds a typeface from the first font file given. */
public class TypefaceCompat {
    public static final TypefaceCompat sTypefaceCompatImpl = new TypefaceCompat();

    public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        // Uses fonts[0] unchecked; the library picks the best style match.
        try (ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(fonts[0].mUri, "r")) {
            return Typeface.create(new Typeface.Builder(file.getFileDescriptor()).build(), style);
        } catch (IOException exception) {
            return null;
        }
    }
}
