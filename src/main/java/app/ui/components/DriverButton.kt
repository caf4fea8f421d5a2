/*
 * Draws a Material button from a BannerButtonState. The style sets the minimum height, corner
 * radius and font, and missing colors fall back to theme defaults. Optional leading and trailing
 * icons sit on either side of the text with a fixed gap. Icons and text share one tint, which
 * switches to the card text color when the button is disabled.
 */
package app.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.theme4.AppColors
import app.theme4.AppDimens
import ui.theme.DriverTheme

@Composable
fun DriverButton(modifier: Modifier, state: BannerButtonState) {
  // defaultMinSize only sets a lower bound, so taller content or a height from the caller's
  // modifier still makes the button grow.
  val button = modifier.defaultMinSize(minHeight = state.style.height)

  Button(
    onClick = state.onClick,
    modifier = button,
    enabled = state.isEnabled,
    shape = RoundedCornerShape(state.style.cornerRadius),

    colors = ButtonDefaults.buttonColors(
      backgroundColor = state.backgroundColor ?: AppColors.redLight,
      contentColor = state.contentColor ?: DriverTheme.colorsLegacy.textBaseWhite,
      disabledBackgroundColor = DriverTheme.colorsLegacy.backgroundCardDark
    ),

    content = {
      val tintColor = when {
        // The tint is passed explicitly to both Icon and Text. When disabled, they use textOnCard
        // even if state.contentColor is set.
        state.isEnabled -> state.contentColor ?: DriverTheme.colorsLegacy.textBaseWhite
        else -> DriverTheme.colorsLegacy.textOnCard
      }

      state.leadingIconResId?.let {
        // With a null contentDescription the icon is decorative, so screen readers announce only
        // the button text.
        Icon(
          imageVector = ImageVector.vectorResource(it),
          contentDescription = null,
          tint = tintColor
        )
        Spacer(Modifier.size(AppDimens.space8))
      }

      Text(
        text = state.text,
        color = tintColor,
        fontSize = state.style.fontSize,
        fontWeight = state.style.fontWeight,
        style = MaterialTheme.typography.body2
      )

      state.trailingIconResId?.let {
        // The spacer comes before the trailing icon, mirroring the leading side, so the gap always
        // falls between the text and the icon.
        Spacer(Modifier.size(AppDimens.space8))
        Icon(imageVector = ImageVector.vectorResource(it), contentDescription = null, tint = tintColor)
      }
    },
  )
}
