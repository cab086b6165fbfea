/*
 * Marker interface; it adds no methods to the ARouter IProvider it extends.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AdProvider extends IProvider {
}
