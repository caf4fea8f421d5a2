/*
 * Short names that show, hide or toggle a View through app.ui2's visibility helpers.
 */
package bj

import android.view.View
import app.ui2.setGone
import app.ui2.setVisibleOrGone

fun View.show() = setVisibleOrGone(true)

fun View.hide() = setGone()

fun View.setVisible(visible: Boolean) = setVisibleOrGone(visible)
