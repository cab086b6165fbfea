// Stand-in for AppLog's device-register header collector base (an obfuscated internal): a collector adds its part of the header to the data.
package ca.da.ca.fa;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseCollector {

    /** The two flags AppLog builds its collectors with; nothing here reads them. */
    protected BaseCollector(boolean first, boolean second) {
    }

    /** @return whether this collector's part was added */
    public abstract boolean collect(JSONObject data) throws JSONException, SecurityException;
}
