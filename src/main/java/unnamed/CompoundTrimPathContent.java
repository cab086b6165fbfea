/*
 * Collects the trim paths for one path and applies each visible one to it in turn.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The trim paths that cut one shape's path (PolystarContent), applied last added first; a hidden one cuts nothing.
 */
public class CompoundTrimPathContent {
    private final List<TrimPathContent> contents = new ArrayList<>();

    void addTrimPath(TrimPathContent trimPath) {
        contents.add(trimPath);
    }

    public void apply(Path path) {
        // The loop walks from the end, so the last trim path added cuts first, and each earlier
        // one then cuts the path already trimmed.
        for (int i = contents.size() - 1; i >= 0; i--) {
            TrimPathContent trimPath = contents.get(i);
            if (trimPath.isHidden()) {
                continue;
            }
            // Start and end are percentages scaled to 0–1, and offset is in degrees scaled to
            // turns; e.g. start 25, end 75 and offset 90 give 0.25, 0.75 and 0.25.
            Utils.applyTrimPathIfNeeded(path, trimPath.getStart().getValue() / 100f,
                    trimPath.getEnd().getValue() / 100f, trimPath.getOffset().getValue() / 360f);
        }
    }
}
