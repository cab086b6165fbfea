/*
 * Contract for a file-backed image cache whose entries are found and removed by image URI and
 * written from a bitmap or a stream with a copy listener.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface ImageDiskCache {
    public File get(String imageUri);

    public File getDirectory();

    boolean save(String key, Bitmap bitmap) throws IOException;

    boolean writeStream(String key, InputStream stream, IoUtils.CopyListener callback) throws IOException;

    public boolean remove(String imageUri);

    public void close();

    public void clear();
}
