/*
 * Immutable holder of two strings whose toString gives "first, second", with a null shown as
 * "null".
 */
package unnamed;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String str, String str2) {
        this.first = str;
        this.second = str2;
    }

    @Override
    public String toString() {
        String str = this.first;
        String str2 = this.second;
        // Sizes the buffer exactly. "ab" and "c" give 2 + 2 + 1 = 5, and a null counts as 4
        // through String.valueOf.
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 2 + String.valueOf(str2).length());
        sb.append(str);
        sb.append(", ");
        sb.append(str2);

        return sb.toString();
    }
}
