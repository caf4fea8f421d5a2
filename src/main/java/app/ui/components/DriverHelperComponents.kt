/*
 * Renders a centered title above a row of up to three tappable icon-and-label entries for help,
 * club and media. The three Boolean flags decide which entries appear, always in that order, and
 * each visible entry calls its own callback when tapped. A shared private item builder receives
 * the row's scope explicitly so it can give every entry an equal weight, which makes the shown
 * entries split the row width evenly.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import app.mocklocation.Drawables
import app.mocklocation.StringRes2
import app.theme4.AppColors
import app.theme4.AppDimens
import locale.stringResource
import ui.theme.DriverTheme

/**
 * When all three flags are false, the title and the padded but empty row still render.
 */
@Composable
fun driverHelper(
  modifier: Modifier = Modifier, showMedia: Boolean, showHelp: Boolean, showClub: Boolean,
  driverHelpCallback: () -> Unit,
  driverClubCallback: () -> Unit,
  driverMediaCallback: () -> Unit,
) {
  Column(
    modifier = modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Text(
      text = stringResource(StringRes2.driverHelperTitle),
      modifier = Modifier.fillMaxWidth(),
      color = AppColors.green,
      textAlign = TextAlign.Center,
      style = DriverTheme.typographyLegacy.subtitleStyle()
    )

    Row(
      modifier = Modifier
        .padding(top = AppDimens.space22)
        .fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.Top
    ) {

      // With only showHelp and showMedia true, two entries render and each gets half of the row
      // width, since both carry weight 1.
      if (showHelp)
        driverHelperItem(
          this,
          drawableRes = Drawables.icDriverHelp,
          text = stringResource(StringRes2.driverHelp),
          driverHelpCallback,
        )

      if (showClub)
        driverHelperItem(
          this,
          drawableRes = Drawables.icDriverClub,
          text = stringResource(StringRes2.driverClub),
          driverClubCallback,
        )
      if (showMedia)
        driverHelperItem(
          this,
          drawableRes = Drawables.icDriverMedia,
          text = stringResource(StringRes2.driverMedia),
          driverMediaCallback,
        )
    }
  }
}

/**
 * Takes RowScope as a parameter because weight is only available inside a row scope, and this item
 * is a plain function rather than a RowScope extension.
 */
@Composable
private fun driverHelperItem(
  rowScope: RowScope, @DrawableRes drawableRes: Int,
  text: String, onClick: () -> Unit
) {
  // Remembered so the same source, and its ripple state, survives recomposition.
  val interactionSource = remember { MutableInteractionSource() }

  rowScope.run {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .weight(1f)
        .clickable(
          interactionSource = interactionSource,
          indication = ripple(bounded = true),
          onClick = onClick
        ),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // A null description marks the icon as decorative, so accessibility services read only the
      // label below it.
      Icon(
        imageVector = ImageVector.vectorResource(id = drawableRes),
        contentDescription = null,
        tint = AppColors.redLight
      )

      Text(
        text = text,
        modifier = Modifier
          .padding(top = AppDimens.space8),
        color = DriverTheme.colorsLegacy.textOnMain,
        textAlign = TextAlign.Center
      )
    }

  }
}
