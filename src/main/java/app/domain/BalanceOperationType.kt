/*
 * Lists the balance operation kinds and turns a stored operation code into one of them, with OTHER
 * catching every code it does not know.
 */
package app.domain

/**
 * Типы операций с балансом
 */
enum class BalanceOperationType(val value: String) {
    VB_TIPS_INCOME_TO_DRIVER("vb_tips_income_to_driver"),
    VB_CHARGE_COMMISSION_FROM_DRIVER("vb_charge_commission_from_driver"),
    VB_BALANCE_CHARGE_FLEET_FEE("vb_balance_charge_fleet_fee"),
    VB_RECHARGE_INCOME_TO_DRIVER_MIW("vb_recharge_income_to_driver_miw"),
    VB_CHARGE_INCOME_FROM_DRIVER_MIW("vb_charge_income_from_driver_miw"),
    VB_CHARGE_COMMISSION_FROM_DRIVER_REVERSE("vb_charge_commission_from_driver_reverse"),
    VB_DRIVER_BALANCE_RECHARGE_VIA_TERMINAL_REVERSE("vb_driver_balance_recharge_via_terminal_reverse"),
    VB_DRIVER_BALANCE_RECHARGE_VIA_TERMINAL("vb_driver_balance_recharge_via_terminal"),
    VB_ADJUSTMENT("vb_adjustment"),
    VB_DRIVER_BALANCE_MOVE("vb_driver_balance_move"),
    VB_ORDER_INCOME_TO_DRIVER("vb_order_income_to_driver"),
    VB_ORDER_INCOME_TO_DRIVER_REVERSE("vb_order_income_to_driver_reverse"),
    VB_ORDER_BONUS_INCOME_TO_DRIVER("vb_order_bonus_income_to_driver"),
    VB_ORDER_BONUS_INCOME_TO_DRIVER_REVERSE("vb_order_bonus_income_to_driver_reverse"),
    VB_BALANCE_RECHARGE("vb_balance_recharge"),
    VB_RECHARGE_FROM_CARD("vb_recharge_from_card"),
    /**
     * The codes in this group spell "transfering"; fromValue matches them exactly, so the strings
     * must stay as they are even though the entry names say TRANSFERRING.
     */
    VB_CHARGE_CARD_TRANSFERRING("vb_charge_card_transfering"),
    VB_CHARGE_CARD_TRANSFERRING_REVERSE("vb_charge_card_transfering_reverse"),
    VB_CHARGE_CARD_TRANSFERRING_COM("vb_charge_card_transfering_com"),
    VB_CHARGE_CARD_TRANSFERRING_COM_REVERSE("vb_charge_card_transfering_com_reverse"),
    VB_RECHARGE_INCOME_TO_DRIVER_MIW_REVERSE("vb_recharge_income_to_driver_miw_reverse"),
    VB_BALANCE_CHARGE("vb_balance_charge"),
    VB_BALANCE_BLOCKED("vb_balance_blocked"),
    VB_BALANCE_UNBLOCKED("vb_balance_unblocked"),
    VB_RECHARGE_BONUS("vb_recharge_bonus"),
    VB_RECHARGE_BONUS_REVERSE("vb_recharge_bonus_reverse"),
    VB_RECHARGE_GUARANTEE_BONUS("vb_recharge_guarantee_bonus"),
    VB_CHARGE_CARD_TRANSFERRING_M10("vb_charge_card_transfering_m10"),
    VB_CHARGE_CARD_TRANSFERRING_COM_M10("vb_charge_card_transfering_com_m10"),
    VB_REPLENISHMENT_EVRIVEL_COMMISSION("vb_replenishment_evrivel_commission"),
    /**
     * The entry name and its code use a different word order; lookup goes by the code
     * "b2b_fleet_vb_adjustment", not by the name.
     */
    VB_B2B_FLEET_ADJUSTMENT("b2b_fleet_vb_adjustment"),
    VB_CUSTOMER_ABSENCE_ORDER_COMPENSATION("vb_customer_absence_order_compensation"),
    VB_PARTNER_COMMISSION_PROGRAM_PROFIT("vb_partner_commission_program_profit"),
    VB_B2B_PERSPLIT_ADJUSTMENT("vb_b2b_persplit_adjustment"),
    VB_BALANCE_CHARGE_BUYFUEL("vb_balance_charge_buyfuel"),
    VB_BALANCE_RECHARGE_BUYFUEL("vb_balance_recharge_buyfuel"),

    /**
     * OTHER is what fromValue returns for null or any unlisted code, as well as for the literal
     * "other".
     */
    OTHER("other"),
    ;

    companion object Resolver {
        /**
         * Scans the entries in declaration order using case-sensitive ==, unlike the other
         * resolvers in this package; null never equals a value, so null yields OTHER. For example,
         * "vb_adjustment" gives VB_ADJUSTMENT, but "VB_ADJUSTMENT" gives OTHER.
         */
        fun fromValue(code: String?): BalanceOperationType =
            values().firstOrNull { it.value == code }
                ?: OTHER
    }
}
