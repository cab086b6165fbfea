package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

/**
 * Fetches data of type {@code T}.
 *
 * @param <T> The type of data that is fetched
 */
public interface DataFetcher<T> {

  /**
   * Receives the result of a load.
   *
   * @param <T> The type of data that has been loaded.
   */
  interface DataCallback<T> {

    /**
     * Called with the loaded data.
     *
     * @param data The loaded data.
     */
    void onDataReady(@Nullable T data);

    /**
     * Called when the load fails.
     *
     * @param e the exception indicating why the load failed.
     */
    void onLoadFailed(@NonNull Exception e);
  }

  /**
   * Loads the data and reports the result to the given callback.
   *
   * @param priority The priority of the load.
   * @param callback The callback that receives the result.
   */
  void loadData(@NonNull Priority priority, @NonNull DataCallback<? super T> callback);

  /**
   * Releases any resources used by this fetcher.
   */
  void cleanup();

  /**
   * Returns the {@link Class} of the data this fetcher obtains.
   */
  @NonNull
  Class<T> getDataClass();

  /**
   * Called when the load is cancelled.
   */
  void cancel();

  /**
   * Returns the {@link com.bumptech.glide.load.DataSource} of the fetched data.
   */
  @NonNull
  DataSource getDataSource();
}
