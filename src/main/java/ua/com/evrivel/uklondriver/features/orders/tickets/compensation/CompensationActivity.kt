/*
 * Shows a screen of five tappable cells, each of which asks the presenter to start one kind of
 * compensation ticket for an order. The activity attaches itself to the presenter as view and
 * router while it is started. It passes the presenter the order id and the screen it was opened
 * from, both read from the intent. When the presenter calls issueCompensation, the activity opens
 * the ticket details screen through a result launcher. It finishes itself if that screen returns
 * OK with the finish flag set.
 */
package ua.com.evrivel.uklondriver.features.orders.tickets.compensation

import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.dialog.BaseActivity
import app.binding.TripleCellListBinding
import app.ui.cells.MainTextCell
import cellview.IconCell
import compensation.CompensationView
import compensation.IssueCompensationPresenter
import app.notification2.PresenterDelegates
import kotlinx.coroutines.launch
import locale.getStringSafe
import drarodor.InflatingModuleCellAlt
import app.ui3.Launcher
import typetokens.TypeKey
import typetokens.TypeReference
import typetokens.TypeReferences
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.orders.tickets.details.TicketDetailsActivity
import ua.com.evrivel.uklondriver.features.orders.tickets.details.TicketDetailsExtras

/**
 * Serves both as the view the presenter updates and as the router it navigates through, since both
 * attach calls in onStart pass this same instance.
 */
class CompensationActivity : BaseActivity(), CompensationView {

    // Presenter is resolved from the injector by its generic type token
    private val presenter: IssueCompensationPresenter by PresenterDelegates.instance(
        this,
        TypeKey(
            TypeReferences.typeToken(PresenterTypeToken().superType()),
            IssueCompensationPresenter::class.java
        ),
        null
    )
    /**
     * Inflated on first access, which is setContentView in onCreate, so the toolbar and cell setup
     * that follow read this same instance.
     */
    val binding by lazy { TripleCellListBinding.inflate(layoutInflater) }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started. The screen closes only when the result code is OK and the
     * returned intent carries the flag as true. A null data intent or a missing extra compares as
     * false or null, so the screen stays open.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK &&
            result.data?.getBooleanExtra("extra_result_finish_activity", false) == true
            ) {
            finish()
        }
    }

    /**
     * Re-read from the intent on every access. API 33 and above use the typed overload, while
     * older versions use the untyped one with a safe cast. Either way the result is null when the
     * extra is absent or of another type.
     */
    private val openedFromActivity: TicketDetailsActivity.OpenedFrom?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "extra_opened_from_activity",
                TicketDetailsActivity.OpenedFrom::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("extra_opened_from_activity")
                    as? TicketDetailsActivity.OpenedFrom
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar()
        setupTripleCells()
    }

    /**
     * Attaching in onStart and detaching in onStop means the presenter holds this activity only
     * while it is visible. The screen type is passed before the order id.
     */
    override fun onStart() {
        super.onStart()

        presenter.attachView(this)
        presenter.attachRouter(this)
        presenter.setScreenType(openedFromActivity)

        val orderId = intent.getStringExtra("order_id")
        // Finishing here does not undo the attach calls above, so the view and router stay
        // attached until onStop detaches them.
        if (orderId == null) {
            finish()
            return
        }
        // Runs on every onStart, so the id is set again when the user comes back from the ticket
        // details screen without finishing.
        presenter.setOrderId(orderId)
    }

    override fun onStop() {
        // Detaches in the reverse order of attaching and does so before super.onStop.
        presenter.detachRouter(this)
        presenter.detachView(this)
        super.onStop()
    }

    /**
     * Called by the presenter after one of the cell actions. Handing over resultLauncher routes
     * the ticket screen's result back to the callback on the field above. The opened-from value is
     * forwarded so the ticket screen gets the same origin.
     */
    override fun issueCompensation(orderId: String, ticketType: String, ticketReason: String) {
        TicketDetailsActivity.startTicket(
            this@CompensationActivity,
            resultLauncher,
            TicketDetailsExtras(orderId, ticketType, ticketReason, openedFromActivity)
        )
    }

    private fun setupToolbar() {
        initToolbar(binding.toolbar, getStringSafe(R.string.order_notifications_compensation_payment_page_title))
        showHomeButton()
    }

    /**
     * Each cell gets a left module, blue main text and a grey-tinted arrow icon, and is then bound
     * to one presenter action. The mapping is cellOne to map error, cellTwo to rider absence,
     * cellFour to recalculation, cellThree to idle time and cellFive to payment refusal.
     */
    private fun setupTripleCells() {
        binding.cellOne.apply {
            setLeftBlock(InflatingModuleCellAlt(context))
            setMainBlock(
                MainTextCell(context).apply {
                    mainTextView.setTextColor(ContextCompat.getColor(context, R.color.colorBlue))
                    mainTextView.setText(R.string.order_cancellation_reason_need_payment_compensation)
                }
            )
            setRightBlock(
                IconCell(context).apply {
                    imageView.setImageResource(R.drawable.img_white_arrow_gray_circle_right)
                    imageView.setColorFilter(ContextCompat.getColor(context, R.color.colorSecondaryWhite))
                }
            )
            attachBlocks()
            resetMainDrawable()
            // The click action is set only when activityScope returns a scope. If it returns null,
            // the cell is shown but does nothing on tap.
            activityScope?.launch {
                setOnClickAction(
                    scope = activityScope,
                    onClickAction = { presenter.issueMapErrorCompensation() }
                )
            }
        }

        binding.cellTwo.apply {
            setLeftBlock(InflatingModuleCellAlt(context))
            setMainBlock(
                MainTextCell(context).apply {
                    mainTextView.setTextColor(ContextCompat.getColor(context, R.color.colorBlue))
                    mainTextView.setText(R.string.order_cancellation_reason_need_customer_absent_compensation)
                }
            )
            setRightBlock(
                IconCell(context).apply {
                    imageView.setImageResource(R.drawable.img_white_arrow_gray_circle_right)
                    imageView.setColorFilter(ContextCompat.getColor(context, R.color.colorSecondaryWhite))
                }
            )
            attachBlocks()
            resetMainDrawable()
            activityScope?.launch {
                setOnClickAction(
                    scope = activityScope,
                    onClickAction = { presenter.issueRiderAbsenceCompensation() }
                )
            }
        }

        // Configured before cellThree. The action each cell triggers depends only on its binding
        // field, not on the order of these blocks.
        binding.cellFour.apply {
            setLeftBlock(InflatingModuleCellAlt(context))
            setMainBlock(
                MainTextCell(context).apply {
                    mainTextView.setTextColor(ContextCompat.getColor(context, R.color.colorBlue))
                    mainTextView.setText(R.string.order_cancellation_reason_need_trip_recalculation)
                }
            )
            setRightBlock(
                IconCell(context).apply {
                    imageView.setImageResource(R.drawable.img_white_arrow_gray_circle_right)
                    imageView.setColorFilter(ContextCompat.getColor(context, R.color.colorSecondaryWhite))
                }
            )
            attachBlocks()
            resetMainDrawable()
            activityScope?.launch {
                setOnClickAction(
                    scope = activityScope,
                    onClickAction = { presenter.issueRecalculationCompensation() }
                )
            }
        }

        binding.cellThree.apply {
            setLeftBlock(InflatingModuleCellAlt(context))
            setMainBlock(
                MainTextCell(context).apply {
                    mainTextView.setTextColor(ContextCompat.getColor(context, R.color.colorBlue))
                    mainTextView.setText(R.string.order_cancellation_reason_need_idle_compensation)
                }
            )
            setRightBlock(
                IconCell(context).apply {
                    imageView.setImageResource(R.drawable.img_white_arrow_gray_circle_right)
                    imageView.setColorFilter(ContextCompat.getColor(context, R.color.colorSecondaryWhite))
                }
            )
            attachBlocks()
            resetMainDrawable()
            activityScope?.launch {
                setOnClickAction(
                    scope = activityScope,
                    onClickAction = { presenter.issueIdleCompensation() }
                )
            }
        }

        binding.cellFive.apply {
            setLeftBlock(InflatingModuleCellAlt(context))
            setMainBlock(
                MainTextCell(context).apply {
                    mainTextView.setTextColor(ContextCompat.getColor(context, R.color.colorBlue))
                    mainTextView.setText(R.string.order_cancellation_reason_need_payment_refusal_compensation)
                }
            )
            setRightBlock(
                IconCell(context).apply {
                    imageView.setImageResource(R.drawable.img_white_arrow_gray_circle_right)
                    imageView.setColorFilter(ContextCompat.getColor(context, R.color.colorSecondaryWhite))
                }
            )
            attachBlocks()
            resetMainDrawable()
            activityScope?.launch {
                setOnClickAction(
                    scope = activityScope,
                    onClickAction = { presenter.issuePaymentRefusalCompensation() }
                )
            }
        }
    }

    /**
     * Subclassing the generic TypeReference keeps IssueCompensationPresenter as the type argument
     * of this class's generic superclass. That type is what the presenter field reads through
     * superType() to build its TypeKey.
     */
    class PresenterTypeToken : TypeReference<IssueCompensationPresenter>()
}
