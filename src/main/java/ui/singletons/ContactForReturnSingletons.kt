/*
 * Draws the ic_exlamate_circle drawable as a red-tinted Icon with an empty content description,
 * kept as one shared lambda instance.
 */
package ui.singletons

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme4.AppColors

object ContactForReturnSingletons {

    val lambda: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_exlamate_circle), "", tint = AppColors.redLight) }

}
