package app.resources

import android.content.Context
import app.locale.getFormattedStringSafe
import app.locale.getStringSafe

class ContextStringProvider(private val context: Context) : StringProvider {

    override fun getString(resId: Int): String = context.getStringSafe(resId)

    override fun getFormattedString(resId: Int, vararg formatArgs: Any?): String =
        context.getFormattedStringSafe(resId, *formatArgs)
}
