/*
 * Provides many aliases over three visibility states. The show-style names set VISIBLE, the hide-
 * and gone-style names set GONE so the view takes no layout space, and invisible hides the view
 * but keeps its space.
 */
package com.tools.base.utils.ext

import android.view.View

// Each visibility helper is called both as view.x() and as x(view); the second form gets its own JVM name.

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Without this, the extension View.show() and this function would both compile to a static
 * show(View) in the same class and clash.
 */
@JvmName("showOf")
fun show(view: View) = view.show()

fun View.hide() {
    visibility = View.GONE
}

@JvmName("hideOf")
fun hide(view: View) = view.hide()

fun View.visible() = show()

@JvmName("visibleOf")
fun visible(view: View) = view.show()

fun View.gone() = hide()

@JvmName("goneOf")
fun gone(view: View) = view.hide()

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun makeInvisible(view: View) = view.invisible()

fun View.showView() = show()

@JvmName("showViewOf")
fun showView(view: View) = view.show()

fun View.hideView() = hide()

@JvmName("hideViewOf")
fun hideView(view: View) = view.hide()

fun displayView(view: View) = view.show()

fun View.doVisible() = show()

fun View.doGone() = hide()
