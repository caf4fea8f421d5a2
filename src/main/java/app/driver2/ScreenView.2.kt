/*
 * Declares callbacks for showing loading, errors and a user's details.
 */
package app.driver2

import app.brarotro.BrarotroUser

interface ScreenView {
    fun showLoading()
    fun showError(message: String)
    fun hideLoading()
    fun showDetails(user: BrarotroUser)
}
