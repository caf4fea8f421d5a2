/*
 * Forwards locale.getStringSafe into extensions, both as an extension and as a Java-callable
 * two-argument function.
 */
package extensions

import android.content.Context
import androidx.annotation.StringRes
import locale.getStringSafe as getStringSafeOf

fun Context.getStringSafe(@StringRes res: Int): String = getStringSafeOf(res)

@JvmName("getStringSafeWithContext")
fun getStringSafe(context: Context, @StringRes res: Int): String = getStringSafeOf(context, res)
