/*
 * Forwards darkTheme and content to ui.theme.ComposeTheme; darkTheme defaults to the system
 * dark-mode setting.
 */
package designsystem

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

@Composable
fun ComposeTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable (Boolean) -> Unit) =
    ui.theme.ComposeTheme(darkTheme, content = content)
