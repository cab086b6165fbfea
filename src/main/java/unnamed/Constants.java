/*
 * Groups integer codes into nested interfaces, whose fields are implicitly public static final.
 * The mode values 1, 2 and 4 are distinct bits. ERR_NONE is 0.
 */
package unnamed;

public class Constants {
    public interface ModeFlags {
        int MODE_SINGLE = 1;
        int MODE_DOUBLE = 2;
        int MODE_QUAD = 4;

    }

    public interface Kinds {
        int KIND_DEFAULT = 1;
    }

    public interface ErrorCodes {
        int ERR_NONE = 0;
        int ERR_NO_FILL = 324;

        int ERR_PARSE_FAILED = 342;
        int ERR_NETWORK = 391;
        int ERR_SERVER = 390;
        int ERR_TIMEOUT = 326;
        int ERR_LOAD_FAILED = 323;
        int ERR_CANCELLED = 375;

        int ERR_INVALID_SLOT = 31;
        /**
         * Written in hex; 0x1a0 is 416 in decimal.
         */
        int ERR_BID_EXPIRED = 0x1a0;

    }
}
