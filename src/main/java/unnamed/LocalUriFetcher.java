/*
 * Loads data from a local Uri for a Glide-style fetch. loadData asks the subclass to open the Uri
 * through the ContentResolver, keeps the result and hands it to the callback. If opening throws
 * FileNotFoundException, loadData reports it as a failure instead. cleanup later closes the kept
 * data through the subclass. Loading runs synchronously inside loadData, and cancel does nothing.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
  private static final String TAG = "LocalUriFetcher";
  private final ContentResolver contentResolver;
  private final Uri uri;
  private T data;

  public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
    this.contentResolver = contentResolver;
    this.uri = uri;
  }

  @Override
  public final void loadData(
      @NonNull Priority priority, @NonNull DataCallback<? super T> callback) {
    try {
      data = openData(uri, contentResolver);
    } catch (FileNotFoundException e) {
      Log.isLoggable(TAG, Log.DEBUG);
      callback.onLoadFailed(e);
      return;
    }

    callback.onDataReady(data);
  }

  @Override
  public void cleanup() {
    // data is null when opening failed or loadData never ran; an IOException on close is
    // swallowed.
    if (data != null) {
      try {
        closeData(data);
      } catch (IOException e) {
        // Ignored.
      }
    }
  }

  @Override
  public void cancel() {
    // Do nothing.
  }

  @NonNull
  @Override
  public DataSource getDataSource() {
    return DataSource.LOCAL;
  }

  protected abstract void closeData(T data) throws IOException;

  protected abstract T openData(Uri uri, ContentResolver contentResolver)
      throws FileNotFoundException;
}
