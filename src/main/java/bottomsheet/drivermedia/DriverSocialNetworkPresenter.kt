/*
 * Fetches the social network URLs through the use case once a view is attached and turns each
 * non-empty URL into a labelled list item. If it gets a list, the view shows it; if the result is
 * null, the sheet closes through the router. Taps come back through handleLinkClick, which logs an
 * analytics event for the current screen and then asks the router to open the URL. The sheet sets
 * screen before it attaches, and the value is only read when a tap arrives.
 */
package bottomsheet.drivermedia

import androidx.annotation.StringRes
import app.contacts3.ContactResources.SocialNetworks
import app.network.base.ScopedPresenter
import app.platform.TrackingService
import app.ui3.ItemAdapter.Item
import app.usecase.contacts.GetSocialNetworksUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

internal class DriverSocialNetworkPresenter(
        mainDispatcher: CoroutineDispatcher,
        private val socialNetworksUseCase: GetSocialNetworksUseCase,
        private val analytics : TrackingService
) : ScopedPresenter<DriverSocialNetworkView, SocialNetworkNavigator>(mainDispatcher) {

    internal enum class Screen {
        MAIN_SCREEN,
        REGISTRATION_STATUS,
        NONE
    }

    /**
     * Read by trackTap on each tap, and NONE turns tracking off. The sheet overwrites this default
     * with its own initial screen.
     */
    var screen = Screen.MAIN_SCREEN

    private fun trackTap(textRes : Int){
        fun getEvent(screen: Screen) : String{
            // Only REGISTRATION_STATUS has an event name. MAIN_SCREEN gets an empty name, which is
            // still passed on to trackEventWithParams.
            return when (screen) {
                Screen.REGISTRATION_STATUS -> "order_review_screen_driver_media_social_media_tap"
                else -> ""
            }
        }

        fun getChosenSocialNetwork(@StringRes textRes: Int): String? {
            // Maps the tapped item's label resource back to a network name. Any other id gives
            // null, which is sent as an empty parameter value.
            return when (textRes) {
                R.string.instagram -> "instagram"
                R.string.facebook -> "facebook"
                R.string.youtube -> "youtube"
                R.string.telegram -> "telegram"
                else -> null
            }
        }

        // Skips both the event and the parameter building.
        if(screen == Screen.NONE){
            return
        }

        val event = getEvent(screen)
        val params = hashMapOf("chosen_social_network" to (getChosenSocialNetwork(textRes) ?: ""))
        analytics.trackEventWithParams(event, params)
    }

    private fun facebookLink(facebookUrl: String) : Item.ResourceItem{
        return Item.ResourceItem(R.string.facebook, R.drawable.vector_facebook, facebookUrl)
    }

    private fun instagramLink(instagramUrl: String) : Item.ResourceItem{
        return Item.ResourceItem(R.string.instagram, R.drawable.vector_mask, instagramUrl)
    }

    private fun telegramLink(telegramUrl: String) : Item.ResourceItem{
        return Item.ResourceItem(R.string.telegram, R.drawable.vector_telegram, telegramUrl)
    }

    private fun youtubeLink(youtubeUrl: String) : Item.ResourceItem{
        return Item.ResourceItem(R.string.youtube, R.drawable.vector_youtube, youtubeUrl)
    }

    /**
     * The item order is fixed as telegram, instagram, facebook, youtube. Null or empty URLs are
     * skipped, so with only youtube and instagram set the list has two items, instagram first.
     */
    private fun buildMediaLinks(socialNetworks: SocialNetworks): List<Item.ResourceItem> {
        return mutableListOf<Item.ResourceItem>().apply {
            socialNetworks.telegram?.takeIf { it.isNotEmpty() }?.let { add(telegramLink(it)) }
            socialNetworks.instagram?.takeIf { it.isNotEmpty() }?.let { add(instagramLink(it)) }
            socialNetworks.facebook?.takeIf { it.isNotEmpty() }?.let { add(facebookLink(it)) }
            socialNetworks.youtube?.takeIf { it.isNotEmpty() }?.let { add(youtubeLink(it)) }
        }
    }

    override fun onTakeView(view: DriverSocialNetworkView) {
        super.onTakeView(view)
        // With a null scope nothing is launched, so neither the list nor close is triggered.
        scope?.launch {
            val socialNetworks = socialNetworksUseCase.execute()
            // Only a null result closes the sheet. A non-null result with every URL empty still
            // shows an empty list.
            if (socialNetworks != null) {
                view.showMediaLinks(buildMediaLinks(socialNetworks))
            } else {
                // Nothing to show without social networks
                router.close()
            }
        }
    }

    /**
     * Tracking runs before the null check, so a tap on an item with no URL is still logged but
     * opens nothing.
     */
    fun handleLinkClick(@StringRes textRes: Int, url: String?) {
        trackTap(textRes)
        if (url != null) {
            router.openLink(url)
        }
    }

}
