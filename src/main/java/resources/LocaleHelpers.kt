/*
 * Forwards the locale package's getStringSafe and stringResource into the resources package
 * without changing their arguments.
 */
package resources

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import locale.getStringSafe as getStringSafeOf
import locale.stringResource as stringResourceOf

fun Context.getStringSafe(@StringRes res: Int): String = getStringSafeOf(res)

/**
 * The JvmName is needed because the extension above also compiles to a static
 * getStringSafe(Context, int).
 */
@JvmName("getStringSafeWithContext")
fun getStringSafe(context: Context, @StringRes res: Int): String = getStringSafeOf(context, res)

@Composable
@ReadOnlyComposable
fun stringResource(@StringRes id: Int): String = stringResourceOf(id)
