/*
 * Groups string constants into nested interfaces, where every field is implicitly public, static
 * and final. Each field's value comes from passing a literal through decrypt, so it is computed
 * when its interface is first initialized, not at compile time. No constant can be inlined by the
 * compiler.
 */
package unnamed;

import static com.quavafen.template.CipherHelper.decrypt;

public class ConfigKeys2 {

    /**
     * Because decrypt is an ordinary call, reading any field here runs decrypt for every field of
     * this interface during its initialization.
     */
    public interface QueryKeys {
        String KEY_01 = decrypt("");
        String KEY_02 = decrypt("");
    }

    public interface DeviceKeys {
        String KEY_01 = decrypt("");
        String KEY_02 = decrypt("");
    }

    public interface EventKeys {
        String KEY_01 = decrypt("");
        String KEY_02 = decrypt("");
    }

    public interface UrlKeys {
        String KEY_01 = decrypt("");
        String KEY_02 = decrypt("");
    }

    public interface FieldKeys {
        String KEY_01 = decrypt("");
        String KEY_02 = decrypt("");
    }

    public interface ExtraKeys {
        String KEY_01 = decrypt("");
    }

    public interface SettingKeys {
        String KEY_01 = decrypt("");
    }

    /**
     * HeaderKeys holds six keys, filled in declaration order when the interface initializes.
     */
    public interface HeaderKeys {
        String KEY_01 = decrypt("");
        String KEY_02 = decrypt("");
        String KEY_03 = decrypt("");
        String KEY_04 = decrypt("");
        String KEY_05 = decrypt("");
        String KEY_06 = decrypt("");
    }

    public interface ParamSpecKeys {
        String KEY_01 = decrypt("");
    }

    public interface TemplateKeys {
        String KEY_01 = decrypt("");
    }

    public interface QueryParamKeys {
        String KEY_01 = decrypt("");
    }

    /**
     * This is the largest group, with seventeen keys; each is computed once and then shared by
     * every reader.
     */
    public interface ConfigKeysGroup1 {
        String KEY_01 = decrypt("");
        String KEY_02 = decrypt("");
        String KEY_03 = decrypt("");
        String KEY_04 = decrypt("");
        String KEY_05 = decrypt("");
        String KEY_06 = decrypt("");
        String KEY_07 = decrypt("");
        String KEY_08 = decrypt("");
        String KEY_09 = decrypt("");
        String KEY_10 = decrypt("");
        String KEY_11 = decrypt("");
        String KEY_12 = decrypt("");
        String KEY_13 = decrypt("");
        String KEY_14 = decrypt("");
        String KEY_15 = decrypt("");
        String KEY_16 = decrypt("");
        String KEY_17 = decrypt("");
    }
}
