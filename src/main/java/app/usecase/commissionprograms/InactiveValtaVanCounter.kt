/*
 * Counts the active programs from the transactions API whose isProfitBudget flag is false.
 */
package app.usecase.commissionprograms

import app.commission.ProgramState
import app.driver2.DriverApi

class InactiveValtaVanCounter(
    private val valtaVanSection: DriverApi.TransactionsApi
) {
    fun count() = valtaVanSection.getPrograms().filterIsInstance<ProgramState.Active>().count { !it.isProfitBudget }
}
