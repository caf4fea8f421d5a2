/*
 * Composable string lookups that take the Context from LocalContext and pass it to getStringSafe
 * or getFormattedStringSafe.
 */
package locale

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import localization.getFormattedStringSafe
import localization.getStringSafe

@Composable
@ReadOnlyComposable
private fun getComposeContext(): Context {
  return LocalContext.current
}

@Composable
@ReadOnlyComposable
fun stringResourceL(@StringRes id: Int): String {
  return getStringSafe(getComposeContext(), id)
}

@Composable
@ReadOnlyComposable
public fun stringResourceL(@StringRes id: Int, formatArgs: Array<Any>): String {
  return getFormattedStringSafe(getComposeContext(), id, *formatArgs)
}
