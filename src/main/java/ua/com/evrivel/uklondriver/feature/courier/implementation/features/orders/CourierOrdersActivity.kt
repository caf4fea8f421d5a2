/*
 * Hosts a courier orders screen in an activity whose whole layout is a toolbar binding; the
 * toolbar title comes from a string resource, and closing the activity plays an exit transition.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.orders

import android.os.Bundle
import app.locale.getStringSafe
import app.network.base.BaseNetworkActivity
import app.theme2.ActivityTransitions
import ua.com.evrivel.uklondriver.feature.courier.implementation.R
import ui.binding.ToolbarBinding

class CourierOrdersActivity : BaseNetworkActivity() {

    private val bindingLazy = lazy { ToolbarBinding.inflate(layoutInflater) }
    private val binding by bindingLazy

    override fun finish() {
        // The exit transition is applied after super.finish() so that it runs as the activity
        // closes.
        super.finish()
        ActivityTransitions.applyExitTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, getStringSafe(R.string.courier_orders_title2))
    }
}
