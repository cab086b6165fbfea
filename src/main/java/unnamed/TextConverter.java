/*
 * Builds the result in one pass sized to the input, then trims, so " a\tb\n " becomes "ab".
 */
package unnamed;

/**
 * 文本清理：去掉控制字符与首尾空白，null 视为空串
 */
public class TextConverter {

    public static String convert(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // isISOControl covers U+0000 to U+001F and U+007F to U+009F, so tabs and newlines
            // inside the text are dropped too.
            if (!Character.isISOControl(c)) {
                builder.append(c);
            }
        }
        return builder.toString().trim();
    }
}
