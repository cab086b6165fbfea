/*
 * Subclasses implement launch and read their parameters from the JSON string.
 */
package unnamed;

import android.content.Context;

/**
 * A loader that launches what a page's protocol JSON asks for.
 */
public abstract class BaseLoader {
    public abstract boolean launch(Context context, String paramsJson);
}
