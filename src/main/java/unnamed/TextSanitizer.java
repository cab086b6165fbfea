/*
 * Passes text through TextConverter.convert and returns that result unchanged; the brand-and-clock
 * branch only prints.
 */
package unnamed;

import android.os.Build;

import com.quavafen.template.CipherHelper;

public class TextSanitizer {

    public static String sanitize(String text) {
        String result = TextConverter.convert(text);
        if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return result;
    }

}
