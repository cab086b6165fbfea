/*
 * Passes tracks and endTracks straight to the wrapped output. It replaces the seek map with a view
 * that adds a fixed amount to the position of both seek points returned for a time. Seekability,
 * duration and seek point times come unchanged from the original map.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.extractor.TrackOutput;

/** An {@link ExtractorOutput} that offsets the positions of seek points. */
public final class OffsetExtractorOutput implements ExtractorOutput {

  /**
   * Added to SeekPoint.position, the byte position, of each returned point; times are not shifted.
   */
  private final long offsetUs;
  private final ExtractorOutput delegate;

  public OffsetExtractorOutput(long offsetUs, ExtractorOutput delegate) {
    this.offsetUs = offsetUs;
    this.delegate = delegate;
  }

  @Override
  public TrackOutput track(int id, int type) {
    return delegate.track(id, type);
  }

  @Override
  public void endTracks() {
    delegate.endTracks();
  }

  @Override
  public void seekMap(final SeekMap seekMap) {
    delegate.seekMap(
        new SeekMap() {

          @Override
          public boolean isSeekable() {
            return seekMap.isSeekable();
          }

          @Override
          public long getDurationUs() {
            return seekMap.getDurationUs();
          }

          @Override
          public SeekMap.SeekPoints getSeekPoints(long timeUs) {
            SeekMap.SeekPoints seekPoints = seekMap.getSeekPoints(timeUs);
            // For example, with an offset of 1000, points at positions 0 and 4096 become 1000 and
            // 5096. When first and second are the same point, the result holds two equal shifted
            // copies.
            return new SeekMap.SeekPoints(new SeekPoint(seekPoints.first.timeUs, seekPoints.first.position + offsetUs), new SeekPoint(seekPoints.second.timeUs, seekPoints.second.position + offsetUs));
          }
        });
  }
}
