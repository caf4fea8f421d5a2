package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/**
 * One of the drawer's square extra buttons (DriverExtraButton): an icon or a text label, drawn
 * in [colors], calling [onClick] when tapped.
 */
sealed class DeferredOrderCitySettingsUseCase(val onClick: () -> Unit, val colors: Colors) {

    data class Colors(val surface: Color, val background: Color, val content: Color)

    class IconButton(
        @DrawableRes val drawableRes: Int,
        onClick: () -> Unit,
        colors: Colors = DEFAULT_COLORS,
    ) : DeferredOrderCitySettingsUseCase(onClick, colors)

    class TextButton(
        val text: String,
        onClick: () -> Unit,
        colors: Colors = DEFAULT_COLORS,
    ) : DeferredOrderCitySettingsUseCase(onClick, colors)

    companion object {
        val DEFAULT_COLORS = Colors(
            surface = Color(0xFFEEEEEE),
            background = Color(0xFFFFFFFF),
            content = Color(0xFF212121),
        )
    }
}
