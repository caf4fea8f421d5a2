package bottomsheet.drivermedia

import app.ui3.ItemAdapter.Item
import mvp.BaseView

/**
 * Receives the list the presenter builds once the social networks have loaded.
 */
internal interface DriverSocialNetworkView : BaseView {
    fun showMediaLinks(mediaLinks: List<Item.ResourceItem>)
}
