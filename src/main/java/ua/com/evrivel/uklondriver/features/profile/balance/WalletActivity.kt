/*
 * Shows the driver's wallet: the balance in the toolbar coloured by its sign, the transaction
 * history, an empty state and a sheet of operations. It serves WalletPresenter as both view and
 * router. The router is bound from onCreate to onDestroy and the view from onStart to onStop, so
 * the presenter changes the UI only while the activity is visible but can still navigate.
 * Pull-to-refresh and the menu item are passed to the presenter. The presenter answers with
 * showOperationSelection, and the sheet's callbacks come back here and are forwarded to it; it
 * then calls the navigate methods.
 */
package ua.com.evrivel.uklondriver.features.profile.balance

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.appcompat.widget.Toolbar
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.domain.models.balance.BalanceHistoryItem
import app.dialog.BaseActivity
import app.ui3.Launcher
import ua.com.evrivel.uklondriver.utils.locale.getStringL
import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView
import java.util.Locale

class WalletActivity : BaseActivity(), WalletView, WalletRouter,
        OperationsBottomDialogFragment.OnOperationCallback {

    private val presenter by instance<WalletPresenter>()

    override val layoutId: Int = R.layout.activity_wallet

    private var operationsDialog: OperationsBottomDialogFragment? = null
    /**
     * Read only by onPrepareOptionsMenu. While false, the options menu is hidden. setShowMenu
     * prepares the menu again, so a change appears at once.
     */
    private var showMenu: Boolean = false

    override fun finish() {
        super.finish()
        // Applies the exit animation after finishing, with no enter animation for the screen
        // below.
        overridePendingTransition(0, R.anim.transition_out_left)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.takeRouter(this)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        initToolbar(toolbar, getStringL(R.string.wallet_title))

        // The spinner stays visible until the presenter calls stopRefreshLoading.
        findViewById<SwipeRefreshLayout>(R.id.srlContent).setOnRefreshListener {
            presenter.onRefresh()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_wallet, menu)

        return true
    }

    /**
     * The menu is always inflated, but returning false keeps it from being shown until
     * setShowMenu(true).
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        return showMenu
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.balance_actions) {
            presenter.onOperationsClicked()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The sheet is closed before the screen loses focus, so it never outlives a pause.
     */
    override fun onPause() {
        operationsDialog?.dismiss()

        super.onPause()
    }

    override fun onStart() {
        super.onStart()

        presenter.takeView(this)
    }

    override fun onStop() {
        // State may already be saved by onStop, so this uses dismissAllowingStateLoss to avoid a
        // state-loss exception, and the view is dropped only after the sheet is gone.
        operationsDialog?.dismissAllowingStateLoss()
        presenter.dropView(this)

        super.onStop()
    }

    override fun onDestroy() {
        presenter.dropRouter(this)

        super.onDestroy()
    }

    override fun showTransactionsLoading() {
        showProgress()
    }

    override fun hideTransactionsLoading() {
        hideProgress()
    }

    override fun setShowMenu(showMenu: Boolean) {
        this.showMenu = showMenu
        // Makes the framework call onPrepareOptionsMenu again, so the new value takes effect at
        // once.
        invalidateOptionsMenu()
    }

    override fun isShowMenu(): Boolean {
        return showMenu
    }

    override fun showEmptyWallet() {
        findViewById<SwipeRefreshLayout>(R.id.srlContent).isVisible = false
        findViewById<InfoView>(R.id.infoView).run {
            isVisible = true
            setImageInfo(R.drawable.ic_timer_ticket)
            setTitle(getStringL(R.string.wallet_balance_empty_title))
            setDescription(getStringL(R.string.wallet_balance_empty_description))
        }
    }

    override fun showContent() {
        findViewById<SwipeRefreshLayout>(R.id.srlContent).isVisible = true
        findViewById<InfoView>(R.id.infoView).isVisible = false
    }

    /**
     * Hides both the list and the empty state, leaving neither visible.
     */
    override fun hideContent() {
        findViewById<SwipeRefreshLayout>(R.id.srlContent).isVisible = false
        findViewById<InfoView>(R.id.infoView).isVisible = false
    }

    override fun stopRefreshLoading() {
        findViewById<SwipeRefreshLayout>(R.id.srlContent).isRefreshing = false
    }

    override fun showCurrentNegativeBalance(balance: Float, currencySymbol: String) {
        disableToolbarShowTitle()
        findViewById<TextView>(R.id.tvToolbarBalance).text = formatBalance(balance, R.color.coral, currencySymbol)
    }

    override fun showCurrentPositiveBalance(balance: Float, currencySymbol: String) {
        disableToolbarShowTitle()
        findViewById<TextView>(R.id.tvToolbarBalance).text = formatBalance(balance, R.color.colorAccent, currencySymbol)
    }

    override fun showBalanceTransactions(balanceHistoryList: List<BalanceHistoryItem>, currencySymbol: String) {
        // Each call builds a new adapter and layout manager, which replace any previous list.
        val adapter = BalanceTransactionAdapter(currencySymbol).apply { this.updateItems(balanceHistoryList) }
        findViewById<RecyclerView>(R.id.rvBalanceTransactions).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvBalanceTransactions).adapter = adapter
    }

    private fun formatBalance(balance: Float, colorResource: Int, currencySymbol: String): SpannableString {
        // Locale.US fixes the number separators whatever the device locale is; the format receives
        // the currency symbol first and then the balance.
        val formatter = String.format(Locale.US, getStringL(
                R.string.string_float_two_digits_after_dot_formatter), currencySymbol, balance)
        val span = SpannableString(formatter)

        val color = ContextCompat.getColor(this, colorResource)
        // The span covers the whole text, so the symbol and the amount share the sign colour.
        span.setSpan(ForegroundColorSpan(color), 0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return span
    }

    override fun showOperationSelection() {
        // A new sheet is created on each call, and the field keeps only the latest one for the
        // lifecycle dismissals.
        operationsDialog = OperationsBottomDialogFragment().apply {
            setListener(this@WalletActivity)
        }

        operationsDialog?.show(supportFragmentManager, null)
    }

    override fun onSeldeNixClicked() {
        operationsDialog?.dismiss()
        presenter.onSeldeNixClicked()
    }

    override fun onCalneVoClicked() {
        operationsDialog?.dismiss()
        // The sheet's CalneVo choice is passed to the presenter as a refill request.
        presenter.onRefillWalletClicked()
    }

    override fun navigateToSeldeNix() {
        Launcher.startSeldeNixActivity(this)
    }

    override fun navigateToRefillWallet() {
        // The second argument is passed as null.
        Launcher.startCalneVoSystemsActivity(this, null)
    }
}
