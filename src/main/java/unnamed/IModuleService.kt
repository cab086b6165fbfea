/*
 * Because this is an ARouter IProvider, it is looked up at run time, so the main screen needs no
 * compile-time link to the module that builds these fragments.
 */
package unnamed

import com.alibaba.android.arouter.facade.template.IProvider
import com.telravik.tool.base.fragment.AbstractFragment

/**
 * The variant module's service: the pages the main screen hosts in its place.
 */
interface IModuleService : IProvider {

    fun createHomeFragment(): AbstractFragment<*>

    fun createCollectFragment(): AbstractFragment<*>
}
