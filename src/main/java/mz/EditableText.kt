/*
 * Holds text with a string-resource hint; isValid defaults to true.
 */
package mz

import androidx.annotation.StringRes

data class EditableText(
    val isValid: Boolean = true,
    @StringRes val hintRes: Int,
    val text: String,
)
