/*
 * Lets the presenter hand its built link items to the sheet for display.
 */
package bottomsheet.drivermedia

import app.ui3.ItemAdapter.Item
import mvp.MvpView

internal interface DriverSocialNetworkView : MvpView {
    fun showMediaLinks(mediaLinks: List<Item.ResourceItem>)
}
