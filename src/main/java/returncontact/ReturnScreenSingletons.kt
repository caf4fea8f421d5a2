/*
 * Holds one shared composable lambda that draws the close icon tinted light red, used as the close
 * button's content.
 */
package returncontact

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.analytics.impl.DrawableIds
import app.theme4.AppColors

internal object ReturnScreenSingletons {
  val lambda: @Composable () -> Unit = {
    Icon(painter = painterResource(DrawableIds.closeIcon), contentDescription = "", tint = AppColors.redLight)
  }
}
