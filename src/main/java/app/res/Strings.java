/*
 * Re-exports string resource ids from the app's R class as public int constants, so screens name
 * them through this class. Each field holds the id of the resource with the same name, not its
 * text; turning it into words still needs the app's resources. Fields stay in alphabetical order.
 */
package app.res;

import ua.com.evrivel.uklondriver.R;

/** The app's strings under the names its screens use. */
public final class Strings {
    /**
     * Labels for the three address parts, the same parts a ride delivery's recipient may carry:
     * apartment, entrance and floor.
     */
    public static final int address_apartment = R.string.address_apartment;
    public static final int address_entrance = R.string.address_entrance;
    public static final int address_floor = R.string.address_floor;
    /**
     * The transaction labels start here, one per kind of balance transaction, each named
     * transaction_ followed by the kind.
     */
    public static final int transaction_adjustment = R.string.transaction_adjustment;
    public static final int transaction_b2b_fleet_adjustment = R.string.transaction_b2b_fleet_adjustment;
    public static final int transaction_b2b_persplit_adjustment = R.string.transaction_b2b_persplit_adjustment;
    /**
     * Blocked and its opposite, balance_unblocked, are separated by the charge and recharge
     * labels, since the order is alphabetical.
     */
    public static final int transaction_balance_blocked = R.string.transaction_balance_blocked;
    public static final int transaction_balance_charge = R.string.transaction_balance_charge;
    /**
     * Suffixed variants such as _buyfuel and _fleet_fee sort right after their base label.
     */
    public static final int transaction_balance_charge_buyfuel = R.string.transaction_balance_charge_buyfuel;
    public static final int transaction_balance_charge_fleet_fee = R.string.transaction_balance_charge_fleet_fee;
    public static final int transaction_balance_recharge = R.string.transaction_balance_recharge;
    public static final int transaction_balance_recharge_buyfuel = R.string.transaction_balance_recharge_buyfuel;
    public static final int transaction_balance_unblocked = R.string.transaction_balance_unblocked;
    /**
     * The card-transfer label comes in six variants: the base and a _com form, each also with _m10
     * and with _reverse; sorting places the _com set between the base and the base's own _m10 and
     * _reverse.
     */
    public static final int transaction_charge_card_transferring = R.string.transaction_charge_card_transferring;
    public static final int transaction_charge_card_transferring_com = R.string.transaction_charge_card_transferring_com;
    public static final int transaction_charge_card_transferring_com_m10 = R.string.transaction_charge_card_transferring_com_m10;
    public static final int transaction_charge_card_transferring_com_reverse = R.string.transaction_charge_card_transferring_com_reverse;
    public static final int transaction_charge_card_transferring_m10 = R.string.transaction_charge_card_transferring_m10;
    public static final int transaction_charge_card_transferring_reverse = R.string.transaction_charge_card_transferring_reverse;
    /**
     * A _reverse label directly follows its base whenever nothing sorts between them, as with the
     * commission, terminal recharge, bonus and income pairs here.
     */
    public static final int transaction_charge_commission_from_driver = R.string.transaction_charge_commission_from_driver;
    public static final int transaction_charge_commission_from_driver_reverse = R.string.transaction_charge_commission_from_driver_reverse;
    /**
     * This _miw charge label has no _reverse, while its recharge counterpart further down has one.
     */
    public static final int transaction_charge_income_from_driver_miw = R.string.transaction_charge_income_from_driver_miw;
    public static final int transaction_customer_absence_order_compensation = R.string.transaction_customer_absence_order_compensation;
    public static final int transaction_driver_balance_move = R.string.transaction_driver_balance_move;
    public static final int transaction_driver_balance_recharge_via_terminal = R.string.transaction_driver_balance_recharge_via_terminal;
    public static final int transaction_driver_balance_recharge_via_terminal_reverse = R.string.transaction_driver_balance_recharge_via_terminal_reverse;
    public static final int transaction_order_bonus_income_to_driver = R.string.transaction_order_bonus_income_to_driver;
    public static final int transaction_order_bonus_income_to_driver_reverse = R.string.transaction_order_bonus_income_to_driver_reverse;
    public static final int transaction_order_income_to_driver = R.string.transaction_order_income_to_driver;
    public static final int transaction_order_income_to_driver_reverse = R.string.transaction_order_income_to_driver_reverse;
    public static final int transaction_other = R.string.transaction_other;
    public static final int transaction_partner_commission_program_profit = R.string.transaction_partner_commission_program_profit;
    public static final int transaction_recharge_bonus = R.string.transaction_recharge_bonus;
    public static final int transaction_recharge_bonus_reverse = R.string.transaction_recharge_bonus_reverse;
    public static final int transaction_recharge_from_card = R.string.transaction_recharge_from_card;
    public static final int transaction_recharge_guarantee_bonus = R.string.transaction_recharge_guarantee_bonus;
    public static final int transaction_recharge_income_to_driver_miw = R.string.transaction_recharge_income_to_driver_miw;
    public static final int transaction_recharge_income_to_driver_miw_reverse = R.string.transaction_recharge_income_to_driver_miw_reverse;
    public static final int transaction_replenishment_commission = R.string.transaction_replenishment_commission;
    /**
     * The last transaction label; a new kind goes wherever its name sorts, not at the end.
     */
    public static final int transaction_tips_income_to_driver = R.string.transaction_tips_income_to_driver;
}
