/*
 * Glide data rewinder for ParcelFileDescriptor on Lollipop and newer. Each rewindAndGet call seeks
 * the wrapped descriptor back to offset zero with lseek and returns that same descriptor, so every
 * reader starts at the beginning of the file. The nested factory builds one rewinder per
 * descriptor, and isSupported lets callers check the API level before registering it.
 */
package unnamed;

import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;

/**
 * Hands out a {@link ParcelFileDescriptor} after seeking it back to its start.
 */
public final class ParcelFileDescriptorFetcher implements DataRewinder<ParcelFileDescriptor> {

  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  private static final class FileDescriptorRewinder {
    private final ParcelFileDescriptor descriptor;

    FileDescriptorRewinder(ParcelFileDescriptor pfd) {
      this.descriptor = pfd;
    }

    ParcelFileDescriptor rewindAndGet() throws IOException {
      try {
        Os.lseek(descriptor.getFileDescriptor(), 0 /*offset*/, OsConstants.SEEK_SET);
      } catch (ErrnoException e) {
        // lseek reports failure as ErrnoException; wrapping it keeps to the IOException that
        // rewindAndGet declares.
        throw new IOException(e);
      }
      return descriptor;
    }
  }

  private final FileDescriptorRewinder rewinder;

  /** Factory for producing {@link ParcelFileDescriptorFetcher}s from {@link ParcelFileDescriptor}s. */
  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  public static final class ParcelFileDescriptorFetcherFactory
      implements DataRewinder.Factory<ParcelFileDescriptor> {

    @Override
    @NonNull
    public Class<ParcelFileDescriptor> getDataClass() {
      return ParcelFileDescriptor.class;
    }

    @NonNull
    @Override
    public DataRewinder<ParcelFileDescriptor> build(
        @NonNull ParcelFileDescriptor data) {
      return new ParcelFileDescriptorFetcher(data);
    }
  }

  public static boolean isSupported() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
  }

  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  public ParcelFileDescriptorFetcher(
      ParcelFileDescriptor data) {
    rewinder = new FileDescriptorRewinder(data);
  }

  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  @NonNull
  @Override public ParcelFileDescriptor rewindAndGet() throws IOException {
    return rewinder.rewindAndGet();
  }

  /**
   * Nothing is released here; the descriptor is not closed by this rewinder.
   */
  @Override public void cleanup() {}
}
