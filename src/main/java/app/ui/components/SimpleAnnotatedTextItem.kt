/*
 * Immutable data class pairing optional annotated text and text style with an optional drawable
 * resource, tint and icon settings, plus a background color.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import app.theme4.AppDimens

/**
 * The default iconSettings differs from IconSettings() only by end padding of AppDimens.space80,
 * and the background defaults to transparent.
 */
data class SimpleAnnotatedTextItem(
    val annotatedText: AnnotatedString? = null,
    val textStyle: TextStyle? = null,
    val iconSettings: IconSettings = IconSettings(
        paddingValues = PaddingValues(end = AppDimens.space80)
    ),
    @DrawableRes val drawableRes: Int? = null,
    val drawableTint: Color? = null,
    val backgroundColor: Color = Color.Transparent,
)
