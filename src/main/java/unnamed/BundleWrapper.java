/*
 * Wraps an android.os.Bundle behind typed setters and getters. Each plain getX(key) delegates to
 * getXOrDefault with zero, false or null as the fallback. Most OrDefault variants check
 * containsKey first, so an absent key yields the caller's default. Nested bundles are stored and
 * read by wrapping the inner Bundle itself, and copyTo gives another wrapper a copy of this one's
 * Bundle.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

public class BundleWrapper {
    private Bundle bundle;

    public BundleWrapper() {
        this.bundle = new Bundle();
    }

    @Override
    public String toString() {
        return this.bundle.toString();
    }

    public boolean contains(String str) {
        return this.bundle.containsKey(str);
    }

    public void setInt(String str, int i) {
        this.bundle.putInt(str, i);
    }

    /**
     * Replaces the target's Bundle instead of merging into it. On API 26 and above, deepCopy also
     * copies nested Bundles. Below that, clone copies only the top-level mapping, so nested
     * bundles stay shared between source and target.
     */
    public void copyTo(BundleWrapper u) {
        if (Build.VERSION.SDK_INT >= 26) {
            u.bundle = this.bundle.deepCopy();
        } else {
            u.bundle = (Bundle) this.bundle.clone();
        }
    }

    public int getInt(String str) {
        return getIntOrDefault(str, 0);
    }

    public void setString(String str, String str2) {
        this.bundle.putString(str, str2);
    }

    public String getStringOrDefault(String str, String str2) {
        // Because presence is tested rather than the value, a key stored with a null string
        // returns null, not the default.
        return contains(str) ? this.bundle.getString(str) : str2;
    }

    public boolean getBooleanOrDefault(String str, boolean z) {
        return contains(str) ? this.bundle.getBoolean(str) : z;
    }

    /**
     * Stores the other wrapper's Bundle object itself, so later changes made through that wrapper
     * also show up inside this one.
     */
    public void setBundle(String str, BundleWrapper u) {
        this.bundle.putBundle(str, u.bundle);
    }

    public float getFloat(String str) {
        return getFloatOrDefault(str, 0.0f);
    }

    public int getIntOrDefault(String str, int i) {
        return contains(str) ? this.bundle.getInt(str) : i;
    }

    public long getLong(String str) {
        return getLongOrDefault(str, 0L);
    }

    public long getLongOrDefault(String str, long j) {
        return contains(str) ? this.bundle.getLong(str) : j;
    }

    public void setBoolean(String str, boolean z) {
        this.bundle.putBoolean(str, z);
    }

    public float getFloatOrDefault(String str, float f) {
        return contains(str) ? this.bundle.getFloat(str) : f;
    }

    public void setFloat(String str, float f) {
        this.bundle.putFloat(str, f);
    }

    public BundleWrapper getBundleOrDefault(String str, BundleWrapper u) {
        // Unlike the other getters, this tests the returned value. A missing key and a key holding
        // a non-Bundle value both fall back to u. The result wraps the same inner Bundle, not a
        // copy.
        Bundle bundle = this.bundle.getBundle(str);
        return bundle != null ? new BundleWrapper(bundle) : u;
    }

    public String getString(String str) {
        return getStringOrDefault(str, null);
    }

    /**
     * Used by getBundleOrDefault to share an existing Bundle without copying it.
     */
    private BundleWrapper(Bundle bundle) {
        this.bundle = bundle;
    }

    public double getDoubleOrDefault(String str, float f) {
        // When the key is absent, the float default is widened to double.
        return contains(str) ? this.bundle.getDouble(str) : f;
    }

    public boolean getBoolean(String str) {
        return getBooleanOrDefault(str, false);
    }

    public void setDouble(String str, double d) {
        this.bundle.putDouble(str, d);
    }

    public void setLong(String str, long j) {
        this.bundle.putLong(str, j);
    }

    public BundleWrapper getBundle(String str) {
        return getBundleOrDefault(str, null);
    }

    public double getDouble(String str) {
        return getDoubleOrDefault(str, 0.0f);
    }

    public void clear() {
        this.bundle.clear();
    }
}
