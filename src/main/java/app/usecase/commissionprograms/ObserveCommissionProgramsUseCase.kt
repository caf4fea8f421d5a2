/*
 * Turns a stream of commission programs and the driver's rating into the list shown to the driver.
 * Each pair of latest values is rewritten program by program, filtered, deduplicated and ordered
 * by priority, and a new list is emitted whenever either source changes.
 */
package app.usecase.commissionprograms

import app.commission.ProgramState
import app.driver2.DriverApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest

class ObserveCommissionProgramsUseCase(
    private val valtaVanSection: DriverApi.TransactionsApi,
    private val profileInfoSection: DriverApi.ProfileApi,
) {
    fun observeCommissionPrograms(): Flow<List<ProgramState>> {
        // Nothing is emitted until both sources have produced a value, and null ratings are
        // skipped, so the list waits for a known rating.
        return combine(
            valtaVanSection.getProgramsFlow(),
            profileInfoSection.ratingFlow().transformLatest { rating ->
                rating?.let { emit(it) }
            }
        ) { programs, driverRating ->
            val needMultipleActiveCardReplacement = programs.count { it is ProgramState.Active } > 1

            programs.mapNotNull { program ->
                when {
                    // Checked first: with two or more Active programs, each becomes
                    // MultipleActive, and distinct below collapses the copies, so two Active
                    // entries yield one MultipleActive.
                    needMultipleActiveCardReplacement && program is ProgramState.Active -> {
                        ProgramState.MultipleActive
                    }
                    // Reached only when at most one program is Active; that program stays listed
                    // but is marked not applied.
                    program is ProgramState.Active && driverRating < program.minDriverRating -> {
                        program.copy(isApplied = false)
                    }
                    isGuaranteeBonusParticipantDeleted(program)
                            || isIndividualBonusProgramInactive(program) -> {
                        null
                    }
                    else -> {
                        program
                    }
                }
            }.distinct().sortedWith(ProgramOrderComparator())
        }
    }

    private fun isGuaranteeBonusParticipantDeleted(valtaVan: ProgramState): Boolean {
        return valtaVan is ProgramState.GuaranteeBonus
                && valtaVan.status == ProgramState.GuaranteeBonus.GuaranteeBonusStatus.GUARANTEE_BONUS_PARTICIPANT_STATUS_DELETED
    }

    private fun isIndividualBonusProgramInactive(valtaVan: ProgramState): Boolean {
        return valtaVan is ProgramState.IndividualBonus
                && (valtaVan.status == ProgramState.IndividualBonus.IndividualBonusStatus.INDIVIDUAL_BONUS_PROGRAM_STATUS_DELETED
                || valtaVan.status == ProgramState.IndividualBonus.IndividualBonusStatus.INDIVIDUAL_BONUS_PROGRAM_STATUS_CLOSED)
    }

    private class ProgramOrderComparator : Comparator<ProgramState> {

        override fun compare(o1: ProgramState?, o2: ProgramState?): Int {
            // compareValues puts null priorities before non-null ones, and sortedWith is stable,
            // so programs with equal priorities keep their order.
            return compareValues(o1?.priority, o2?.priority)
        }
    }
}
