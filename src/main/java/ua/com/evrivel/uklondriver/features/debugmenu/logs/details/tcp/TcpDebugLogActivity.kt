/*
 * Shows one log entry as plain text. onCreate sets up the toolbar layout and attaches this
 * activity to the presenter as router. It then passes the uid from the intent and attaches the
 * activity as view. The presenter writes the log body into the title text view through showLogText
 * and ends the screen through close.
 */
package ua.com.evrivel.uklondriver.features.debugmenu.logs.details.tcp

import android.os.Bundle
import app.binding.ToolbarTitleBinding
import app.debuglog.DebugLogNavigator
import app.debuglog.DebugLogPresenter
import app.debuglog.DebugLogView
import app.dialog.BaseActivity
import org.kodein.di.instance

class TcpDebugLogActivity :
    BaseActivity(),
    DebugLogView,
    DebugLogNavigator {

    private val binding by lazy {
        ToolbarTitleBinding.inflate(layoutInflater)
    }

    private val presenter: DebugLogPresenter by instance()

    override val isLogoutSkipped: Boolean get() {
        return true
    }

    override val isConnectionMonitorEnabled: Boolean get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(toolbar = binding.toolbar, title = "Log details")

        presenter.attachRouter(this)

        // This is null when the intent has no UID_EXTRA extra.
        val uid = intent.getStringExtra(UID_EXTRA)
        // The uid is set before attachView, in the same order as the HTTP details screen.
        presenter.setUid(uid)
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // dropView and detachRouter run in the reverse order of onCreate.
        presenter.detachView(this)
        presenter.detachRouter(this)
    }

    override fun showLogText(body: String) {
        binding.titleText.text = body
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
