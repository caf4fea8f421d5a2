package app.refill.success

import app.navigation.Disposable

/**
 * The presenter's stored text is shown through showError.
 */
interface RateUsView : Disposable {
    fun showError(text: String)
}
