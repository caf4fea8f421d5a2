/*
 * Models the two service types a user can choose, each pairing an icon and a title resource with
 * the WhoMe it was built from.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectservicetype

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import app.whome.WhoMeInfo.WhoMe

/**
 * The constructor's whoMeValue feeds the default whoMe getter. Both subclasses override whoMe with
 * the same value they pass in, so data-class equality and copy work on it.
 */
sealed class ServiceType(
    @DrawableRes
    val drawableResId: Int,
    @StringRes
    val titleResId: Int,
    private val whoMeValue: WhoMe,
) {

    open val whoMe: WhoMe
        get() = whoMeValue

    internal data class Courier(
        override val whoMe: WhoMe,
    ) : ServiceType(
        drawableResId = DrawableIds.courierServiceType,
        titleResId = StringResources.courierServiceTypeTitle,
        whoMeValue = whoMe,
    )

    internal data class Driver(
        override val whoMe: WhoMe,
    ) : ServiceType(
        drawableResId = DrawableIds.driverServiceType,
        titleResId = StringResources.driverServiceTypeTitle,
        whoMeValue = whoMe,
    )
}
