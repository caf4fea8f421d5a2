/*
 * Passes a calculation id to findArchiveBonus on the bonuses API and returns its result.
 */
package bonuses2

import app.driver2.DriverApi

class GetBonusSummaryUseCase(private val bonusesSection: DriverApi.BonusesApi2) {

    fun execute(calculationId: String) = bonusesSection.findArchiveBonus(calculationId)
}
