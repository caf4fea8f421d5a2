/*
 * Progress and error contract for views; progress defaults to the default check-mark style,
 * cancelable and dismissed on touch.
 */
package app.network.base

import app.ui2.CheckMarkStyle
import mvp.MvpView

/**
 * View that can display progress
 */
interface ProgressView : MvpView {
    fun showProgress(style: CheckMarkStyle = CheckMarkStyle.DEFAULT,
                     cancelable: Boolean = true,
                     dismissOnTouch: Boolean = true)
    fun hideProgress()

    fun showError()
}
