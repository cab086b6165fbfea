/*
 * A Lottie content that also exposes its Path through getPath.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

/**
 * Content that draws a path (PolystarContent).
 */
public interface PathContent extends Content {
    Path getPath();
}
