package app.theme3

import app.network.base.ProgressView
import app.order5.RoutePoint
import chat.model.Message2

interface ChatScreen : ProgressView {
    fun showDriverName(name: String)
    fun hideProgress4()
    /**
     * Latitude is taken as Float and longitude as Int, so callers convert each separately.
     */
    fun showLocation(lat: Float, lng: Int)
    fun showTitle(title: String)
    fun showSubtitle(subtitle: String)
    fun showMessageText(msg: String)
    fun showMessages(messages: List<Message2>)
    fun showEmptyState()
    fun hideEmptyState()
    fun showLoading()
    fun hideLoading()
    fun showOrderStatus(status: RoutePoint)
    fun markRead(ids: List<Int>)
    fun showSnackbar(message: String)
    fun scrollToEnd()
}
