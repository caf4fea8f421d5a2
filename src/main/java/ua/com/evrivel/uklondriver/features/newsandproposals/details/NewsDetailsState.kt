/*
 * Describes what the details screen renders: a progress flag for HasProgress, and content that
 * stays null until either a Data item or Error is set.
 */
package ua.com.evrivel.uklondriver.features.newsandproposals.details

import app.mvi.HasProgress

internal data class ScreenState(
    override val progress: Boolean = false,
    val content: ScreenContent? = null,
) : HasProgress {

    sealed interface ScreenContent {

        /**
         * Only id is required; the view must cope with any other field being null.
         */
        data class Data(
            val id: String,
            val title: String?,
            val message: String?,
            val sentAtMillis: Long?,
            val image: Image?,
            val tag: String?,
            val deepLink: String?,
        ) : ScreenContent {
            /**
             * Pairs a remote image URL with a drawable resource for load errors and separate
             * Lottie animations for dark and light themes.
             */
            data class Image(
                val imageUrl: String,
                val errorResId: Int,
                val lottieAnimationDarkResId: Int,
                val lottieAnimationLightResId: Int,
            )
        }

        data object Error : ScreenContent
    }
}
