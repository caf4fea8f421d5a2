/*
 * Turns raw data into user-facing text and colour. Every BalanceOperationType code maps to a
 * string resource through one private mapping. Two public entry points read that mapping, one from
 * a Context through getStringSafe and one inside composition through stringResource, so both show
 * the same text for the same code. Also picks a colour resource by API level and joins optional
 * address parts into one labelled line.
 */
package app.theme2

import android.content.Context
import android.os.Build
import androidx.annotation.ColorInt
import androidx.compose.runtime.Composable
import androidx.core.content.res.ResourcesCompat
import app.domain.BalanceOperationType
import app.locale.getStringSafe
import app.res.Colors
import app.res.Strings
import locale.stringResource

/**
 * Used outside composition. It resolves the mapped resource through getStringSafe with this
 * context as the source.
 */
fun Context.getFinanceTransactionDescription(
    financeTransactionCode: BalanceOperationType
): String = getStringSafe(this, getFinanceTransactionStringRes(financeTransactionCode))


/**
 * Composable counterpart of the Context version. It feeds the same mapped resource to the imported
 * stringResource, so it can be called only from composition.
 */
@Composable
fun getFinanceTransactionDescriptionText(
    financeTransactionCode: BalanceOperationType
): String = stringResource(getFinanceTransactionStringRes(financeTransactionCode))


/**
 * Used as an expression over an enum without an else branch, so the when must cover every
 * BalanceOperationType constant. A new constant fails compilation until it gets a line here. OTHER
 * has its own generic string.
 */
private fun getFinanceTransactionStringRes (financeTransactionCode: BalanceOperationType) = when (financeTransactionCode) {
    BalanceOperationType.VB_TIPS_INCOME_TO_DRIVER -> Strings.transaction_tips_income_to_driver
    BalanceOperationType.VB_CHARGE_COMMISSION_FROM_DRIVER -> Strings.transaction_charge_commission_from_driver
    BalanceOperationType.VB_BALANCE_CHARGE_FLEET_FEE -> Strings.transaction_balance_charge_fleet_fee
    BalanceOperationType.VB_RECHARGE_INCOME_TO_DRIVER_MIW -> Strings.transaction_recharge_income_to_driver_miw
    BalanceOperationType.VB_CHARGE_INCOME_FROM_DRIVER_MIW -> Strings.transaction_charge_income_from_driver_miw
    BalanceOperationType.VB_CHARGE_COMMISSION_FROM_DRIVER_REVERSE -> Strings.transaction_charge_commission_from_driver_reverse
    BalanceOperationType.VB_DRIVER_BALANCE_RECHARGE_VIA_TERMINAL_REVERSE -> Strings.transaction_driver_balance_recharge_via_terminal_reverse
    BalanceOperationType.VB_DRIVER_BALANCE_RECHARGE_VIA_TERMINAL -> Strings.transaction_driver_balance_recharge_via_terminal
    BalanceOperationType.VB_ADJUSTMENT -> Strings.transaction_adjustment
    BalanceOperationType.VB_DRIVER_BALANCE_MOVE -> Strings.transaction_driver_balance_move
    BalanceOperationType.VB_ORDER_INCOME_TO_DRIVER -> Strings.transaction_order_income_to_driver
    BalanceOperationType.VB_ORDER_INCOME_TO_DRIVER_REVERSE -> Strings.transaction_order_income_to_driver_reverse
    BalanceOperationType.VB_ORDER_BONUS_INCOME_TO_DRIVER -> Strings.transaction_order_bonus_income_to_driver
    BalanceOperationType.VB_ORDER_BONUS_INCOME_TO_DRIVER_REVERSE -> Strings.transaction_order_bonus_income_to_driver_reverse
    BalanceOperationType.VB_BALANCE_RECHARGE -> Strings.transaction_balance_recharge
    BalanceOperationType.VB_RECHARGE_FROM_CARD -> Strings.transaction_recharge_from_card
    BalanceOperationType.VB_CHARGE_CARD_TRANSFERRING -> Strings.transaction_charge_card_transferring
    BalanceOperationType.VB_CHARGE_CARD_TRANSFERRING_REVERSE -> Strings.transaction_charge_card_transferring_reverse
    BalanceOperationType.VB_CHARGE_CARD_TRANSFERRING_COM -> Strings.transaction_charge_card_transferring_com
    BalanceOperationType.VB_CHARGE_CARD_TRANSFERRING_COM_REVERSE -> Strings.transaction_charge_card_transferring_com_reverse
    BalanceOperationType.VB_RECHARGE_INCOME_TO_DRIVER_MIW_REVERSE -> Strings.transaction_recharge_income_to_driver_miw_reverse
    BalanceOperationType.VB_BALANCE_CHARGE -> Strings.transaction_balance_charge
    BalanceOperationType.VB_BALANCE_BLOCKED -> Strings.transaction_balance_blocked
    BalanceOperationType.VB_BALANCE_UNBLOCKED -> Strings.transaction_balance_unblocked
    BalanceOperationType.VB_RECHARGE_BONUS -> Strings.transaction_recharge_bonus
    BalanceOperationType.VB_RECHARGE_BONUS_REVERSE -> Strings.transaction_recharge_bonus_reverse
    BalanceOperationType.VB_RECHARGE_GUARANTEE_BONUS -> Strings.transaction_recharge_guarantee_bonus
    BalanceOperationType.VB_CHARGE_CARD_TRANSFERRING_M10 -> Strings.transaction_charge_card_transferring_m10
    BalanceOperationType.VB_CHARGE_CARD_TRANSFERRING_COM_M10 -> Strings.transaction_charge_card_transferring_com_m10
    BalanceOperationType.VB_REPLENISHMENT_EVRIVEL_COMMISSION -> Strings.transaction_replenishment_commission
    BalanceOperationType.VB_B2B_FLEET_ADJUSTMENT -> Strings.transaction_b2b_fleet_adjustment
    BalanceOperationType.VB_CUSTOMER_ABSENCE_ORDER_COMPENSATION -> Strings.transaction_customer_absence_order_compensation
    BalanceOperationType.VB_PARTNER_COMMISSION_PROGRAM_PROFIT -> Strings.transaction_partner_commission_program_profit
    BalanceOperationType.VB_B2B_PERSPLIT_ADJUSTMENT -> Strings.transaction_b2b_persplit_adjustment
    BalanceOperationType.VB_BALANCE_CHARGE_BUYFUEL -> Strings.transaction_balance_charge_buyfuel
    BalanceOperationType.VB_BALANCE_RECHARGE_BUYFUEL -> Strings.transaction_balance_recharge_buyfuel
    BalanceOperationType.OTHER -> Strings.transaction_other
}


/**
 * Below API 23 (M) this returns compat_color_pre_m, otherwise compat_color. For example, API 22
 * gives the pre-M colour. The null theme means theme attributes inside a colour state list are not
 * resolved.
 */
@ColorInt
fun Context.getCompatColor() =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        ResourcesCompat.getColor(
            resources,
            Colors.compat_color_pre_m,
            null
        )
    } else {
        ResourcesCompat.getColor(
            resources,
            Colors.compat_color,
            null
        )
    }

/**
 * Each non-null, non-empty part is written as its localized label, a space and the value, and
 * parts are joined by ", ". For example, entrance "2", floor null and apartment "15" give
 * "<entrance label> 2, <apartment label> 15". If all parts are missing, the builder is empty.
 */
fun Context.buildAddressString(
    entrance: String?,
    floor: String?, apartment: String?
): java.lang.StringBuilder {
    var result = java.lang.StringBuilder("")
    if (!entrance.isNullOrEmpty()) {
        result.append(
            getStringSafe(
                this, Strings.address_entrance
            ) + " " + entrance
        )
    }
    if (!floor.isNullOrEmpty()) {
        // The separator goes in only once something is already written, so a missing entrance
        // leaves no leading comma.
        if (!result.isNullOrEmpty()) result.append(", ")
        result.append(
            getStringSafe(
                this, Strings.address_floor
            ) + " " + floor
        )
    }
    if (!apartment.isNullOrEmpty()) {
        if (!result.isNullOrEmpty()) result.append(", ")
        result.append(
            getStringSafe(
                this, Strings.address_apartment
            ) + " " + apartment
        )
    }
    // The StringBuilder itself is returned, not a String, so callers can keep appending to it.
    return result
}
