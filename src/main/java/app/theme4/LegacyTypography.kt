/*
 * Builds the legacy text styles inside composition, since their colours come from
 * DriverTheme.colorsLegacy. Each style starts from one private base, normal sans-serif in
 * textOnMain, and copy overrides its size, colour, line height or weight. The trailing properties
 * are getter aliases that rebuild a style on every read.
 */
package app.theme4

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import ui.theme.DriverTheme

object LegacyTypography {
  @Composable
  private fun baseStyle(): TextStyle = TextStyle(
    color = DriverTheme.colorsLegacy.textOnMain,
    fontStyle = FontStyle.Normal,
    fontFamily = FontFamily.SansSerif,
  )

  @Composable
  fun mainStyle(): TextStyle = baseStyle().copy(
    fontSize = AppDimens.titleTextSize
  )

  @Composable
  fun subtitleStyle(): TextStyle = baseStyle().copy(
    color = DriverTheme.colorsLegacy.textOnCard,
    fontSize = AppDimens.textSize16
  )

  @Composable
  fun bodyStyle(): TextStyle = baseStyle().copy(
    color = DriverTheme.colorsLegacy.textOnMain,
    fontSize = AppDimens.textSize16,
    lineHeight = AppDimens.textSize24
  )

  /**
   * Keeps mainStyle's colour and family, replaces its 18.sp with bodyTextSize (38.sp) and makes it
   * bold.
   */
  @Composable
  fun mainAccentStyle(): TextStyle = mainStyle().copy(
    fontSize = AppDimens.bodyTextSize,
    fontWeight = FontWeight.Bold
  )

  @Composable
  fun defaultTextStyle(): TextStyle = mainStyle()

  @Composable
  fun captionStyle(): TextStyle = baseStyle().copy(
    fontSize = AppDimens.textSize14
  )

  @Composable
  fun titleStyle(): TextStyle = baseStyle().copy(
    fontSize = AppDimens.textSize22
  )

  /**
   * A property may share a function's name because Kotlin keeps them in separate namespaces; the
   * getter just calls the function.
   */
  val mainStyle: TextStyle @Composable get() = mainStyle()
  val subtitleStyle: TextStyle @Composable get() = subtitleStyle()
  val bodyStyle: TextStyle @Composable get() = bodyStyle()
  val captionStyle: TextStyle @Composable get() = captionStyle()
  val titleStyle: TextStyle @Composable get() = titleStyle()
  val body: TextStyle @Composable get() = bodyStyle()
  val subtitle: TextStyle @Composable get() = subtitleStyle()
  val caption: TextStyle @Composable get() = captionStyle()
  val bodyRegular: TextStyle @Composable get() = bodyStyle()
}
