/*
 * An ARouter service type with no methods, found by its class.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ShareProvider extends IProvider {
}
