/*
 * Registers a module service at an ARouter path that builds new playlet home and collect fragments
 * on request, and its init does nothing.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.fragment.AbstractFragment
import com.elnotra.variant_playlet.fragment.PlayLetCollectFragment
import com.elnotra.variant_playlet.fragment.PlayLetHomeFragment

@Route(path = "/variant/IModulePlayletService")
class PlayletModuleService : IModuleService {

    override fun init(context: Context?) {

    }
    /**
     * Each call returns a new PlayLetHomeFragment instance rather than a shared one.
     */
    override fun createHomeFragment(): AbstractFragment<*> {
        return PlayLetHomeFragment()
    }

    override fun createCollectFragment(): AbstractFragment<*> {
        return PlayLetCollectFragment()
    }

}
