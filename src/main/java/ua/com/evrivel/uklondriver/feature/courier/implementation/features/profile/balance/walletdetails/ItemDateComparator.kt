/*
 * Orders actions by ascending priority alone. Equal priorities compare as 0, so a stable sort
 * keeps their input order.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.walletdetails

internal class ItemDateComparator : Comparator<CourierWalletDetailsViewModel.ViewState.ActionsState.Action> {
    override fun compare(
        o1: CourierWalletDetailsViewModel.ViewState.ActionsState.Action,
        o2: CourierWalletDetailsViewModel.ViewState.ActionsState.Action
    ): Int {
        return compareValues(o1.priority, o2.priority)
    }
}
