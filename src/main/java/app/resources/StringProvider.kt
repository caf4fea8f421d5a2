/*
 * Abstracts lookup of plain and formatted string resources by resource ID.
 */
package app.resources

import androidx.annotation.StringRes

interface StringProvider {
    fun getString(@StringRes resId: Int): String
    fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any?): String
}
