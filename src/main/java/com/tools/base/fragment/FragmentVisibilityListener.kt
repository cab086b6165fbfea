/*
 * Visibility callbacks for a fragment; only isFragmentVisible has no default body.
 */
package com.tools.base.fragment

interface FragmentVisibilityListener {
    fun onVisible() {}
    fun onInvisible() {}
    fun isFragmentVisible(): Boolean
    fun onFirstVisible() {}
    fun onVisibleAgain() {}
}
