/*
 * Abstracts running a content query for a URI and returning the resulting Cursor.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

interface ContentQuerier {
    Cursor query(Uri uri);
}
