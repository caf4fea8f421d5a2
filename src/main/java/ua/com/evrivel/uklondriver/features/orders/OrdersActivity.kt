/*
 * Hosts the orders screen by inflating a toolbar layout, titling it from the orders string and
 * reporting a fixed screen name.
 */
package ua.com.evrivel.uklondriver.features.orders

import android.os.Bundle
import locale.getStringSafe
import app.network.base.BaseNetworkActivity
import transition.applyFinishTransition
import ua.com.evrivel.uklondriver.R
import app.binding.ToolbarLayoutBinding

private const val screenName = "list_of_orders"

class OrdersActivity : BaseNetworkActivity() {

    private val binding by lazy { ToolbarLayoutBinding.inflate(layoutInflater) }

    override val screenName: String = ua.com.evrivel.uklondriver.features.orders.screenName

    /**
     * The transition is applied after super.finish(), so closing this screen also runs the finish
     * animation.
     */
    override fun finish() {
        super.finish()
        applyFinishTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initToolbar(binding.toolbar, getStringSafe(R.string.title_orders))
    }
}
