/*
 * Reads FLAC audio carried in Ogg packets for the Ogg payload reader. readHeaders runs packet by
 * packet: the first packet builds the stream info and output format, and a packet whose type bits
 * equal 3 adds a seek table and creates a FlacSeekMap. The first sync frame ends header reading
 * and passes that seek map on as the seeker. After the headers, readSampleCount returns each audio
 * frame's block size. A reset that includes header data drops both stream info and seek map so the
 * next stream starts over.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

final class OggFlacReader extends OggPayloadReader {

    private static final int HEADER_SKIP_BYTES = 4;

    private static final byte SYNC_BYTE = (byte) -1;

    private static final class FlacSeekMap implements OggPositionSeeker {
        private com.google.android.exoplayer2.extractor.u1658.u3ea seekTable;
        private com.google.android.exoplayer2.extractor.u1658 streamInfo;
        private long totalSamples;
        private long pendingPosition;

        public FlacSeekMap(com.google.android.exoplayer2.extractor.u1658 streamInfo, com.google.android.exoplayer2.extractor.u1658.u3ea seekTable) {
            this.streamInfo = streamInfo;
            this.seekTable = seekTable;
            this.totalSamples = -1;
            this.pendingPosition = -1;
        }

        @Override
        public void startSeek(long timeUs) {
            // Finds the seek table index for timeUs and stores that entry as the position to
            // report on the next getPosition call.
            this.pendingPosition = this.seekTable.Ϫ[com.google.android.exoplayer2.util.u1be1.х(this.seekTable.Ϫ, timeUs, true, true)];
        }

        @Override
        public long getPosition(com.google.android.exoplayer2.extractor.u1463 input) {
            if (this.pendingPosition >= 0) {
                // A pending position p comes back encoded as -(p + 2), so 1000 becomes -1002,
                // which keeps it apart from -1 (no seek pending); clearing it means it is reported
                // only once.
                long outputPosition = -(this.pendingPosition + 2);
                this.pendingPosition = -1;
                return outputPosition;
            }
            return -1;
        }

        @Override
        public com.google.android.exoplayer2.extractor.u1bdc createSeekMap() {
            // setTotalSamples must have run first; readHeaders sets it when it reaches the first
            // sync frame.
            com.google.android.exoplayer2.util.u310a.х(this.totalSamples != -1);
            return new com.google.android.exoplayer2.extractor.u2cf2(this.streamInfo, this.totalSamples);
        }

        public void setTotalSamples(long totalSamples) {
            this.totalSamples = totalSamples;
        }
    }

    @Nullable
    private com.google.android.exoplayer2.extractor.u1658 streamInfo;
    @Nullable
    private FlacSeekMap seekMap;

    public static boolean isFlacHeader(com.google.android.exoplayer2.util.u455 data) {
        // Needs at least 5 readable bytes, then checks two values read from the data against fixed
        // constants.
        if (data.Ϫ() >= 5 && data.ଢ() == 127 && data.ᥞ() == 1179402563) {
            return true;
        }
        return false;
    }

    @Override
    protected long readSampleCount(com.google.android.exoplayer2.util.u455 data) {
        // Packets whose first byte is not -1 are not sync frames and return -1 instead of a count.
        if (!isSyncFrame(data.ފ())) {
            return -1;
        }
        int blockSize = readBlockSize(data);
        return (long) blockSize;
    }

    @Override
    @EnsuresNonNullIf(expression = "#3.format", result = false)
    protected boolean readHeaders(com.google.android.exoplayer2.util.u455 packet, long position, HeaderSetup setup) {
        com.google.android.exoplayer2.extractor.u1658 streamInfo;
        byte[] data = packet.ފ();
        if (this.streamInfo == null) {
            // The first packet seeds stream info from offset 17, and the format takes the bytes
            // from index 9 up to the end position the packet reports.
            streamInfo = new com.google.android.exoplayer2.extractor.u1658(data, 17);
            this.streamInfo = streamInfo;
            setup.format = streamInfo.х(Arrays.copyOfRange(data, 9, packet.ᵓ()), null);
            return true;
        }
        // Masking with 127 drops the top bit so only the low seven type bits are compared with 3;
        // such a packet replaces stream info with one carrying the seek table.
        if ((data[0] & Byte.MAX_VALUE) == 3) {
            com.google.android.exoplayer2.extractor.u1658.u3ea pendingSeekTable = com.google.android.exoplayer2.extractor.u157e.ᗤ(packet);
            com.google.android.exoplayer2.extractor.u1658 current = this.streamInfo;
            com.google.android.exoplayer2.extractor.u1658 streamInfoWithSeekTable = current.ℾ(pendingSeekTable);
            this.streamInfo = streamInfoWithSeekTable;
            this.seekMap = new FlacSeekMap(streamInfoWithSeekTable, pendingSeekTable);
            return true;
        } else if (!isSyncFrame(data)) {
            return true;
        } else {
            FlacSeekMap flacSeekMap = this.seekMap;
            if (flacSeekMap != null) {
                // The position given when the first sync frame arrives is stored as the seek map's
                // total sample count.
                flacSeekMap.setTotalSamples(position);
                setup.seeker = this.seekMap;
            }
            com.google.android.exoplayer2.util.u310a.ཌྷ(setup.format);
            // Returning false ends header reading; by now the first packet must have set format.
            return false;
        }
    }

    @Override
    protected void onReset(boolean headerData) {
        super.onReset(headerData);
        // Only a reset with header data clears these; otherwise the parsed headers and seek table
        // are kept.
        if (headerData) {
            this.streamInfo = null;
            this.seekMap = null;
        }
    }

    private static boolean isSyncFrame(byte[] data) {
        return data[0] == -1;
    }

    private int readBlockSize(com.google.android.exoplayer2.util.u455 data) {
        // The top four bits of byte 2 give the block size code; codes 6 and 7 first advance 4
        // bytes and make one more read. Position is then reset to 0 so the packet can be read
        // again from the start.
        int blockSizeBits = (data.ފ()[2] & 255) >> 4;
        if (blockSizeBits == 6 || blockSizeBits == 7) {
            data.ᾭ(4);
            data.ⳇ();
        }
        int blockSize = com.google.android.exoplayer2.extractor.u313d.Ᏸ(data, blockSizeBits);
        data.せ(0);
        return blockSize;
    }
}
