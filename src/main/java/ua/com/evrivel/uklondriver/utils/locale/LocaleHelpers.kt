/*
 * Two Context extensions fetch a string resource through the getStringSafe helpers, and the second
 * also fills in format arguments.
 */
package ua.com.evrivel.uklondriver.utils.locale

import android.content.Context
import androidx.annotation.StringRes
import locale.getFormattedStringSafe
import locale.getStringSafe

fun Context.getStringL(@StringRes res: Int): String = getStringSafe(res)

fun Context.getStringL(@StringRes res: Int, vararg formatArgs: Any?): String = getFormattedStringSafe(res, *formatArgs)
