package c0;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import g0.m_2;

import java.io.IOException;

/** Stand-in for the typeface helper: builds a typeface from the first font file given. */
public class e_2 {
    public static final e_2 a = new e_2();

    public Typeface b(Context context, m_2[] fonts, int style) {
        try (ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(fonts[0].a, "r")) {
            return Typeface.create(new Typeface.Builder(file.getFileDescriptor()).build(), style);
        } catch (IOException exception) {
            return null;
        }
    }
}
