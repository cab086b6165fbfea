/*
 * Reads one fixed-size entry from an archive table. The entry's position is baseOffset + index *
 * entrySize, and four longs are read at offsets 0, 8, 16 and 40 within it, in the header's byte
 * order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SegmentHeader extends ArchiveReader.ArchiveEntry {

    public SegmentHeader(ByteSource byteSource, ArchiveReader.HeaderInfo header, long index) throws IOException {

        ByteBuffer bb = ByteBuffer.allocate(8);
        bb.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Example: baseOffset 64, entrySize 56 and index 2 give 176. The long math keeps large
        // indexes from overflowing int.
        long base = header.baseOffset + index * header.entrySize;
        this.localOffset = byteSource.readLong(bb, base);
        this.compressedSize = byteSource.readLongAt(bb, base + 8);
        this.uncompressedSize = byteSource.readLongAt(bb, base + 16);
        this.headerOffset = byteSource.readLongAt(bb, base + 40);
    }

}
