/*
 * Passes a calculation id to findActiveBonus on the bonuses API and returns its result.
 */
package bonuses2

import app.driver2.DriverApi

class GetBonusDetailsUseCase(private val bonusesSection: DriverApi.BonusesApi2) {

    fun execute(calculationId: String) = bonusesSection.findActiveBonus(calculationId)
}
