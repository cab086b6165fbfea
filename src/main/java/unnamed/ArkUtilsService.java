/*
 * Resolver registered under an ARouter path that returns the result of EncodeUtils.aDe1 for each
 * string. Its init does nothing.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.xm.ark.encode.EncodeUtils;

@Route(path = "/toolark/arkutils")
public class ArkUtilsService implements UrlResolver {
    @Override
    public String resolve(String str) {
        return EncodeUtils.aDe1(str);
    }

    @Override
    public void init(Context context) {
    }

}
