/*
 * Wraps app.locale's safe string lookups under the names callers use: Context extensions, plain
 * functions that take the context for Java callers, and composable forms. The plain functions
 * carry JvmName because each would otherwise compile to the same static signature as its
 * extension, with Context first and then the id.
 */
package locale

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import app.locale.getFormattedStringSafe as formattedOf
import app.locale.getQuantityStringSafe as quantityOf
import app.locale.getStringSafe as stringOf

fun Context.getStringSafe(@StringRes res: Int): String = stringOf(res)

@JvmName("getStringSafeWithContext")
fun getStringSafe(context: Context, @StringRes res: Int): String = context.stringOf(res)

/**
 * Unlike the plain-function form, this one accepts null format arguments.
 */
fun Context.getFormattedStringSafe(@StringRes res: Int, vararg formatArgs: Any?): String = formattedOf(res, *formatArgs)

@JvmName("getFormattedStringSafeWithContext")
fun getFormattedStringSafe(context: Context, @StringRes res: Int, vararg formatArgs: Any): String = context.formattedOf(res, *formatArgs)

fun Context.getQuantityStringSafe(@PluralsRes res: Int, quantity: Int, vararg formatArgs: Any): String = quantityOf(res, quantity, *formatArgs)

/**
 * Same lookup as getStringSafe, under another name.
 */
fun Context.getLocalizedString(@StringRes res: Int): String = stringOf(res)

@JvmName("getLocalizedStringWithContext")
fun getLocalizedString(context: Context, @StringRes res: Int): String = context.stringOf(res)

/** The string in the composition's locale, through the app's translations. */
@Composable
@ReadOnlyComposable
fun stringResource(@StringRes id: Int): String = stringResourceL(id)

/** The same, called on the resource id. */
@Composable
@ReadOnlyComposable
@JvmName("stringResourceOfId")
fun @receiver:StringRes Int.stringResource(): String = stringResourceL(this)

@Composable
@ReadOnlyComposable
fun stringResource(@StringRes id: Int, vararg formatArgs: Any): String = stringResourceL(id, arrayOf(*formatArgs))

@Composable
@ReadOnlyComposable
fun stringResourceWithArgs(@StringRes stringResource: Int, vararg formatArgs: Any): String =
    stringResourceL(stringResource, arrayOf(*formatArgs))

@Composable
@ReadOnlyComposable
fun string(@StringRes res: Int): String = LocalContext.current.stringOf(res)
