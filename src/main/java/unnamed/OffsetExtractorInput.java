package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ForwardingExtractorInput;
import com.google.android.exoplayer2.util.Assertions;

/** An {@link ExtractorInput} that wraps another {@link ExtractorInput}, allowing a given offset. */
/* package */ final class OffsetExtractorInput extends ForwardingExtractorInput {

  private final long startOffset;

  /**
   * @param input The {@link ExtractorInput} to which to add an offset.
   * @param offset The offset in bytes.
   */
  public OffsetExtractorInput(ExtractorInput input, long offset) {
    super(input);
    Assertions.checkArgument(input.getPosition() >= offset);
    startOffset = offset;
  }

  @Override
  public long getLength() {
    return super.getLength() - startOffset;
  }

  @Override
  public long getPosition() {
    return super.getPosition() - startOffset;
  }

  @Override
  public <E extends Throwable> void setRetryPosition(long position, E e) throws E {
    super.setRetryPosition(position + startOffset, e);
  }

  @Override
  public long getPeekPosition() {
    return super.getPeekPosition() - startOffset;
  }
}
