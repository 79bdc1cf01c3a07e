package androidx.core.graphics;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/** Stand-in for the font file helper: maps a file into memory. */
public final class TypefaceCompatUtil {
    public static MappedByteBuffer mmap(Context context, Uri uri) {
        // A null descriptor throws here; the library returns null.
        try (ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(uri, "r");
             FileInputStream input = new FileInputStream(file.getFileDescriptor())) {
            FileChannel channel = input.getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (IOException exception) {
            return null;
        }
    }
}
