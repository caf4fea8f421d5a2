/*
 * Typed view references for the courier archive order details layout. Every reference is looked up
 * once with findViewById when the binding is built. Because the fields have non-null types, a
 * missing id fails right then and not at first use. The header's views are found under the header
 * view and not the whole layout. Bindings are built only through inflate, since the constructor is
 * private.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.orders.history

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView
import ua.com.evrivel.uklondriver.base.presentation.views.common.PaymentDetailsView
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView

/**
 * Binds layout activity_courier_archive_order_details: the toolbar, the error view, the header with
 * status, cost and route, the map container and the payment, buyout, problems and product rows.
 */
class CourierArchiveOrderDetailsBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)
    val infoView: InfoView = rootView.findViewById(R.id.infoView)
    // Not "container": the info view above it holds a view of that id.
    val container: LinearLayout = rootView.findViewById(R.id.detailsContainer)
    /**
     * Header receives the R.id.header view, so its ids resolve inside that subtree only.
     */
    val header = Header(rootView.findViewById(R.id.header))
    val mapFragmentView: FrameLayout = rootView.findViewById(R.id.mapContainer)
    val llPaymentDetails: LinearLayout = rootView.findViewById(R.id.llPaymentDetails)
    val paymentDetails: PaymentDetailsView = rootView.findViewById(R.id.paymentDetails)
    val llBuyoutInfo: LinearLayout = rootView.findViewById(R.id.llBuyoutInfo)
    val secondCell: TripleModuleCellView = rootView.findViewById(R.id.secondCell)
    val llOrderProblems: LinearLayout = rootView.findViewById(R.id.llOrderProblems)
    val firstCell: TripleModuleCellView = rootView.findViewById(R.id.firstCell)
    val llProductType: LinearLayout = rootView.findViewById(R.id.llProductType)
    val fifthCell: TripleModuleCellView = rootView.findViewById(R.id.fifthCell)

    /**
     * The root is the inflated layout itself, as ViewBinding requires; it is what a caller hands
     * to setContentView.
     */
    override fun getRoot(): View = rootView

    /**
     * Each lookup runs against root, the header view, so an id that also appears elsewhere in the
     * layout still resolves to the header's copy.
     */
    class Header(val root: View) {
        val background: View = root.findViewById(R.id.headerBackground)
        val tvStatus: TextView = root.findViewById(R.id.tvStatus)
        val tvDate: TextView = root.findViewById(R.id.tvDate)
        val tvCost: TextView = root.findViewById(R.id.tvCost)
        val tvDriverBonus: TextView = root.findViewById(R.id.tvDriverBonus)
        val tvRouteLength: TextView = root.findViewById(R.id.tvRouteLength)
        val rvRoute: RecyclerView = root.findViewById(R.id.rvRoute)
        val tipButton: Button = root.findViewById(R.id.tipButton)
    }

    companion object {
        /**
         * Inflates with a null parent and attachToRoot false, so the root is created detached and
         * gets no layout params from a parent until the caller attaches it.
         */
        fun inflate(inflater: LayoutInflater) = CourierArchiveOrderDetailsBinding(
            inflater.inflate(R.layout.activity_courier_archive_order_details, null, false),
        )
    }
}
