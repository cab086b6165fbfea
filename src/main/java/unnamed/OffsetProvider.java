/*
 * A single ARouter provider method that returns the offset as a plain int.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The web page's top offset (dp) that the keyboard-height report subtracts.
 */
public interface OffsetProvider extends IProvider {
    int getOffset();
}
