package ua.com.evrivel.uklondriver.features.newsandproposals.details

import notifications.Message
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.newsandproposals.details.ScreenState.ScreenContent.Data

// Maps a message to the screen content; an image is only attached when the message has an image URL.
internal fun toNewsItem(item: Message?): Data? =
    item?.run {
        // A null message maps to null, not to Data. Without an image URL, Image is null, so the
        // logo and wave resources are dropped too. When present, they are identical for every
        // message.
        Data(
            id = messageId,
            title = title,
            message = body,
            sentAtMillis = sentAtMillis,
            image =
                imageUrl?.let { imageUrl ->
                    Data.Image(
                        imageUrl = imageUrl,
                        errorResId = R.drawable.ic_logo,
                        lottieAnimationDarkResId = R.raw.waves_dark,
                        lottieAnimationLightResId = R.raw.waves_light,
                    )
                },
            tag = tag,
            deepLink = deeplink,
        )
    }
