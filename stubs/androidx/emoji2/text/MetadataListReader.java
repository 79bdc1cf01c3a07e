package androidx.emoji2.text;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the emoji metadata reader: reads the table tags of the mapped font file. */
public final class MetadataListReader {
    /**
     * Returns table tags; the library parses the emoji metadata table.
     */
    public static List<String> read(MappedByteBuffer font) {
        ByteBuffer buffer = font.duplicate().order(ByteOrder.BIG_ENDIAN);
        int count = buffer.getShort(4) & 0xffff;
        List<String> tags = new ArrayList<>();
        byte[] tag = new byte[4];
        for (int table = 0; table < count; table++) {
            buffer.position(12 + 16 * table);
            buffer.get(tag);
            tags.add(new String(tag, StandardCharsets.US_ASCII));
        }
        return tags;
    }
}
