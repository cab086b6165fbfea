/*
 * Holds a fixed set of string keys, each produced by a CipherHelper.decrypt call and shared by any
 * code that reads or implements the interface.
 */
package unnamed;

import com.quavafen.template.CipherHelper;

/**
 * Interface fields are implicitly public static final. These are computed by method calls, not
 * compile-time constants, so the first read of any one initializes the interface and runs all 31
 * decrypt calls below in declaration order.
 */
public interface ConfigKeys {
    String stringKey01 = CipherHelper.decrypt( "" );
    String stringKey02 = CipherHelper.decrypt( "" );
    String stringKey03 = CipherHelper.decrypt( "" );
    String stringKey04 = CipherHelper.decrypt( "" );
    String stringKey05 = CipherHelper.decrypt( "" );
    String stringKey06 = CipherHelper.decrypt( "" );
    String stringKey07 = CipherHelper.decrypt( "" );
    String stringKey08 = CipherHelper.decrypt( "" );
    String stringKey09 = CipherHelper.decrypt( "" );
    String stringKey10 = CipherHelper.decrypt( "" );

    String stringKey11 = CipherHelper.decrypt( "" );
    String stringKey12 = CipherHelper.decrypt( "" );
    String stringKey13 = CipherHelper.decrypt( "" );
    String stringKey14 = CipherHelper.decrypt( "" );
    String stringKey15 = CipherHelper.decrypt( "" );
    String stringKey16 = CipherHelper.decrypt( "" );
    String stringKey17 = CipherHelper.decrypt( "" );
    String stringKey18 = CipherHelper.decrypt( "" );

    String stringKey19 = CipherHelper.decrypt( "" );

    String stringKey20 = CipherHelper.decrypt( "" );

    String stringKey21 = CipherHelper.decrypt( "" );
    String stringKey22 = CipherHelper.decrypt( "" );
    String stringKey23 = CipherHelper.decrypt( "" );
    String stringKey24 = CipherHelper.decrypt( "" );
    String stringKey25 = CipherHelper.decrypt( "" );
    String stringKey26 = CipherHelper.decrypt( "" );

    String stringKey27 = CipherHelper.decrypt( "" );
    String stringKey28 = CipherHelper.decrypt( "" );

    String stringKey29 = CipherHelper.decrypt( "" );
    String stringKey30 = CipherHelper.decrypt( "" );
    String stringKey31 = CipherHelper.decrypt( "" );

}
