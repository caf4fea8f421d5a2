/*
 * Navigation out of the archived order screen: open the order chat or close.
 */
package courier.archive

import mvp.Disposable

interface CourierArchiveOrderDetailsRouter : Disposable {

    fun openOrderChat(orderNumber: String)

    fun close()
}
