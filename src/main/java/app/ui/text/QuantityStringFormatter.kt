/*
 * Formats a plural string resource for a quantity through the context's resources.
 */
package app.ui.text

import android.content.Context
import androidx.annotation.PluralsRes

object QuantityStringFormatter {

    /**
     * With no format arguments the quantity is the only one, so quantity 3 calls
     * getQuantityString(resId, 3, 3); any explicit arguments replace it entirely.
     */
    fun getQuantityText(context: Context, @PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any = arrayOf(quantity)): String {
        return context.resources.getQuantityString(resId, quantity, *formatArgs)
    }
}
