/*
 * Shows one debug log entry across tabs. onCreate inflates a pager with tabs, binds a
 * DebugLogAdapter to both, then gives the presenter this activity as router, the uid from the
 * launching intent, and this activity as view. The presenter sends the entry back through
 * showDebugLog, which rebinds the adapter, and can end the screen through close. onDestroy
 * detaches the presenter in matching pairs.
 */
package ua.com.evrivel.uklondriver.features.debugmenu.logs.details.http

import android.os.Bundle
import app.adapter.DebugLogAdapter
import app.binding.MainTabsBinding
import app.debug.DebugLog
import debuglog.details.DebugLogDetailsPresenter
import debuglog.details.DebugLogDetailsRouter
import debuglog.details.DebugLogDetailsView
import app.dialog.BaseActivity
import org.kodein.di.instance

class DebugLogDetailsActivity :
    BaseActivity(),
    DebugLogDetailsView,
    DebugLogDetailsRouter {

    private val binding by lazy {
        MainTabsBinding.inflate(layoutInflater)
    }
    /**
     * This stays null until onCreate creates it, so showDebugLog reaches it through a safe call.
     */
    private var adapter: DebugLogAdapter? = null

    private val presenter: DebugLogDetailsPresenter by instance()

    override val isLogoutSkipped: Boolean get() {
        return true
    }

    override val isConnectionMonitorEnabled: Boolean get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(toolbar = binding.toolbar, title = "Log details")

        adapter = DebugLogAdapter(context = this)
        binding.pager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.pager)

        presenter.attachRouter(this)

        // This is null if the intent has no UID_EXTRA, and it is passed on to the presenter
        // unchanged.
        val uid = intent.getStringExtra(UID_EXTRA)
        // The uid is set after attachRouter and before takeView, so it is in place when the view is
        // taken.
        presenter.setUid(uid)
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release runs in reverse of onCreate: dropView first, then detachRouter.
        presenter.detachView(this)
        presenter.detachRouter(this)
    }

    override fun showDebugLog(debugLog: DebugLog) {
        // Binding is queued on the pager's message queue instead of running at once, so it runs
        // after the work already queued on the UI thread.
        binding.pager.post {
            adapter?.bind(debugLog)
        }
    }

    override fun close() {
        finish()
    }

    companion object {
        /**
         * This is the key a caller must use when it puts the log uid into the intent.
         */
        const val UID_EXTRA = "UID_EXTRA"
    }
}
