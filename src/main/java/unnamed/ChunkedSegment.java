/*
 * Extends ExoPlayer's Chunk with a separately stored end value and a completion query that
 * subclasses must answer.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;

public abstract class ChunkedSegment extends com.google.android.exoplayer2.source.chunk.Chunk {

    public final long endTimeUs;

    public ChunkedSegment(com.google.android.exoplayer2.upstream.DataSource dataSource, DataSpec dataSpec, com.google.android.exoplayer2.Format trackFormat, int trackSelectionReason, @Nullable Object trackSelectionData, long startTimeUs, long endTimeUs, long endTimeUs2) {
        // Chunk receives the fixed data type 1, and the first endTimeUs becomes its time bound,
        // while endTimeUs2 is kept in the field.
        super(dataSource, dataSpec, 1, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs);
        com.google.android.exoplayer2.util.Assertions.checkNotNull(trackFormat);
        this.endTimeUs = endTimeUs2;
    }

    public long getNextTimeUs() {
        long end = this.endTimeUs;
        // A value of -1 means unset and stays -1; otherwise the result is one past the end, so
        // 4999 gives 5000.
        return end != -1 ? 1 + end : -1;
    }

    public abstract boolean isLoadCompleted();
}
