package app.locale

import android.content.Context
import androidx.annotation.StringRes

/** [Context.getStringSafe] with the context passed first. */
fun getStringSafe(context: Context, @StringRes stringRes: Int): String = context.getStringSafe(stringRes)

/** [Context.getFormattedStringSafe] with the context passed first. */
fun getFormattedStringSafe(context: Context, @StringRes stringRes: Int, vararg formatArgs: Any): String =
    context.getFormattedStringSafe(stringRes, *formatArgs)
