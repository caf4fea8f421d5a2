/*
 * Reads a string resource through getStringSafe, either as a Context extension or through the
 * ResourceUtils object.
 */
package ck

import android.content.Context
import androidx.annotation.StringRes
import app.locale.getStringSafe

fun Context.resString(@StringRes id: Int): String = getStringSafe(id)

object ResourceUtils {
    fun getString(context: Context, @StringRes id: Int): String = context.getStringSafe(id)
}
