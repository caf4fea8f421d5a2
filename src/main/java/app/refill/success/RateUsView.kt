/*
 * Shows a text as an error; the presenter passes its pending text through it.
 */
package app.refill.success

import mvp.Disposable

interface RateUsView : Disposable {
    fun showError(text: String)
}
