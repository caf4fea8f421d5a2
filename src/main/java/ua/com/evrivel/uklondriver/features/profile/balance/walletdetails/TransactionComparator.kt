package ua.com.evrivel.uklondriver.features.profile.balance.walletdetails

class TransactionComparator : Comparator<WalletDetailsViewModel.ViewState.ActionsState.ActionItem> {

    override fun compare(
        a: WalletDetailsViewModel.ViewState.ActionsState.ActionItem,
        b: WalletDetailsViewModel.ViewState.ActionsState.ActionItem
    ): Int {
        // Lower priority sorts first; ties return 0, so stable sorts keep input order.
        return compareValues(
            a.priority,
            b.priority
        )
    }
}
