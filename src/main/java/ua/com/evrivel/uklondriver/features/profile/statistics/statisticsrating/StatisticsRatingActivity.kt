/*
 * Shows the driver's ratings as a pull-to-refresh list that loads further pages on scroll, acting
 * as the passive view of a presenter. The presenter is attached in onStart and detached in onStop,
 * so it drives the screen only while the activity is visible. The scroll listener sends load-more
 * requests and the swipe gesture sends refresh requests to it. It answers through the view methods
 * below, which toggle the spinner, fill or clear the adapter, or swap the list for an info panel.
 */
package ua.com.evrivel.uklondriver.features.profile.statistics.statisticsrating

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.activity_statistics_rating.*
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.data.pojo.driverrating.DriverRatingItem
import app.network.base.BaseNetworkActivity
import ua.com.evrivel.uklondriver.utils.locale.getStringL
import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView

class StatisticsRatingActivity : BaseNetworkActivity(), StatisticsRatingView {

    /**
     * Created on first access in onCreate and kept for the activity's lifetime, so it survives the
     * presenter's detach and reattach.
     */
    private val adapter: StatisticsRatingAdapter by lazy {
        StatisticsRatingAdapter()
    }

    /**
     * Resolved from the Kodein container.
     */
    private val presenter by instance<StatisticsRatingPresenter>()

    override val layoutId: Int = R.layout.activity_statistics_rating

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initToolbar(toolbar = toolbar, title = getStringL(R.string.statistics_rating_title))

        rvStatisticsRating.layoutManager = LinearLayoutManager(this)
        // The list is not declared fixed-size, so RecyclerView re-measures it as rows are added or
        // cleared.
        rvStatisticsRating.setHasFixedSize(false)
        rvStatisticsRating.adapter = adapter
        rvStatisticsRating.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Load the next page once the list is scrolled to the bottom and has settled
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // canScrollVertically(1) is also false when the list is too short to scroll,
                    // so a drag that settles on a short list requests another page too.
                    presenter.onLoadMore()
                }
            }
        })

        swipeRefresh.setOnRefreshListener { presenter.onRefresh() }
    }

    override fun onStart() {
        super.onStart()
        presenter.takeView(view = this)
    }

    override fun onStop() {
        // Detaching before super.onStop keeps the presenter from touching views after the activity
        // stops.
        presenter.dropView(view = this)
        super.onStop()
    }

    /**
     * The swipe-refresh spinner doubles as the loading indicator for any request the presenter
     * starts.
     */
    override fun showProgress() {
        swipeRefresh.isRefreshing = true
    }

    override fun hideProgress() {
        swipeRefresh.isRefreshing = false
    }

    override fun clearData() {
        adapter.clear()
    }

    /**
     * The list is shown and the info panel hidden, undoing an earlier empty or error state.
     */
    override fun showStatisticsRating(riderRatings: List<DriverRatingItem>) {
        adapter.addItems(riderRatings)
        rvStatisticsRating.visibility = View.VISIBLE
        infoView.visibility = View.GONE
    }

    override fun showEmptyStatistics() {
        rvStatisticsRating.visibility = View.GONE
        infoView.visibility = View.VISIBLE
        infoView.setTitle(getStringL(R.string.statistics_rating_empty_marks_info))
        infoView.setDescription(getStringL(R.string.statistics_rating_empty_marks_description))
        infoView.setImageInfo(R.drawable.ic_empty_data)
    }

    override fun showErrorLoadMoreStatisticsRating() {
        // A failed page load leaves the loaded rows visible and only shows a snackbar.
        showSnackbar(swipeRefresh, getStringL(R.string.error_server))
    }

    /**
     * A failed first load hides the list and shows an animated hint, since pulling to refresh is
     * the way to retry.
     */
    override fun showErrorLoadStatisticsRating() {
        rvStatisticsRating.visibility = View.GONE
        infoView.visibility = View.VISIBLE
        infoView.setTitle(getStringL(R.string.pull_to_refresh_title))
        infoView.setDescription(getStringL(R.string.pull_to_refresh_description))
        infoView.showAnimation(R.raw.pull_to_refresh)
    }
}
