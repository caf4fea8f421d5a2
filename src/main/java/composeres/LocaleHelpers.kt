/*
 * Exposes locale.stringResource in this package so composables can read a string by resource ID.
 */
package composeres

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import locale.stringResource as stringResourceOf

@Composable
@ReadOnlyComposable
fun stringResource(@StringRes id: Int): String = stringResourceOf(id)
