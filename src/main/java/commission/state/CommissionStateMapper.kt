/*
 * Turns commission tiers into display items, flagging the last tier and giving each a state from a
 * completed-order count and a requirements flag. mapStates walks the tiers in order and asks
 * resolveState for each; nothing is kept between calls.
 */
package commission.state

import app.commission.CommissionActiveProgram
import ua.com.evrivel.uklondriver.features.valtavan.active.CommissionItemsAdapter.CommissionItem

class CommissionStateMapper {

    private fun resolveState(
        currentCompletedOrders: Int,
        commission: CommissionActiveProgram.Commission,
        ifRequirementsSatisfied: Boolean
    ): CommissionItem.CommissionItemState {
        // Both bounds are inclusive: with rangeFrom 10 and rangeTo 20, counts 10 and 20 both
        // match, while 21 gives INACTIVE; if rangeFrom exceeds rangeTo the range is empty and the
        // tier is always INACTIVE.
        val isFulfilled = currentCompletedOrders in commission.rangeFrom..commission.rangeTo
        return if (isFulfilled) {
            if (ifRequirementsSatisfied) CommissionItem.CommissionItemState.ACTIVE
            else CommissionItem.CommissionItemState.UNFOCUSED
        } else {
            CommissionItem.CommissionItemState.INACTIVE
        }
    }

    fun mapStates(
        currentCompletedOrders: Int,
        commissions: List<CommissionActiveProgram.Commission>,
        ifRequirementsSatisfied: Boolean,
    ): List<CommissionItem> {
        val lastIndex = commissions.lastIndex
        return commissions.mapIndexed { index, commission ->
            CommissionItem(
                commission.rangeFrom,
                commission.rangeTo,
                commission.value,
                index == lastIndex,
                resolveState(
                    currentCompletedOrders,
                    commission,
                    ifRequirementsSatisfied
                )
            )
        }
    }
}
