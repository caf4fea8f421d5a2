/*
 * Orders actions by ascending priority, so a sort with it puts lower priorities first and treats
 * equal priorities as equal.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.walletdetails

class TransactionComparator : Comparator<WalletDetailsViewModel.ViewState.ActionsState.Action> {

    override fun compare(
        a: WalletDetailsViewModel.ViewState.ActionsState.Action,
        b: WalletDetailsViewModel.ViewState.ActionsState.Action
    ): Int {
        return compareValues(
            a.priority,
            b.priority
        )
    }
}
