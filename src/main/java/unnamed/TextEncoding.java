/*
 * Wraps android.util.Base64 with a fixed flag set; decoding() and encoding() both start from
 * DEFAULT.
 */
package unnamed;

import android.util.Base64;

/**
 * Base64 text for AesCipherUtil; its variant writes one line (NO_WRAP, as AESUtils does).
 */
final class TextEncoding {
    private final int flags;

    private TextEncoding(int flags) {
        this.flags = flags;
    }

    static TextEncoding decoding() {
        return new TextEncoding(Base64.DEFAULT);
    }

    static TextEncoding encoding() {
        return new TextEncoding(Base64.DEFAULT);
    }

    /**
     * Returns a new instance with NO_WRAP added and leaves this one unchanged: DEFAULT output
     * breaks lines and ends with a newline, while the variant yields a single line.
     */
    TextEncoding variant() {
        return new TextEncoding(flags | Base64.NO_WRAP);
    }

    byte[] decode(String text) {
        return Base64.decode(text, flags);
    }

    String encode(byte[] data) {
        return Base64.encodeToString(data, flags);
    }
}
