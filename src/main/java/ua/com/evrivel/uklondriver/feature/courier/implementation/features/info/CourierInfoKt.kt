package ua.com.evrivel.uklondriver.feature.courier.implementation.features.info

import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources

/**
 * Builds a new ViewState on every call. It holds the title, a MAIN-sized header, six BODY points
 * and the panel entry point. All six points share one icon at SMALL size and POST_MIN padding, so
 * a new point needs the same settings to match. The list keeps the order given here.
 */
fun defaultInfoState(): CourierInfoViewModel.ViewState {
    return CourierInfoViewModel.ViewState(
        title = StringResources.courierInfoTitle,
        items = listOf(
            CourierInfoViewModel.CourierInfoItem(
                text = StringResources.courierInfoHeader,
                textSize = CourierInfoViewModel.CourierInfoItem.TextSize.MAIN,
                padding = CourierInfoViewModel.CourierInfoItem.Padding.POST_MIN
            ),
            CourierInfoViewModel.CourierInfoItem(
                text = StringResources.courierInfoPoint1,
                textSize = CourierInfoViewModel.CourierInfoItem.TextSize.BODY,
                padding = CourierInfoViewModel.CourierInfoItem.Padding.POST_MIN,
                icon = DrawableIds.infoPointIcon,
                iconSize = CourierInfoViewModel.CourierInfoItem.IconSize.SMALL
            ),
            CourierInfoViewModel.CourierInfoItem(
                text = StringResources.courierInfoPoint2,
                textSize = CourierInfoViewModel.CourierInfoItem.TextSize.BODY,
                padding = CourierInfoViewModel.CourierInfoItem.Padding.POST_MIN,
                icon = DrawableIds.infoPointIcon,
                iconSize = CourierInfoViewModel.CourierInfoItem.IconSize.SMALL
            ),
            CourierInfoViewModel.CourierInfoItem(
                text = StringResources.courierInfoPoint3,
                textSize = CourierInfoViewModel.CourierInfoItem.TextSize.BODY,
                padding = CourierInfoViewModel.CourierInfoItem.Padding.POST_MIN,
                icon = DrawableIds.infoPointIcon,
                iconSize = CourierInfoViewModel.CourierInfoItem.IconSize.SMALL
            ),
            CourierInfoViewModel.CourierInfoItem(
                text = StringResources.courierInfoPoint4,
                textSize = CourierInfoViewModel.CourierInfoItem.TextSize.BODY,
                padding = CourierInfoViewModel.CourierInfoItem.Padding.POST_MIN,
                icon = DrawableIds.infoPointIcon,
                iconSize = CourierInfoViewModel.CourierInfoItem.IconSize.SMALL
            ),
            CourierInfoViewModel.CourierInfoItem(
                text = StringResources.courierInfoPoint5,
                textSize = CourierInfoViewModel.CourierInfoItem.TextSize.BODY,
                padding = CourierInfoViewModel.CourierInfoItem.Padding.POST_MIN,
                icon = DrawableIds.infoPointIcon,
                iconSize = CourierInfoViewModel.CourierInfoItem.IconSize.SMALL
            ),
            CourierInfoViewModel.CourierInfoItem(
                text = StringResources.courierInfoPoint6,
                textSize = CourierInfoViewModel.CourierInfoItem.TextSize.BODY,
                padding = CourierInfoViewModel.CourierInfoItem.Padding.POST_MIN,
                icon = DrawableIds.infoPointIcon,
                iconSize = CourierInfoViewModel.CourierInfoItem.IconSize.SMALL
            )
        ),
        entryPoint = CourierInfoViewModel.InfoPanel(StringResources.courierInfoPanel)
    )
}

// Returns null when there is no link to show.
fun String?.createAnalyticsInfo(
    analyticsEvent: String? = null
): CourierInfoViewModel.ViewState.Details? {
    // A null receiver returns null, but an empty string is not filtered out and still yields
    // Details with an empty link. Leaving analyticsEvent at its default gives Details with a link
    // but no analytics event.
    return this?.let {
        CourierInfoViewModel.ViewState.Details(
            link = it,
            analytics = analyticsEvent
        )
    }
}
