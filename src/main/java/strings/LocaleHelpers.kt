/*
 * Forwards the locale package's string helpers into the strings package. getStringSafe,
 * getFormattedStringSafe and getLocalizedString each come as a Context extension and as a function
 * taking the Context first; stringResource is also provided as a composable.
 */
package strings

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import locale.getStringSafe as getStringSafeOf
import locale.getFormattedStringSafe as getFormattedStringSafeOf
import locale.stringResource as stringResourceOf
import locale.getLocalizedString as getLocalizedStringOf

fun Context.getStringSafe(@StringRes res: Int): String = getStringSafeOf(res)

/**
 * Each JvmName here keeps the two-argument form from clashing with its extension, which compiles
 * to the same static signature.
 */
@JvmName("getStringSafeWithContext")
fun getStringSafe(context: Context, @StringRes res: Int): String = getStringSafeOf(context, res)

/**
 * The spread operator passes formatArgs on as separate arguments, not as one array.
 */
fun Context.getFormattedStringSafe(@StringRes res: Int, vararg formatArgs: Any): String = getFormattedStringSafeOf(res, *formatArgs)

@JvmName("getFormattedStringSafeWithContext")
fun getFormattedStringSafe(context: Context, @StringRes res: Int, vararg formatArgs: Any): String = getFormattedStringSafeOf(context, res, *formatArgs)

@Composable
@ReadOnlyComposable
fun stringResource(@StringRes id: Int): String = stringResourceOf(id)

fun Context.getLocalizedString(@StringRes res: Int): String = getLocalizedStringOf(res)

@JvmName("getLocalizedStringWithContext")
fun getLocalizedString(context: Context, @StringRes res: Int): String = getLocalizedStringOf(context, res)
