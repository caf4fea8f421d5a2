/*
 * Contract for building a Label from a title plus background and text color resource IDs.
 */
package driver.navigation

import androidx.annotation.ColorRes
import app.label.Label

interface LabelFactory {
    fun create(title: String, @ColorRes bgColorRes: Int, @ColorRes textColorRes: Int): Label
}
