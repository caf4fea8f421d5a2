/*
 * Implements StringProvider by delegating each lookup to the Context extensions getStringSafe and
 * getFormattedStringSafe, spreading format arguments through unchanged.
 */
package app.resources

import android.content.Context
import androidx.annotation.StringRes
import locale.getFormattedStringSafe
import locale.getStringSafe

class ContextStringProvider(private val context: Context) : StringProvider {
    override fun getString(@StringRes resId: Int): String = context.getStringSafe(resId)
    override fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any?): String =
        context.getFormattedStringSafe(resId, *formatArgs)
}
