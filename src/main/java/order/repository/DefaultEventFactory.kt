/*
 * Supplies a new CancelMapper each time it is invoked as a no-argument function.
 */
package order.repository

import order.mapper.CancelMapper

internal object DefaultEventFactory : () -> CancelMapper {

    override fun invoke() = CancelMapper()
}
