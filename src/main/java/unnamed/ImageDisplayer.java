/*
 * Loads an image into an ImageView from either a URL or an ImageModel, using the caller's Context.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

public interface ImageDisplayer {
   /** 加载图片 */
   void displayUrl(android.widget.ImageView imageView, String url, Context activityContext);

   /** 加载图片 */
   void displayModel(android.widget.ImageView imageView, ImageModel imageModel, Context activityContext);
}
