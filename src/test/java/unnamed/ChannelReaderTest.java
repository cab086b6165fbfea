package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.quavafen.template.host.ArouterHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The channel code, when the signing block has none, comes from the version file in the package. */
@RunWith(RobolectricTestRunner.class)
public class ChannelReaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void channelCodeComesFromTheVersionFileInThePackage() throws Exception {
        ArouterHost.registerRoutes();
        File apk = folder.newFile("app.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("v12"));   // prefix and separator are the hidden ones
            zip.closeEntry();
        }
        Context context = RuntimeEnvironment.getApplication();
        context.getApplicationInfo().sourceDir = apk.getPath();
        assertEquals(12, ChannelReader.getChannelCode(context));
    }
}
