/*
 * View contract that opens a compensation ticket for one order, category and reason.
 */
package compensation

import mvp.Disposable

interface CompensationView : Disposable {

    fun issueCompensation(orderId: String, categoryId: String, reasonId: String)

}
