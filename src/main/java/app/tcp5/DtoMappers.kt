/*
 * Converts protobuf DTOs for commission programs, bonus enrollments and order status into the
 * app's ProgramState and OrderState models. The list mappers work element by element, keep order
 * and return an empty list for empty input; the two bonus list mappers delegate to
 * mapIndividualBonus and mapGuaranteeBonus. Statuses the app does not model, including
 * UNRECOGNIZED and missing ones, collapse to the matching UNSPECIFIED state. Every when here is an
 * exhaustive expression, so a new DTO constant stops compilation until it is mapped. Period
 * timestamps pass through secondsToMillis, rates through percentRounded, and money is wrapped in
 * MoneyAmount.
 */
package app.tcp5

import app.commission.ProgramState
import app.money.MoneyAmount
import app.numeric.percentRounded
import app.numeric.secondsToMillis
import app.numeric.toBigDecimalPercent
import app.order5.OrderState
import java.math.BigDecimal
import unnamed.CommissionTier
import unnamed.EnrollmentStatus
import unnamed.GuaranteeBonusParticipantStatus
import unnamed.OrderStatusDto
import unnamed.ProfitBudgetConfig
import unnamed.ProgramEnrollment
import unnamed.WalletProgram

/**
 * Only period.from is kept for a planned program; the period end is not read.
 */
fun mapPlannedOrders(planned: List<ProfitBudgetConfig>): List<ProgramState.Planned> {
    return planned.map {
        ProgramState.Planned(
            id = it.id,
            minCommissionRate = it.minimalCommissionRate.percentRounded(),
            periodFrom = it.period.from.secondsToMillis(),
        )
    }
}

/**
 * isCompleted is the inverse of hasNextCommissionRate. Current and next rates are rounded, but the
 * range bounds are copied unrounded.
 */
fun mapActiveOrders(active: List<CommissionTier>): List<ProgramState.Active> {
    // Range bounds, completedOrdersCount and the budget flags are copied as they are, and only
    // period.to is converted, since period.from is not read. Both budgets are built from their
    // string form, so the BigDecimal holds exactly the printed digits: a budget printing as 12.5
    // becomes 12.5 with scale 1.
    return active.map {
        ProgramState.Active(
            id = it.id,
            isCompleted = !it.hasNextCommissionRate,
            minDriverRating = it.minimalDriverRating,
            currentCommissionRate = it.commissionRate.value.percentRounded(),
            nextCommissionRate = it.nextCommissionRate.percentRounded(),
            orderCompletedRangeFrom = it.commissionRate.orderCompletedCountRange.from,
            orderCompletedRangeTo = it.commissionRate.orderCompletedCountRange.to,
            completedOrdersCount = it.completedOrdersCount,
            periodTo = it.period.to.secondsToMillis(),
            isProfitBudget = it.isProfitBudget,
            profitBudget = MoneyAmount(BigDecimal(it.profitBudget.toString())),
            usedProfitBudget = MoneyAmount(BigDecimal(it.usedProfitBudget.toString())),
        )
    }
}

fun mapIndividualBonuses(individualBonuses: List<ProgramEnrollment>): List<ProgramState.IndividualBonus> {
    // Each enrollment goes through mapIndividualBonus, and list order is preserved.
    return individualBonuses.map { mapIndividualBonus(it) }
}

/**
 * Each wallet program goes through mapGuaranteeBonus, and list order is preserved.
 */
fun mapGuaranteeBonuses(guaranteeBonuses: List<WalletProgram>): List<ProgramState.GuaranteeBonus> {
    return guaranteeBonuses.map { mapGuaranteeBonus(it) }
}

/**
 * UNRECOGNIZED, which protobuf uses for numeric values unknown to this build, maps to
 * ORDER_STATE_UNSPECIFIED just as an explicit unspecified status does.
 */
fun mapOrderStatus(status: OrderStatusDto): OrderState {
    return when (status) {
        OrderStatusDto.ORDER_STATUS_DTO_UNSPECIFIED -> OrderState.ORDER_STATE_UNSPECIFIED
        OrderStatusDto.ORDER_STATUS_DTO_WAITING_FOR_PROCESSING -> OrderState.ORDER_STATE_WAITING_FOR_PROCESSING
        OrderStatusDto.ORDER_STATUS_DTO_ACCEPTED -> OrderState.ORDER_STATE_ACCEPTED
        OrderStatusDto.ORDER_STATUS_DTO_ARRIVED -> OrderState.ORDER_STATE_ARRIVED
        OrderStatusDto.ORDER_STATUS_DTO_RUNNING -> OrderState.ORDER_STATE_RUNNING
        OrderStatusDto.ORDER_STATUS_DTO_COMPLETED -> OrderState.ORDER_STATE_COMPLETED
        OrderStatusDto.ORDER_STATUS_DTO_CANCELED -> OrderState.ORDER_STATE_CANCELED
        OrderStatusDto.UNRECOGNIZED -> OrderState.ORDER_STATE_UNSPECIFIED
    }
}

fun mapIndividualBonus(individualBonus: ProgramEnrollment): ProgramState.IndividualBonus {
    // A null status is replaced with UNSPECIFIED before matching. UNRECOGNIZED also lands on
    // UNSPECIFIED, while ACTIVE, DELETED and CLOSED each keep their own state.
    val status = when (individualBonus.status ?: EnrollmentStatus.INDIVIDUAL_BONUS_PROGRAM_STATUS_UNSPECIFIED) {
        EnrollmentStatus.INDIVIDUAL_BONUS_PROGRAM_STATUS_UNSPECIFIED -> ProgramState.IndividualBonus.IndividualBonusStatus.INDIVIDUAL_BONUS_PROGRAM_STATUS_UNSPECIFIED
        EnrollmentStatus.INDIVIDUAL_BONUS_PROGRAM_STATUS_ACTIVE -> ProgramState.IndividualBonus.IndividualBonusStatus.INDIVIDUAL_BONUS_PROGRAM_STATUS_ACTIVE
        EnrollmentStatus.INDIVIDUAL_BONUS_PROGRAM_STATUS_DELETED -> ProgramState.IndividualBonus.IndividualBonusStatus.INDIVIDUAL_BONUS_PROGRAM_STATUS_DELETED
        EnrollmentStatus.UNRECOGNIZED -> ProgramState.IndividualBonus.IndividualBonusStatus.INDIVIDUAL_BONUS_PROGRAM_STATUS_UNSPECIFIED
        EnrollmentStatus.INDIVIDUAL_BONUS_PROGRAM_STATUS_CLOSED -> ProgramState.IndividualBonus.IndividualBonusStatus.INDIVIDUAL_BONUS_PROGRAM_STATUS_CLOSED
    }

    // lifeTime bounds are passed through without secondsToMillis, unlike the period timestamps
    // above. Both progress amounts go through toBigDecimalPercent before being wrapped in
    // MoneyAmount, and isRelevant is copied directly.
    return ProgramState.IndividualBonus(
        id = individualBonus.id,
        programId = individualBonus.programId,
        walletId = individualBonus.walletId,
        lifeTime = ProgramState.DriverProgramLifeTime(individualBonus.lifeTime.from, individualBonus.lifeTime.to),
        status = status,
        progress = ProgramState.IndividualBonus.IndividualBonusProgramProgress(
            current = ProgramState.IndividualBonus.IndividualBonusProgramProgress.IndividualBonus(
                individualBonus.progress.current.orderCompleted,
                MoneyAmount(individualBonus.progress.current.bonusAmountCent.toBigDecimalPercent())
            ),
            maxLimit = ProgramState.IndividualBonus.IndividualBonusProgramProgress.IndividualBonus(
                individualBonus.progress.maxLimit.orderCompleted,
                MoneyAmount(individualBonus.progress.maxLimit.bonusAmountCent.toBigDecimalPercent())
            )
        ),
        isRelevant = individualBonus.isRelevant
    )
}

fun mapGuaranteeBonus(guaranteeBonus: WalletProgram): ProgramState.GuaranteeBonus {
    // Here null is replaced with UNRECOGNIZED rather than UNSPECIFIED. Both end at
    // GUARANTEE_BONUS_PARTICIPANT_STATUS_UNSPECIFIED, so a missing status and an unknown one give
    // the same result.
    val status = when (guaranteeBonus.status ?: GuaranteeBonusParticipantStatus.UNRECOGNIZED) {
        GuaranteeBonusParticipantStatus.GUARANTEE_BONUS_PARTICIPANT_STATUS_UNSPECIFIED -> ProgramState.GuaranteeBonus.GuaranteeBonusStatus.GUARANTEE_BONUS_PARTICIPANT_STATUS_UNSPECIFIED
        GuaranteeBonusParticipantStatus.GUARANTEE_BONUS_PARTICIPANT_STATUS_ACTIVE -> ProgramState.GuaranteeBonus.GuaranteeBonusStatus.GUARANTEE_BONUS_PARTICIPANT_STATUS_ACTIVE
        GuaranteeBonusParticipantStatus.GUARANTEE_BONUS_PARTICIPANT_STATUS_DELETED -> ProgramState.GuaranteeBonus.GuaranteeBonusStatus.GUARANTEE_BONUS_PARTICIPANT_STATUS_DELETED
        GuaranteeBonusParticipantStatus.UNRECOGNIZED -> ProgramState.GuaranteeBonus.GuaranteeBonusStatus.GUARANTEE_BONUS_PARTICIPANT_STATUS_UNSPECIFIED
    }

    // Built the same way as the individual bonus: raw lifeTime bounds, plus current and maxLimit
    // progress whose guaranteeEarningsAmount goes through toBigDecimalPercent into MoneyAmount.
    return ProgramState.GuaranteeBonus(
        id = guaranteeBonus.id,
        programId = guaranteeBonus.programId,
        walletId = guaranteeBonus.walletId,
        lifeTime = ProgramState.DriverProgramLifeTime(guaranteeBonus.lifeTime.from, guaranteeBonus.lifeTime.to),
        status = status,
        progress = ProgramState.GuaranteeBonus.GuaranteeBonusProgress(
            current = ProgramState.GuaranteeBonus.GuaranteeBonusProgress.GuaranteeBonus(
                guaranteeBonus.progress.current.orderCompleted,
                MoneyAmount(guaranteeBonus.progress.current.guaranteeEarningsAmount.toBigDecimalPercent())
            ),
            maxLimit = ProgramState.GuaranteeBonus.GuaranteeBonusProgress.GuaranteeBonus(
                guaranteeBonus.progress.maxLimit.orderCompleted,
                MoneyAmount(guaranteeBonus.progress.maxLimit.guaranteeEarningsAmount.toBigDecimalPercent())
            )
        ),
        isRelevant = guaranteeBonus.isRelevant
    )
}
