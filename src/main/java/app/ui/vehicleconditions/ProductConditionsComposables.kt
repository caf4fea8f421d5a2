/*
 * Holds three reusable composable lambdas as object properties, so callers can pass them as slot
 * content: a red info icon and title entries for the delivery and parcel conditions.
 */
package app.ui.vehicleconditions

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.theme4.AppColors
import locale.stringResource
import ua.com.evrivel.uklondriver.features.profile.vehicle.productconditions.delivery.titleEntry

object ProductConditionsComposables {
    /**
     * With no content description, accessibility services treat the icon as decorative.
     */
    val iconComposable: (@Composable () -> Unit) = {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_info_list),
            contentDescription = null,
            tint = AppColors.redLight,
        )
    }

    val firstComposable: (@Composable () -> Unit) = {
        titleEntry(
            headerText = R.string.product_condition_entry_title_delivery,
        )
    }

    val secondComposable: (@Composable () -> Unit) = {
        titleEntry(
            headerText = R.string.product_condition_entry_title_parcel,
        )
    }
}
