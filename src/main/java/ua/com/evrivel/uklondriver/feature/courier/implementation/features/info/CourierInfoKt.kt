/*
 * Builds the fixed default content for CourierInfoViewModel's view state and turns an optional
 * link string into that state's Details. The default state holds a title, a header item, six
 * bullet items and an info panel, all taken from StringResources and DrawableIds. The extension
 * wraps a non-null string as the Details url, along with an optional analytics event.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.info

import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources

/**
 * Each call builds a new ViewState from constant resource ids. The list holds seven items in
 * order: first a header with MAIN text and no icon arguments, then courierInfoPoint1 to
 * courierInfoPoint6. The six points differ only in their string id. Each uses BODY text,
 * infoPointIcon and SMALL icon size. All seven items use POST_MIN padding, so changing the spacing
 * between items means editing every entry.
 */
fun defaultInfoState(): CourierInfoViewModel.ViewState {
    // The infoPanel is passed a single string id, courierInfoPanel, separate from the items list.
    return CourierInfoViewModel.ViewState(
        titleResId = StringResources.courierInfoTitle,
        items = listOf(
            CourierInfoViewModel.CourierInfoItem(
                descriptionResId = StringResources.courierInfoHeader,
                descriptionSize = CourierInfoViewModel.CourierInfoItem.TextSize.MAIN,
                descriptionPadding = CourierInfoViewModel.CourierInfoItem.Padding.POST_MIN
            ),
            CourierInfoViewModel.CourierInfoItem(
                descriptionResId = StringResources.courierInfoPoint1,
                descriptionSize = CourierInfoViewModel.CourierInfoItem.TextSize.BODY,
                descriptionPadding = CourierInfoViewModel.CourierInfoItem.Padding.POST_MIN,
                iconResId = DrawableIds.infoPointIcon,
                iconSize = CourierInfoViewModel.CourierInfoItem.IconSize.SMALL
            ),
            CourierInfoViewModel.CourierInfoItem(
                descriptionResId = StringResources.courierInfoPoint2,
                descriptionSize = CourierInfoViewModel.CourierInfoItem.TextSize.BODY,
                descriptionPadding = CourierInfoViewModel.CourierInfoItem.Padding.POST_MIN,
                iconResId = DrawableIds.infoPointIcon,
                iconSize = CourierInfoViewModel.CourierInfoItem.IconSize.SMALL
            ),
            CourierInfoViewModel.CourierInfoItem(
                descriptionResId = StringResources.courierInfoPoint3,
                descriptionSize = CourierInfoViewModel.CourierInfoItem.TextSize.BODY,
                descriptionPadding = CourierInfoViewModel.CourierInfoItem.Padding.POST_MIN,
                iconResId = DrawableIds.infoPointIcon,
                iconSize = CourierInfoViewModel.CourierInfoItem.IconSize.SMALL
            ),
            CourierInfoViewModel.CourierInfoItem(
                descriptionResId = StringResources.courierInfoPoint4,
                descriptionSize = CourierInfoViewModel.CourierInfoItem.TextSize.BODY,
                descriptionPadding = CourierInfoViewModel.CourierInfoItem.Padding.POST_MIN,
                iconResId = DrawableIds.infoPointIcon,
                iconSize = CourierInfoViewModel.CourierInfoItem.IconSize.SMALL
            ),
            CourierInfoViewModel.CourierInfoItem(
                descriptionResId = StringResources.courierInfoPoint5,
                descriptionSize = CourierInfoViewModel.CourierInfoItem.TextSize.BODY,
                descriptionPadding = CourierInfoViewModel.CourierInfoItem.Padding.POST_MIN,
                iconResId = DrawableIds.infoPointIcon,
                iconSize = CourierInfoViewModel.CourierInfoItem.IconSize.SMALL
            ),
            CourierInfoViewModel.CourierInfoItem(
                descriptionResId = StringResources.courierInfoPoint6,
                descriptionSize = CourierInfoViewModel.CourierInfoItem.TextSize.BODY,
                descriptionPadding = CourierInfoViewModel.CourierInfoItem.Padding.POST_MIN,
                iconResId = DrawableIds.infoPointIcon,
                iconSize = CourierInfoViewModel.CourierInfoItem.IconSize.SMALL
            )
        ),
        infoPanel = CourierInfoViewModel.InfoPanel(StringResources.courierInfoPanel)
    )
}

// Returns null when there is no link to show.
fun String?.createAnalyticsInfo(
    analyticsEvent: String? = null
): CourierInfoViewModel.ViewState.Details? {
    // The safe call stops at a null receiver and returns null. Any non-null string is wrapped as
    // it is, with no check of its content.
    return this?.let {
        // Because analyticsEvent defaults to null, calling "x".createAnalyticsInfo() yields
        // Details(url = "x", analyticsEvent = null).
        CourierInfoViewModel.ViewState.Details(
            url = it,
            analyticsEvent = analyticsEvent
        )
    }
}
