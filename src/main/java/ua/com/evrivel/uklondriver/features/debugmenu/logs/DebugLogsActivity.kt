/*
 * Shows debug log entries in a RecyclerView and lets the user filter, clear, open and copy them.
 * The activity acts as both view and router for a DebugLogsPresenter resolved through Kodein. The
 * presenter pushes whole lists or single items through showLogs and addLog, and opens detail
 * screens through openHttpLogDetails and openTcpLogDetails. Menu taps and item clicks go back to
 * the presenter, while copying goes straight to the system clipboard. setupUi creates the adapter
 * and layout manager before the presenter is attached, and onDestroy detaches it.
 */
package ua.com.evrivel.uklondriver.features.debugmenu.logs

import adapter.LogsAdapterFactory
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.BaseActivity
import app.binding.RecyclerToolbarBinding
import debuglogs.presenter.DebugLogsPresenter
import debuglogs.presenter.DebugLogsRouter
import debuglogs.presenter.DebugLogsView
import app.ui3.Launcher
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R

class DebugLogsActivity : BaseActivity(), DebugLogsView, DebugLogsRouter {

    /**
     * Inflated lazily. setContentView in onCreate is its first use.
     */
    private val binding by lazy { RecyclerToolbarBinding.inflate(layoutInflater) }

    /**
     * Kodein's instance() delegate resolves the presenter from the DI container on first access,
     * which here is attachView.
     */
    private val presenter: DebugLogsPresenter by instance()

    /**
     * Neither flag is changed in this class, so the base class always sees connection monitoring
     * off and logout skipped.
     */
    private var connectionMonitorEnabled: Boolean = false
    private val logoutSkipped: Boolean = true

    /**
     * Both are set in setupUi. showLogs and addLog throw UninitializedPropertyAccessException if
     * the presenter calls them before that.
     */
    private lateinit var logsAdapter: LogsAdapterFactory
    private lateinit var layoutManager: LinearLayoutManager

    // region Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar(binding.toolbar, "Logs")
        setupUi()
        // Attached only after setupUi, so logs the presenter pushes right after attaching land in
        // an existing adapter.
        presenter.attachView(this)
        presenter.attachRouter(this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_debug_logs, menu)

        // One white span object is reused for all four titles.
        val color = ForegroundColorSpan(ContextCompat.getColor(this, R.color.white))

        // findItem returns null when the inflated menu lacks the id, and the safe call then skips
        // that title.
        val clearMenu = menu?.findItem(R.id.menu_item_clear)
        val clearLabel = SpannableString("Clear").apply {
            // The span covers the whole label, from 0 to its length, with no span flags.
            setSpan(
                color,
                0,
                length,
                0
            )
        }
        clearMenu?.title = clearLabel

        val showAllLogsMenu = menu?.findItem(R.id.menu_item_show_all_logs)
        val showAllLogsLabel = SpannableString("All logs").apply {
            setSpan(
                color,
                0,
                length,
                0
            )
        }
        showAllLogsMenu?.title = showAllLogsLabel

        val showHttpLogsMenu = menu?.findItem(R.id.menu_item_show_http_logs)
        val showHttpLogsLabel = SpannableString("Http logs").apply {
            setSpan(
                color,
                0,
                length,
                0
            )
        }
        showHttpLogsMenu?.title = showHttpLogsLabel

        val showTcpLogs = menu?.findItem(R.id.menu_item_show_tcp_logs)
        val showTcpLogsLabel = SpannableString("Tcp logs").apply {
            setSpan(
                color,
                0,
                length,
                0
            )
        }
        showTcpLogs?.title = showTcpLogsLabel

        // Returning true lets the menu be displayed.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_clear -> presenter.clearLogs()
            R.id.menu_item_show_all_logs -> presenter.onShowAllLogsClicked()
            R.id.menu_item_show_http_logs -> presenter.onShowHttpLogsClicked()
            R.id.menu_item_show_tcp_logs -> presenter.onShowTcpLogsClicked()
        }

        // true is returned for every item, including ids not listed above, so no selection reaches
        // super.onOptionsItemSelected.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()

        // Mirrors the two attach calls in onCreate.
        presenter.detachView(this)
        presenter.detachRouter(this)
    }

    override val isLogoutSkipped get() = logoutSkipped

    override val isConnectionMonitorEnabled get() = connectionMonitorEnabled
    // endregion

    // region DebugLogsView
    override fun showLogs(logs: List<LogsAdapterFactory.Item>) {
        logsAdapter.setItems(logs)
    }

    override fun addLog(log: LogsAdapterFactory.Item) {
        logsAdapter.addItem(log)

        // Scrolls only when the first row is fully visible, which means the list is at its top. A
        // user who has scrolled down keeps their position.
        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            binding.recyclerView.smoothScrollToPosition(0)
        }
    }
    // endregion

    // region DebugLogsRouter
    override fun openHttpLogDetails(logUid: String) {
        Launcher.startDebugLogDetailsActivity(this, logUid)
    }

    override fun openTcpLogDetails(logUid: String) {
        Launcher.startTcpDebugLogActivity(this, logUid)
    }
    // endregion

    private fun setupUi() {
        // Fetched once and captured by the copy callback below.
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // Item clicks pass the log's uid and type to the presenter, which can answer through
        // openHttpLogDetails or openTcpLogDetails.
        logsAdapter = LogsAdapterFactory(
            onItemClick = { uid, type -> presenter.onLogItemClicked(uid, type) },
            onCopyLogValueClick = { value ->
                clipboardManager.setPrimaryClip(
                    ClipData.newPlainText("debug log request method", value)
                )

                showShortToast("Text copied")
            }
        )

        // Kept in a field for addLog. Inside run, the bare name layoutManager means the
        // RecyclerView's property, so the assignment needs this@DebugLogsActivity to read the
        // field.
        layoutManager = LinearLayoutManager(this)
        binding.recyclerView.run {
            adapter = logsAdapter
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            )
            layoutManager = this@DebugLogsActivity.layoutManager
        }
    }

    companion object
}
