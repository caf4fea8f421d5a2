/*
 * Holds what one route point row needs: icon, marker and text colours, map position, address,
 * optional description and order flags.
 */
package app.ui.components

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.unit.Dp
import app.theme4.AppDimens
import com.google.android.gms.maps.model.LatLng

data class RoutePointItem(
    @DrawableRes val routePointDrawableRes: Int,
    @ColorRes val mapMarkerColor: Int,
    @ColorRes val textColor: Int,
    val location: LatLng,
    val address: String,
    @StringRes val descriptionRes: Int?,
    val pointType: PointType,
    val pointIndex: Int,
    val isLastPoint: Boolean,
    val isFirstRunningPoint: Boolean,
    val itemVerticalPadding: Dp = AppDimens.space4,
    @DrawableRes val actionIconRes: Int? = null,
    val bottomDividerNeeded: Boolean = false,
    val itemCallback: (() -> Unit)?
)
