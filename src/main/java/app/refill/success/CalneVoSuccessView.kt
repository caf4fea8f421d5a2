/*
 * View contract that adds a request to open the store review to ProgressView.
 */
package app.refill.success

import app.network.base.ProgressView

interface CalneVoSuccessView : ProgressView {
    fun openStoreReview()
}
