/*
 * Hosts a comment form for a support ticket and passes each user action to TicketDetailsPresenter,
 * which drives the screen back through the TicketDetailsView methods. Callers open it in one of
 * two ways, and both pass everything as intent extras: startNewTicket opens an account deletion
 * ticket with a prefilled comment, and startTicket opens an order ticket with an OpenedFrom
 * origin. onCreate inflates the form and gives any prefilled comment to the presenter. Each
 * onStart then attaches the view, reads the extras and initializes the presenter, and onStop
 * detaches it.
 */
package ua.com.evrivel.uklondriver.features.orders.tickets.details

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import app.binding.EditTextFormBinding
import app.courier.orders.NotificationType
import app.dialog.ColoredDialogFragment
import app.dialog2.MessageDialogFragment
import app.dialog2.RequestDialogFragment
import app.dialog2.createDialog
import app.dialog2.createMessageDialog
import app.locale.getStringSafe
import app.network.base.BaseNetworkActivity
import app.ticket2.TicketCategory
import app.ticket2.TicketReason
import app.ui2.enableView
import app.ui2.moveCursorToEnd
import app.ui2.setDisabled
import app.ui2.setGone
import app.ui2.setVisible
import app.ui3.Launcher
import app.notification2.PresenterDelegates
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.typeToken
import ua.com.evrivel.uklondriver.R

class TicketDetailsActivity : BaseNetworkActivity(), TicketDetailsView {

    /**
     * Order id read from the extras in each onStart and used by close(); startNewTicket passes an
     * empty string here.
     */
    private var orderId: String? = null
    /**
     * Inflated on first access, which is the setContentView call in onCreate, so the views exist
     * before setupViews runs.
     */
    private val binding: EditTextFormBinding by lazy {
        EditTextFormBinding.inflate(layoutInflater)
    }

    // Presenter is resolved from the DI container by its generic type
    private val presenter: TicketDetailsPresenter by PresenterDelegates.instance(
        this,
        TypeKey(typeToken(PresenterTypeToken().superType()), TicketDetailsPresenter::class.java),
        null
    )
    /**
     * The last dialogs shown, kept so a new one replaces the old one and onPause can dismiss both.
     */
    private var requestDialog: RequestDialogFragment? = null
    private var messageDialog: MessageDialogFragment? = null

    companion object {
        /**
         * Opens the form for an account deletion ticket with the given comment prefilled; no
         * origin extra is set, so close() takes its else branch and only finishes.
         */
        fun startNewTicket(
            activity: Activity,
            resultLauncher: ActivityResultLauncher<Intent>,
            comment: String?
        ) {
            val intent = Intent(activity, TicketDetailsActivity::class.java).apply {
                putExtra(
                    "extra_order_id",
                    ""
                )
                putExtra(
                    "extra_ticket_type",
                    TicketCategory.ACCOUNT_DELETION.value
                )
                putExtra(
                    "extra_ticket_reason",
                    TicketReason.ACCOUNT_DELETION.reason
                )
                putExtra("extra_ticket_comment", comment)
            }
            resultLauncher.launch(intent)
        }

        /**
         * Opens the form for an order ticket, using the values carried in data as extras.
         */
        fun startTicket(
            activity: Activity,
            launcher: ActivityResultLauncher<Intent>?,
            data: TicketDetailsExtras
        ) {
            val intent = Intent(activity, TicketDetailsActivity::class.java).apply {
                putExtra("extra_order_id", data.orderId)
                putExtra("extra_ticket_type", data.ticketType)
                putExtra("extra_ticket_reason", data.ticketReason)
                putExtra("extra_opened_from_activity", data.openedFromActivity)
            }
            // Without a launcher the screen is started with startActivity, so a result set on
            // closing reaches no caller.
            launcher?.launch(intent) ?: activity.startActivity(intent)
        }
    }

    private class PresenterTypeToken : TypeReference<TicketDetailsPresenter>()

    /**
     * Origin of the form; it travels as a Serializable extra and decides which branch close()
     * takes.
     */
    enum class OpenedFrom {
        CURRENT_ORDER,
        CURRENT_ORDER_DELIVERY,
        ARCHIVE_ORDER
    }

    /**
     * Keeps the character counter and the presenter in step with the comment as it changes.
     */
    private inner class CommentWatcher(
        private val binding: EditTextFormBinding,
        private val activity: TicketDetailsActivity
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // For example, 12 characters in an account deletion ticket fill the counter format
            // with 12 and 255.
            binding.titleText.text = String.format(
                getStringSafe(
                    activity,
                    R.string.order_text_count_format
                ), s?.length, getMaxCommentLength()
            )
            presenter.onCommentTextChanged(s.toString())
        }
    }


    /**
     * Sets up the counter, the length limit and both buttons; it runs once from onCreate, before
     * the presenter is attached in onStart.
     */
    private fun setupViews() {
        binding.apply {
            titleText.text =
                String.format(getStringSafe(this@TicketDetailsActivity, R.string.order_text_count_format), 0, getMaxCommentLength())
            inputField.apply {
                requestFocus()
                // LengthFilter rejects text beyond the limit, so the counter cannot pass its
                // maximum.
                filters = arrayOf(InputFilter.LengthFilter(getMaxCommentLength()))
                addTextChangedListener(CommentWatcher(binding, this@TicketDetailsActivity))
            }
            confirmButton.setOnClickListener {
                presenter.onSendClick(binding.inputField.text.toString())
            }
            // The cancel button gives the current text to onDeletionCommentChanged and does not
            // close the form itself.
            cancelButton.setOnClickListener {
                presenter.onDeletionCommentChanged(binding.inputField.text.toString())
            }
        }
    }

    // Account deletion tickets allow a slightly longer comment
    private fun getMaxCommentLength() : Int {
        // The type is read from the intent on every call; any type other than ACCOUNT_DELETION
        // gets 250.
        return if (TicketCategory.fromValue(intent.getStringExtra("extra_ticket_type")) == TicketCategory.ACCOUNT_DELETION) {
            255
        } else {
            250
        }
    }

    /**
     * Returns RESULT_OK with extra_result_finish_activity set to true, then finishes.
     */
    private fun returnFinishResult() {
        Intent().apply {
            putExtra("extra_result_finish_activity", true)
        }.also {
            setResult(Activity.RESULT_OK, it)
            finish()
        }
    }

    override fun hideSendButtons() {
        binding.confirmButton.setDisabled()
        binding.cancelButton.setDisabled()
    }

    override fun showSendButtons() {
        binding.confirmButton.enableView()
        binding.cancelButton.enableView()
    }

    /**
     * The deletion section gets the red back arrow and title color; every other section gets the
     * black arrow and the standard color.
     */
    override fun initToolbar(title: Int, isDeletionSection: Boolean) {
        val leftIcon: Int
        val textColor: Int
        if (isDeletionSection) {
            leftIcon = R.drawable.ic_arrow_left_red
            textColor = R.color.fragment_account_deletion_title
        } else {
            leftIcon = R.drawable.ic_arrow_left_black
            textColor = R.color.social_content_standard
        }
        initToolbar(binding.toolbar, getStringSafe(this, title), textColor)
        supportActionBar?.setHomeAsUpIndicator(leftIcon)
    }

    override fun switchToSendMode() {
        binding.confirmButton.setGone()
        binding.cancelButton.setVisible()
    }

    override fun setComment(comment: String) {
        binding.inputField.apply {
            setText(comment)
            moveCursorToEnd()
        }
    }

    /**
     * For current-order origins this starts that order's screen without finishing here, and it
     * launches nothing when orderId is null; the archive origin returns the finish flag, and a
     * missing origin just finishes.
     */
    override fun close() {
        when (getOpenedFromActivity()) {
            OpenedFrom.CURRENT_ORDER -> {
                orderId?.let {
                    Launcher.startCurrentOrderActivity(
                        context = this,
                        orderId = it,
                        type = NotificationType.TICKET_DETAILS
                    )
                }
            }
            OpenedFrom.CURRENT_ORDER_DELIVERY -> {
                orderId?.let {
                    Launcher.startCurrentOrderDeliveryActivity(this, it)
                }
            }
            OpenedFrom.ARCHIVE_ORDER -> {
                returnFinishResult()
            }
            else -> {
                finish()
            }
        }
    }

    override fun promptErrorDialog(message: Int, colorSchema: ColoredDialogFragment.ColorSchema) {
        // Only one error dialog is kept: the previous one is dismissed before the new one is shown
        // and stored.
        messageDialog?.dismiss()
        val newMessageDialog = createMessageDialog(
            getStringSafe(this, R.string.sorry_dialog_title),
            getStringSafe(this, message),
            colorSchema = colorSchema
        )
        newMessageDialog.showIfNotAdded(supportFragmentManager)
        messageDialog = newMessageDialog
    }

    /**
     * Gives the comment back to the launcher under extra_result_comment with RESULT_OK.
     */
    override fun closeFormAndReturnResult(comment: String) {
        Intent().apply {
            putExtra("extra_result_comment", comment)
        }.also {
            setResult(Activity.RESULT_OK, it)
            finish()
        }
    }

    override fun promptConfirmDialog() {
        requestDialog?.dismiss()
        val newRequestDialog =
            app.dialog2.createDialog(
                getStringSafe(this, R.string.sorry_dialog_title),
                getStringSafe(this, R.string.deletion_confirmation_dialog_text),
                colorSchema = ColoredDialogFragment.ColorSchema.RED,
                confirmationText = getStringSafe(this, R.string.send_button_label),
                onPrimaryClick = {
                    presenter.onSendClick(binding.inputField.text.toString())
                }
            )
        newRequestDialog.showIfNotAdded(supportFragmentManager)
        requestDialog = newRequestDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
        // A missing comment is stored as an empty string; storeComment runs here, before onStart
        // attaches the view.
        val ticketComment = intent.getStringExtra("extra_ticket_comment")
        presenter.storeComment(ticketComment ?: "")
    }

    override fun onPause() {
        // Both dialogs are dismissed on every pause, so neither is left showing while the activity
        // is paused.
        requestDialog?.dismiss()
        messageDialog?.dismiss()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the presenter is attached and initialized again from the extras
        // each time the screen comes back.
        presenter.attachView(this)
        presenter.setTicketSource(getOpenedFromActivity())
        orderId = intent.getStringExtra("extra_order_id")
        val rawTicketType = intent.getStringExtra("extra_ticket_type")
        val ticketType = TicketCategory.fromValue(rawTicketType)
        val rawReason = intent.getStringExtra("extra_ticket_reason")
        val ticketReason = TicketReason.fromReason(rawReason)
        presenter.initialize(orderId, ticketType, ticketReason)
        // Sends the field's current text, which may already be non-empty, so the presenter's state
        // matches the form.
        presenter.onCommentTextChanged(binding.inputField.text.toString())
    }

    override fun onStop() {
        // Detaching here pairs with attachView in onStart.
        presenter.detachView(this)
        super.onStop()
    }

    override fun setCommentHint(hint: Int) {
        binding.inputField.setHint(getStringSafe(this, hint))
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private fun getOpenedFromActivity(): OpenedFrom? {
        // API 33 and later use the typed overload; older versions cast the value, so a missing or
        // non-OpenedFrom value yields null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("extra_opened_from_activity", OpenedFrom::class.java)
        } else {
            intent.getSerializableExtra("extra_opened_from_activity") as? OpenedFrom?
        }
    }
}
