/*
 * Describes one entry of a driver wallet's balance history as read from JSON by Gson. The outer
 * class carries the money, order and time fields of the entry, and its nested enum turns the
 * transaction code string into a fixed constant. Every property is nullable with a null default,
 * so Kotlin emits a no-argument constructor and any key missing from the payload stays null
 * instead of failing. Money and order values are held by other DTO types declared in the same
 * package.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Two fields describe the kind of entry. financeOperationType is kept as a raw String, so any
 * value the server sends survives, while financeTransactionCode is restricted to the enum below.
 * balanceDelta and remainingBalance share one money type. createdAt is a bare Long with no unit
 * fixed here, so callers must agree on how to read it.
 */
data class EvrivelPaymentProcessorWebApiDtoDriverWalletBalanceHistoryEventDto(
    @SerializedName("finance_operation_type")
    val financeOperationType: String? = null,
    @SerializedName("finance_transaction_code")
    val financeTransactionCode: FinanceTransactionCode? = null,
    @SerializedName("balance_delta")
    val balanceDelta: EvrivelDriverGatewayDtoPaymentEncryptedMoneyDto? = null,
    @SerializedName("created_at")
    val createdAt: Long? = null,
    @SerializedName("order")
    val order: EvrivelDriverGatewayDtoPaymentOrderCostDto? = null,
    @SerializedName("remaining_balance")
    val remainingBalance: EvrivelDriverGatewayDtoPaymentEncryptedMoneyDto? = null,
    @SerializedName("description")
    val description: String? = null,
) {
    enum class FinanceTransactionCode(val value: String) {
        @SerializedName("vb_charge_fee_from_driver")
        VB_CHARGE_FEE_FROM_DRIVER("vb_charge_fee_from_driver"),

        @SerializedName("vb_tips_income_to_driver")
        VB_TIPS_INCOME_TO_DRIVER("vb_tips_income_to_driver"),

        @SerializedName("vb_charge_commission_from_driver")
        VB_CHARGE_COMMISSION_FROM_DRIVER("vb_charge_commission_from_driver"),

        @SerializedName("vb_recharge_income_to_driver_miw")
        VB_RECHARGE_INCOME_TO_DRIVER_MIW("vb_recharge_income_to_driver_miw"),

        @SerializedName("vb_charge_income_from_driver")
        VB_CHARGE_INCOME_FROM_DRIVER("vb_charge_income_from_driver"),

        @SerializedName("vb_charge_income_from_driver_miw")
        VB_CHARGE_INCOME_FROM_DRIVER_MIW("vb_charge_income_from_driver_miw"),

        /**
         * Constants ending in _REVERSE pair with a forward code only through their names. Nothing
         * in the enum links them, so any pairing logic has to match them itself.
         */
        @SerializedName("vb_charge_commission_from_driver_reverse")
        VB_CHARGE_COMMISSION_FROM_DRIVER_REVERSE("vb_charge_commission_from_driver_reverse"),

        @SerializedName("vb_driver_balance_recharge_via_terminal_reverse")
        VB_DRIVER_BALANCE_RECHARGE_VIA_TERMINAL_REVERSE("vb_driver_balance_recharge_via_terminal_reverse"),

        @SerializedName("vb_driver_balance_recharge_via_terminal")
        VB_DRIVER_BALANCE_RECHARGE_VIA_TERMINAL("vb_driver_balance_recharge_via_terminal"),

        @SerializedName("vb_adjustment")
        VB_ADJUSTMENT("vb_adjustment"),

        @SerializedName("vb_driver_balance_move")
        VB_DRIVER_BALANCE_MOVE("vb_driver_balance_move"),

        @SerializedName("vb_order_income_to_driver")
        VB_ORDER_INCOME_TO_DRIVER("vb_order_income_to_driver"),

        @SerializedName("vb_order_income_to_driver_reverse")
        VB_ORDER_INCOME_TO_DRIVER_REVERSE("vb_order_income_to_driver_reverse"),

        @SerializedName("vb_order_bonus_income_to_driver")
        VB_ORDER_BONUS_INCOME_TO_DRIVER("vb_order_bonus_income_to_driver"),

        @SerializedName("vb_order_bonus_income_to_driver_reverse")
        VB_ORDER_BONUS_INCOME_TO_DRIVER_REVERSE("vb_order_bonus_income_to_driver_reverse"),

        @SerializedName("vb_balance_recharge")
        VB_BALANCE_RECHARGE("vb_balance_recharge"),

        @SerializedName("vb_recharge_from_card")
        VB_RECHARGE_FROM_CARD("vb_recharge_from_card"),

        @SerializedName("vb_charge_card_transfering")
        VB_CHARGE_CARD_TRANSFERING("vb_charge_card_transfering"),

        @SerializedName("vb_charge_card_transfering_reverse")
        VB_CHARGE_CARD_TRANSFERING_REVERSE("vb_charge_card_transfering_reverse"),

        @SerializedName("vb_charge_card_transfering_com")
        VB_CHARGE_CARD_TRANSFERING_COM("vb_charge_card_transfering_com"),

        @SerializedName("vb_charge_card_transfering_com_reverse")
        VB_CHARGE_CARD_TRANSFERING_COM_REVERSE("vb_charge_card_transfering_com_reverse"),

        @SerializedName("vb_recharge_income_to_driver_miw_reverse")
        VB_RECHARGE_INCOME_TO_DRIVER_MIW_REVERSE("vb_recharge_income_to_driver_miw_reverse"),

        @SerializedName("vb_balance_charge")
        VB_BALANCE_CHARGE("vb_balance_charge"),

        @SerializedName("vb_balance_blocked")
        VB_BALANCE_BLOCKED("vb_balance_blocked"),

        @SerializedName("vb_balance_unblocked")
        VB_BALANCE_UNBLOCKED("vb_balance_unblocked"),

        @SerializedName("vb_recharge_bonus")
        VB_RECHARGE_BONUS("vb_recharge_bonus"),

        @SerializedName("vb_recharge_bonus_reverse")
        VB_RECHARGE_BONUS_REVERSE("vb_recharge_bonus_reverse"),

        @SerializedName("vb_recharge_guarantee_bonus")
        VB_RECHARGE_GUARANTEE_BONUS("vb_recharge_guarantee_bonus"),

        @SerializedName("vb_balance_charge_fleet_fee")
        VB_BALANCE_CHARGE_FLEET_FEE("vb_balance_charge_fleet_fee"),

        @SerializedName("vb_charge_card_transfering_m10")
        VB_CHARGE_CARD_TRANSFERING_M10("vb_charge_card_transfering_m10"),

        @SerializedName("vb_charge_card_transfering_com_m10")
        VB_CHARGE_CARD_TRANSFERING_COM_M10("vb_charge_card_transfering_com_m10"),

        @SerializedName("vb_replenishment_evrivel_commission")
        VB_REPLENISHMENT_EVRIVEL_COMMISSION("vb_replenishment_evrivel_commission"),

        @SerializedName("b2b_fleet_vb_adjustment")
        B2B_FLEET_VB_ADJUSTMENT("b2b_fleet_vb_adjustment"),

        @SerializedName("vb_customer_absence_order_compensation")
        VB_CUSTOMER_ABSENCE_ORDER_COMPENSATION("vb_customer_absence_order_compensation"),

        @SerializedName("vb_partner_commission_program_profit")
        VB_PARTNER_COMMISSION_PROGRAM_PROFIT("vb_partner_commission_program_profit"),

        @SerializedName("vb_b2b_persplit_adjustment")
        VB_B2B_PERSPLIT_ADJUSTMENT("vb_b2b_persplit_adjustment"),

        @SerializedName("vb_balance_charge_buyfuel")
        VB_BALANCE_CHARGE_BUYFUEL("vb_balance_charge_buyfuel"),

        @SerializedName("vb_balance_recharge_buyfuel")
        VB_BALANCE_RECHARGE_BUYFUEL("vb_balance_recharge_buyfuel"),

        /**
         * VB_UNKNOWN and UNKNOWN_DEFAULT_OPEN_API are chosen only when the server sends exactly
         * these strings. They are not a fallback for unrecognized codes, which still deserialize
         * as null.
         */
        @SerializedName("vb_unknown")
        VB_UNKNOWN("vb_unknown"),

        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
