/*
 * Registers the ARouter routes, looks up /toolark/arkutils, casts the result to UrlResolver, and
 * checks that resolving AESUtils.encrypt of a link returns that link unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.template.host.ArouterHost;
import com.xm.ark.encode.AESUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** /toolark/arkutils answers through ARouter as the UrlResolver: it turns the SDK's AES-encrypted link back into the link. */
@RunWith(RobolectricTestRunner.class)
public class ArkUtilsServiceTest {

    @Test
    public void resolvesAnEncryptedLink() throws Exception {
        ArouterHost.registerRoutes();
        // The cast throws if the route yields some other type.
        UrlResolver resolver = (UrlResolver) ARouter.getInstance().build("/toolark/arkutils").navigation();
        String link = "https://example.com/page?id=7";
        assertEquals(link, resolver.resolve(AESUtils.encrypt(link)));
    }
}
