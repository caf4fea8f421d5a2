/*
 * Models the states a driver program can be in as a sealed hierarchy, where each subclass hands a
 * fixed priority to the base class. Active and MultipleActive use 0, Planned 1, GuaranteeBonus 2
 * and IndividualBonus 3. Both bonus states pair a shared lifetime window with a status enum and
 * current-versus-maxLimit progress.
 */
package app.commission

import app.money.MoneyAmount

/**
 * Callers never choose the priority; each subclass passes its own constant here.
 */
sealed class ProgramState(open val id: String, val priority: Int) {

    data class IndividualBonus(
        override val id: String,
        val programId: String,
        val walletId: String,
        val lifeTime: DriverProgramLifeTime,
        val status: IndividualBonusStatus,
        val progress: IndividualBonusProgramProgress,
        val isRelevant: Boolean,
    ) : ProgramState(id, 3) {

        enum class IndividualBonusStatus {
            INDIVIDUAL_BONUS_PROGRAM_STATUS_UNSPECIFIED,
            INDIVIDUAL_BONUS_PROGRAM_STATUS_ACTIVE,
            INDIVIDUAL_BONUS_PROGRAM_STATUS_DELETED,
            INDIVIDUAL_BONUS_PROGRAM_STATUS_CLOSED,
        }

        /**
         * current and maxLimit share one type, so order counts and amounts compare field by field.
         */
        data class IndividualBonusProgramProgress(
            val current: IndividualBonusProgramProgress.IndividualBonus,
            val maxLimit: IndividualBonusProgramProgress.IndividualBonus,
        ) {
            data class IndividualBonus(
                val orderCompleted: Int,
                val bonusAmount: MoneyAmount,
            )
        }
    }

    /**
     * Used by both bonus states for their from–to window.
     */
    data class DriverProgramLifeTime(
        val from: Long,
        val to: Long,
    )


    /**
     * A data object with an empty id, so it names no single program; it shares priority 0 with
     * Active.
     */
    data object MultipleActive : ProgramState("", 0)

    /**
     * Only isApplied has a default (true); every other field must be given.
     */
    data class Active(
        override val id: String,
        val isApplied: Boolean = true,
        val isCompleted: Boolean,

        val minDriverRating: Float,

        val currentCommissionRate: Float,
        val nextCommissionRate: Float,

        val orderCompletedRangeFrom: Int,
        val orderCompletedRangeTo: Int,
        val completedOrdersCount: Int,
        val periodTo: Long,

        val isProfitBudget: Boolean,
        val profitBudget: MoneyAmount,
        val usedProfitBudget: MoneyAmount,
    ) : ProgramState(id, 0)

    data class Planned(
        override val id: String,
        val minCommissionRate: Float,
        val periodFrom: Long,
    ) : ProgramState(id, 1)

    data class GuaranteeBonus(
        override val id: String,
        val programId: String,
        val walletId: String,
        val lifeTime: DriverProgramLifeTime,
        val status: GuaranteeBonusStatus,
        val progress: GuaranteeBonusProgress,
        val isRelevant: Boolean,
    ) : ProgramState(id, 2) {

        enum class GuaranteeBonusStatus {
            GUARANTEE_BONUS_PARTICIPANT_STATUS_UNSPECIFIED,
            GUARANTEE_BONUS_PARTICIPANT_STATUS_ACTIVE,
            /**
             * Unlike the individual bonus status, this enum has no CLOSED constant.
             */
            GUARANTEE_BONUS_PARTICIPANT_STATUS_DELETED
        }

        data class GuaranteeBonusProgress(
            val current: GuaranteeBonusProgress.GuaranteeBonus,
            val maxLimit: GuaranteeBonusProgress.GuaranteeBonus,
        ) {
            data class GuaranteeBonus(
                val orderCompleted: Int,
                val guaranteeEarningsAmount: MoneyAmount,
            )
        }
    }

    /**
     * As a member extension, it can be called only where a ProgramState is in scope as dispatch
     * receiver, such as inside this class.
     */
    fun ProgramState.isAnyActiveKind() =
        this is ProgramState.Active || this is ProgramState.MultipleActive || this is ProgramState.Planned
}
