/*
 * Reads a map from OaidReader for the given context and, when one is returned, stores it as a JSON
 * object under the "oaid" key of the supplied data.
 */
package ca.da.ca.fa;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ca.da.da.OaidReader;

public final class OaidCollector extends BaseCollector {
    public final SettingsHolder settings;
    public final Context context;

    public OaidCollector(Context context, SettingsHolder settings) {
        super(true, false);
        this.context = context;
        this.settings = settings;
    }

    @Override
    public boolean collect(JSONObject data) throws JSONException, SecurityException {
        SharedPreferences sp = settings.preferences;
        Map<String, String> oaidMap = OaidReader.readOaid(context);
        // A null map leaves data untouched and makes collect return false; true means the key was
        // written.
        if (oaidMap != null) {
            JSONObject oaid = new JSONObject(oaidMap);
            data.put("oaid", oaid);
            return true;
        }

        return false;
    }
}
