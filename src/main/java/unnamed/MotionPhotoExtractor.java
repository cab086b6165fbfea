/*
 * Parses a JPEG motion photo. It walks the JPEG markers and reads the motion photo XMP from an
 * APP1 segment to find where the embedded MP4 starts, then seeks there and hands the rest of the
 * stream to an Mp4Extractor. read() is a state machine driven by the state field: marker, segment
 * length, segment, and then, at the start-of-scan marker, either a seek to the MP4 or finish().
 * Once the MP4 sniffs correctly, one image/jpeg track carrying the MotionPhotoMetadata is output,
 * and later reads go through OffsetExtractorInput with seek positions shifted back to file
 * offsets. init must come before read, because the track and seek-map calls use the stored output.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

/**
 * 实况照片提取器，处理 JPEG + MP4 Motion Photo 的解析和视频轨道透传。
 */
public final class MotionPhotoExtractor implements Extractor {
    @Nullable private MotionPhotoMetadata motionPhotoMetadata;
    @Nullable private Mp4Extractor mp4Extractor;

    private ExtractorOutput output;
    private ExtractorInput cachedInput;
    private OffsetExtractorInput offsetInput;
    private int state;
    private int marker;
    private int segmentLength;
    /**
     * -1 means no motion photo metadata was found; once parsed, this holds the byte offset in the
     * file where the MP4 is sought.
     */
    private long motionPhotoOffset = -1;

    private static final int STATE_READ_MARKER = 0;
    private static final int STATE_READ_SEGMENT_LENGTH = 1;
    private static final int STATE_READ_SEGMENT = 2;
    private static final int STATE_SEEK_TO_MP4 = 4;
    private static final int STATE_READ_MP4 = 5;
    private static final int STATE_END = 6;

    private static final int SOI_MARKER = 0xFFD8;
    private static final int JFIF_MARKER = 0xFFE0;
    private static final int APP1_MARKER = 0xFFE1;
    private static final int SOS_MARKER = 0xFFDA;
    private static final String XMP_NAMESPACE = "http://ns.adobe.com/xap/1.0/";
    private static final long EXIF_HEADER = 0x45786966L;

    private static final int EXIF_HEADER_SIZE = 6; // 4 + 2
    private static final int TRACK_ID = 1024;

    /**
     * Six bytes fit the largest fixed read, the Exif header check in sniff; the two-byte reads
     * reuse the same buffer.
     */
    private final ParsableByteArray
            scratch = new ParsableByteArray(EXIF_HEADER_SIZE);

    private int readUnsignedShort(ExtractorInput input) throws
            IOException {
        scratch.ᯡ(2);
        input.ゐ(scratch.getData(), 0, 2);
        return scratch.Ɑ();
    }

    @Nullable
    private static MotionPhotoMetadata readMotionPhotoMetadata(
            String xmpString, long inputLength) throws IOException {
        // Returns null when the input length is unknown (-1) or when no parser matches the XMP
        // text.
        if (inputLength == -1L) {
            return null;
        }
        MotionPhotoParser parser = ParserFactory.getParser(xmpString);
        if (parser == null) {
            return null;
        }
        return parser.parse(inputLength);
    }

    /**
     * Standalone markers 0xFFD0 to 0xFFD9 and 0xFF01 carry no length field, so for them the state
     * stays at marker reading and the next two bytes are read as another marker. On the
     * start-of-scan marker the header walk ends: with a known offset the MP4 is sought, otherwise
     * finish() ends extraction with no motion photo metadata.
     */
    private void readMarker(ExtractorInput input) throws IOException {
        scratch.ᯡ(2);
        input.readFully(scratch.getData(), 0, 2);
        marker = scratch.Ɑ();
        if (marker == SOS_MARKER) {
            if (motionPhotoOffset != -1L) {
                state = STATE_SEEK_TO_MP4;
            } else {
                finish();
            }
        } else if ((marker < 0xFFD0 || marker > 0xFFD9) && marker != 0xFF01) {
            state = STATE_READ_SEGMENT_LENGTH;
        }
    }

    /**
     * Only APP1 segments are read into memory. Their first ᯜ value must equal XMP_NAMESPACE, and
     * the next one is taken as the XMP text. Metadata comes from the first matching segment only,
     * because the null check skips later ones. For other markers, segmentLength is handed to ᕾ and
     * the walk returns to marker reading.
     */
    private void readApp1Segment(ExtractorInput input) throws IOException {
        if (marker == APP1_MARKER) {
            ParsableByteArray segment =
                    new ParsableByteArray(segmentLength);
            input.readFully(segment.getData(), 0, segmentLength);
            if (motionPhotoMetadata == null && XMP_NAMESPACE.equals(segment.ᯜ())) {
                @Nullable String xmpString = segment.ᯜ();
                if (xmpString != null) {
                    motionPhotoMetadata = readMotionPhotoMetadata(xmpString, input.getLength());
                    if (motionPhotoMetadata != null) {
                        motionPhotoOffset = motionPhotoMetadata.ᜑ;
                    }
                }
            }
        } else {
            input.ᕾ(segmentLength);
        }
        state = STATE_READ_MARKER;
    }

    private void readSegmentLength(ExtractorInput input) throws
            IOException {
        scratch.ᯡ(2);
        input.readFully(scratch.getData(), 0, 2);
        // The stored length counts its own two bytes, so 2 is subtracted: a field of 16 gives a
        // 14-byte payload for readApp1Segment.
        segmentLength = scratch.Ɑ() - 2;
        state = STATE_READ_SEGMENT;
    }

    /**
     * Declares one track, id TRACK_ID with type 4, whose image/jpeg format carries the given
     * metadata entries; finish() calls it with none.
     */
    private void outputMetadata(Metadata.Entry... metadataEntries) {
        ExtractorOutput output
                = com.google.android.exoplayer2.util.u310a.ཌྷ(this.output);
        output.track(TRACK_ID, 4).format(
                new Format.Builder()
                        .Զ("image/jpeg")
                        .setMetadata(new Metadata(metadataEntries))
                        .build());
    }

    private void outputMotionPhotoMetadata() {
        outputMetadata(com.google.android.exoplayer2.util.u310a.ཌྷ(motionPhotoMetadata));
        state = STATE_READ_MP4;
    }

    /**
     * Ends extraction without MP4 playback. The image track is still output, tracks are closed and
     * an unseekable map with duration Long.MIN_VALUE + 1 is given; after that, read reports end of
     * input.
     */
    private void finish() {
        outputMetadata();
        com.google.android.exoplayer2.util.u310a.ཌྷ(output).endTracks();
        output.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
        state = STATE_END;
    }

    /**
     * Used by sniff to step over a JFIF segment: after reading the 2-byte length with ゐ, it calls
     * ᜄ with length - 2.
     */
    private void skipSegment(ExtractorInput input) throws IOException {
        scratch.ᯡ(2);
        input.ゐ(scratch.getData(), 0, 2);
        input.ᜄ(scratch.Ɑ() - 2);
    }

    /**
     * If ᗤ finds no byte at motionPhotoOffset, finish() is called. Otherwise the peek is reset, an
     * Mp4Extractor is created if absent, and it is sniffed through an input wrapped at
     * motionPhotoOffset. On success it is initialised with an output wrapped with the same offset
     * and the state moves to STATE_READ_MP4; on failure finish() is called.
     */
    private void sniffMp4(ExtractorInput input) throws IOException {
        if (!input.ᗤ(scratch.getData(), 0, 1, true)) {
            finish();
        } else {
            input.resetPeekPosition();
            if (mp4Extractor == null) {
                mp4Extractor = new Mp4Extractor();
            }
            offsetInput = new OffsetExtractorInput(input, motionPhotoOffset);
            if (mp4Extractor.sniff(offsetInput)) {
                mp4Extractor.init(
                        new OffsetExtractorOutput(
                                motionPhotoOffset, com.google.android.exoplayer2.util.u310a.ཌྷ(output)));
                outputMotionPhotoMetadata();
            } else {
                finish();
            }
        }
    }

    /**
     * Accepts only a stream that starts with SOI, optionally followed by one JFIF segment, and
     * then an APP1 segment. After ᜄ(2) passes the APP1 length field, the next six bytes must match
     * EXIF_HEADER in the first four and zero in the last two.
     */
    @Override
    public boolean sniff(ExtractorInput input)
            throws IOException {
        int firstTwoBytes = readUnsignedShort(input);
        if (firstTwoBytes != SOI_MARKER) {
            return false;
        }
        marker = readUnsignedShort(input);
        if (marker == JFIF_MARKER) {
            skipSegment(input);
            marker = readUnsignedShort(input);
        }
        if (marker != APP1_MARKER) {
            return false;
        }
        input.ᜄ(2);
        scratch.ᯡ(EXIF_HEADER_SIZE);
        input.ゐ(scratch.getData(), 0, EXIF_HEADER_SIZE);
        return scratch.ᥞ() == EXIF_HEADER && scratch.Ɑ() == 0;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public int read(ExtractorInput input,
                           PositionHolder seekPosition) throws IOException {
        switch (state) {
            case STATE_READ_MARKER:
                readMarker(input);
                return RESULT_CONTINUE;
            case STATE_READ_SEGMENT_LENGTH:
                readSegmentLength(input);
                return RESULT_CONTINUE;
            case STATE_READ_SEGMENT:
                readApp1Segment(input);
                return com.google.android.exoplayer2.extractor.Extractor.RESULT_CONTINUE;
            // The first pass returns RESULT_SEEK so the player repositions the input at
            // motionPhotoOffset; the next read finds the position equal and sniffs the MP4.
            case STATE_SEEK_TO_MP4:
                if (input.getPosition() != motionPhotoOffset) {
                    seekPosition.position = motionPhotoOffset;
                    return com.google.android.exoplayer2.extractor.Extractor.RESULT_SEEK;
                } else {
                    sniffMp4(input);
                    return RESULT_CONTINUE;
                }
            case STATE_READ_MP4:
                // The wrapper is rebuilt whenever a different ExtractorInput instance is supplied,
                // because it wraps the input it was created with.
                if (offsetInput == null || input != cachedInput) {
                    cachedInput = input;
                    offsetInput = new OffsetExtractorInput(input, motionPhotoOffset);
                }
                int result = com.google.android.exoplayer2.util.u310a.ཌྷ(mp4Extractor)
                        .read(offsetInput, seekPosition);
                // Seeks requested by the Mp4Extractor are relative to the MP4 start, so the offset
                // is added: with offset 1 000 000, an MP4 seek to 4 096 becomes file position 1
                // 004 096.
                if (result == RESULT_SEEK) {
                    seekPosition.position += motionPhotoOffset;
                }
                return result;
            case STATE_END:
                return RESULT_END_OF_INPUT;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Seeking to 0 restarts the JPEG header walk and discards the Mp4Extractor so it is recreated.
     * Other positions are forwarded only while MP4 reading is active and are ignored in every
     * other state.
     */
    @Override
    public void seek(long position, long timeUs) {
        if (position == 0) {
            state = STATE_READ_MARKER;
            mp4Extractor = null;
        } else if (state == STATE_READ_MP4) {
            com.google.android.exoplayer2.util.u310a.ཌྷ(mp4Extractor).seek(position, timeUs);
        }
    }

    @Override
    public void release() {
        if (mp4Extractor != null) {
            mp4Extractor.release();
        }
    }
}
