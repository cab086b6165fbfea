/*
 * Builds shared string constants by calling CipherHelper.decrypt when the interface is
 * initialized. Some constants also splice in the product id from AppBootstrap.getConfig(), and two
 * add a channel name that ChannelReader reads from the application. These fields are not
 * compile-time constants, so the first read of any one of them initializes the whole interface and
 * runs every initializer in declaration order. The bootstrap config and Utils' application
 * therefore have to be ready by then, and an exception thrown during that step surfaces as
 * ExceptionInInitializerError.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.telravik.tool.bucket.AppBootstrap;
import com.quavafen.template.CipherHelper;

import java.util.Locale;

/**
 * 项目的常量
 *
 */
public interface AppConstants {

    String textConstant1 = (CipherHelper.decrypt(""));
    String textConstant2 = (CipherHelper.decrypt(""));
    String textConstant3 = (CipherHelper.decrypt(""));
    String textConstant4 = (CipherHelper.decrypt(""));
    String textConstant5 = (CipherHelper.decrypt(""));
    String textConstant6 = (CipherHelper.decrypt(""));
    String textConstant7 = (CipherHelper.decrypt(""));
    String textConstant8 = (CipherHelper.decrypt(""));
    String textConstant9 = (CipherHelper.decrypt(""));
    String textConstant10 = (CipherHelper.decrypt(""));

    String textConstant11 = (CipherHelper.decrypt(""));
    String textConstant12 = (CipherHelper.decrypt(""));
    String textConstant13 = (CipherHelper.decrypt(""));
    String textConstant14 = (CipherHelper.decrypt(""));
    String textConstant15 = (CipherHelper.decrypt(""));
    String textConstant16 = (CipherHelper.decrypt(""));
    String textConstant17 = (CipherHelper.decrypt(""));

    String textConstant18 = (CipherHelper.decrypt(""));
    String textConstant19 = (CipherHelper.decrypt(""));
    String textConstant20 = (CipherHelper.decrypt(""));

    /**
     * The product id is read only once, during interface initialization, so these strings keep
     * that value for the rest of the process even if the config changes later.
     */
    String textConstant21 = (CipherHelper.decrypt("") +AppBootstrap.getConfig().getPrdId()+ CipherHelper.decrypt(""));
    String textConstant22 = (CipherHelper.decrypt("") +AppBootstrap.getConfig().getPrdId()+ CipherHelper.decrypt(""));
    String textConstant23 = (CipherHelper.decrypt("") +AppBootstrap.getConfig().getPrdId()+ CipherHelper.decrypt(""));
    String textConstant24 = (CipherHelper.decrypt("") +AppBootstrap.getConfig().getPrdId());


    /**
     * Locale.CHINA fixes the formatting rules whatever the device locale is; the product id and
     * then the channel name are passed as the format arguments.
     */
    String formattedText1 = (String.format(Locale.CHINA, CipherHelper.decrypt(""), AppBootstrap.getConfig().getPrdId(), ChannelReader.getChannelName(Utils.getApp())));
    String formattedText2 = (String.format(Locale.CHINA, CipherHelper.decrypt(""), AppBootstrap.getConfig().getPrdId(), ChannelReader.getChannelName(Utils.getApp())));
}
