/*
 * Holds one shared composable that draws the activities vector icon tinted light red, with no
 * content description.
 */
package courier.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.analytics.impl.DrawableIds
import app.theme4.AppColors

object CourierActivitiesSingletons {
  val icon: @Composable () -> Unit = {
    Icon(ImageVector.vectorResource(DrawableIds.activitiesIcon), null, tint = AppColors.redLight)
  }
}
