/*
 * Declares what a chat screen can display: header texts such as driver name, subtitle and toolbar
 * title, the message list with read marking and scrolling, loading and empty states, order status
 * and clipboard copying.
 */
package app.theme3

import app.network.base.ProgressView
import app.order5.RoutePoint
import chat.model.Message

interface ChatScreen : ProgressView {
    fun showDriverName(name: String)
    fun hideProgress4()
    /**
     * Shows the rider's rating and completed order count in the header.
     */
    fun showLocation(lat: Float, lng: Int)
    fun copyTextToClipboard(text: String)
    fun showSubtitle(subtitle: String)
    fun showMessageText(msg: String)
    fun showMessages(messages: List<Message>)
    fun showAlternativeTitle()
    fun hideEmptyState()
    fun showLoading()
    fun hideLoading()
    fun showOrderStatus(status: RoutePoint)
    fun markRead(ids: List<Int>)
    fun setToolbarTitle(title: String)
    fun scrollToEnd()
}
