/*
 * Holds the display settings for one line of text: the string, an optional style, drawable and
 * tint, the icon padding and a background. Unset optional fields are null, the background defaults
 * to transparent, and the icon padding defaults to space10 at the end.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme4.AppDimens

data class SimpleTextItem(val text: String,
                          val textStyle: TextStyle? = null,
                          val iconSettings: IconSettings = IconSettings(PaddingValues
                              (end = AppDimens.space10)
                          ),
                          @DrawableRes val drawableRes: Int? = null,
                          val drawableTint: Color? = null,
                          val backgroundColor: Color = Color.Transparent,)
