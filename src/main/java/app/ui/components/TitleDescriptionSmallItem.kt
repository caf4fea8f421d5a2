/*
 * Holds the display settings for a small row built from text and an optional value.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme4.AppDimens

/**
 * A null icon, colour or background leaves that setting unset, and minHeight defaults to the
 * theme's space64 dimension.
 */
data class TitleDescriptionSmallItem(
        @DrawableRes val drawableRes: Int? = null,
        val drawableColor: Color? = null,
        val text: String,
        val value: String = "",
        val minHeight: Dp = AppDimens.space64,
        val isShowDivider: Boolean = false,
        val textColor: Color? = null,
        val background: Color? = null,
        val showBadge: Boolean = false,
        val originalIconSize: Boolean = false
)
