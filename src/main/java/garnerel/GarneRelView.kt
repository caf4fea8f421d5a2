/*
 * Screen contract the presenter drives: one setter per vehicle photo (possibly given an empty
 * string), a phone list, resource-based errors and inherited progress control.
 */
package garnerel

import androidx.annotation.StringRes
import app.network.base.ProgressView

interface GarneRelView : ProgressView {
    fun setRightSidePhoto(photo: String)
    fun showValidationErrors(phones: List<String>)
    fun setInteriorFrontPhoto(photo: String)
    fun setBackPhoto(photo: String)
    fun setLeftSidePhoto(photo: String)
    fun setInteriorBackPhoto(photo: String)
    fun showError(@StringRes title: Int, @StringRes message: Int)
    fun setFrontPhoto(photo: String)
}
