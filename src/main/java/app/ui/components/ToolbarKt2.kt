/*
 * Builds the top bar on a Material TopAppBar: a themed background, a title with an accessibility
 * label, an optional navigation button and trailing actions. Paired parameters let callers pass
 * navigation and actions under either name.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import app.theme4.AppColors
import app.theme4.AppDimens
import ui.theme.DriverTheme

/**
 * trailingIconComposable defaults to actions, so either can be given; when both are,
 * trailingIconComposable is used.
 */
@Composable
fun BaseToolbar(
    title: String,
    navigationConfig: NavigationConfig? = null,
    elevation: Dp = AppDimens.space4Second,
    backgroundColor: Color = AppColors.shadow,
    actions: @Composable RowScope.() -> Unit = ToolbarComposables.lambda1,
    navigation: NavigationConfig? = null,
    contentColor: Color? = null,
    trailingIconComposable: @Composable RowScope.() -> Unit = actions,
) {
    // The bar background always comes from the theme's backgroundMain, not from the
    // backgroundColor parameter.
    val topBarColor = DriverTheme.colorsLegacy.backgroundMain

    // Title text uses contentColor, falling back to backgroundColor; with no navigationConfig or
    // navigation, navigationIcon is null and no icon slot appears.
    TopAppBar(
        title = {
            Text(
                modifier = Modifier.semantics { contentDescription = "Toolbar title" },
                text = title,
                color = contentColor ?: backgroundColor,
                style = DriverTheme.typographyLegacy.titleStyle(),
            )
        },
        navigationIcon = (navigationConfig ?: navigation)?.let { navConfig ->
            {
                // navigationConfig takes precedence over navigation; its callback runs on tap.
                IconButton(
                    onClick = navConfig.callback,
                    modifier = Modifier.semantics { contentDescription = "Toolbar back button" }
                ) {
                    // The icon is tinted with the config's iconTint.
                    Icon(
                        imageVector = navConfig.icon,
                        contentDescription = null,
                        tint = navConfig.iconTint,
                    )
                }
            }
        },
        actions = trailingIconComposable,
        backgroundColor = topBarColor,
        elevation = elevation,
    )
}
