/*
 * Shows one dialog built from the launching intent's extras over a transparent window, and closes
 * the activity once the user answers or dismisses it. onResume reads the extras in priority order
 * (a notification list, a plain message string, then a string resource id) and picks a dialog.
 * Several notifications go into a list dialog, long plain notifications and marketing ones get a
 * two-button dialog, and anything else gets a colored message dialog. Each dialog field holds at
 * most one live dialog of its kind. onPause and onStop dismiss the dialogs, and onResume builds
 * them again.
 */
package ua.com.evrivel.uklondriver.features.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import androidx.annotation.StringRes
import app.binding.SimpleLayoutBinding
import app.dialog.BaseActivity
import app.dialog.ColoredDialogFragment
import app.dialog2.MessageDialogFragment
import app.dialog2.createDialog
import app.dialog2.createMessageDialog
import app.dialog2.createMessageListDialog
import app.dialog2.MessageListDialogFragment
import app.dialog2.RequestDialogFragment
import locale.getStringSafe
import app.ui3.Launcher
import app.notification3.Notification2
import ua.com.evrivel.uklondriver.R

class SimpleMessageActivity : BaseActivity() {

    /**
     * Inflated lazily, on first access in onCreate.
     */
    private val binding by lazy { SimpleLayoutBinding.inflate(layoutInflater) }

    private var colorDialog: MessageDialogFragment? = null

    private var listDialog: MessageListDialogFragment? = null

    private var alertDialog: RequestDialogFragment? = null

    private var cancellable = false

    override val isConnectionMonitorEnabled: Boolean get() = cancellable

    override fun onCreate(savedInstanceState: Bundle?) {
        // The transparent window background means the activity draws no backdrop of its own behind
        // its dialogs.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    /**
     * This pairs with onResume, which reads the same intent again and builds a new dialog each
     * time the activity comes back to the foreground.
     */
    override fun onPause() {
        colorDialog?.dismiss()
        listDialog?.dismiss()
        alertDialog?.dismiss()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // API 33 and later use the typed overload; older versions fall back to the untyped call.
        val messages = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("messages_list", Notification2::class.java)
        } else {
            intent.getParcelableArrayListExtra<Notification2>("messages_list")
        }
        val message = intent.getStringExtra("message")
        val title = intent.getStringExtra("title") ?: getStringSafe(R.string.error_dialog_title)
        // -1 marks an absent resource id and is checked in the when below.
        val messageResId = intent.getIntExtra("message_res_id", -1)
        // Falls back to GREEN when the extra is missing. Before API 33 it also falls back when the
        // extra is not a ColorSchema, because the safe cast yields null.
        val colorSchema = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("color_schema", ColoredDialogFragment.ColorSchema::class.java)
            } else {
                intent.getSerializableExtra("color_schema") as? ColoredDialogFragment.ColorSchema
            }
            ) ?: ColoredDialogFragment.ColorSchema.GREEN
        val isCancellable = intent.getBooleanExtra("is_cancellable", true)

        // Only the first present source is shown. If none of the three extras is set, no dialog
        // appears and the activity stays open.
        when {
            messages != null -> handleMessages(messages)
            message != null -> showColorDialog(message, title, colorSchema = colorSchema, cancellable = isCancellable)
            // The resource-id path always uses the fixed error title and ignores any "title"
            // extra.
            messageResId != -1 -> showColorDialog(
                getStringSafe(messageResId),
                getStringSafe(R.string.error_dialog_title),
                colorSchema = colorSchema,
                cancellable = isCancellable,
            )
        }
    }

    /**
     * dismissAllowingStateLoss avoids an exception if the state was already saved. Clearing the
     * fields drops the references to fragments that have been dismissed.
     */
    override fun onStop() {
        colorDialog?.dismissAllowingStateLoss()
        colorDialog = null

        listDialog?.dismissAllowingStateLoss()
        listDialog = null

        alertDialog?.dismissAllowingStateLoss()
        alertDialog = null

        super.onStop()
    }

    /**
     * Only the NOTIFICATION type opens the news screen. The activity finishes either way.
     */
    private fun handleMessageType(type: Notification2.Type) {
        if (type == Notification2.Type.NOTIFICATION) {
            Launcher.startNewsAndProposalsActivity(this)
        }
        finish()
    }

    private fun handleMessages(messages: List<Notification2>) {
        if (messages.size == 1) {
            val pushType = messages.first().type
            val notification = messages.first()

            // The length check sends long notifications to a two-button dialog: a 251-character
            // NOTIFICATION goes to showNotification, while a 250-character one falls through to
            // the green color dialog.
            if (pushType == Notification2.Type.NOTIFICATION && notification.message.length > 250) {
                showNotification(notification)
            } else if (pushType == Notification2.Type.MARKETING) {
                showMarketingDialog(notification)
            } else {
                showColorDialog(
                    message = notification.message,
                    title = notification.title ?: getStringSafe(R.string.error_main_title_attention),
                    messageResId = -1,
                    colorSchema = ColoredDialogFragment.ColorSchema.GREEN,
                    cancellable = true,
                )
            }
        } else {
            // Several messages are shown together in one list dialog
            showMessageList(messages.mapTo(ArrayList()) { it.message })
        }
    }

    private fun showMessageList(messages: ArrayList<String>) {
        listDialog?.dismiss()
        listDialog = createMessageListDialog(
                title = getStringSafe(R.string.error_dialog_title),
                messages = messages,
                onConfirm = { finishActivity() },
                onDismiss = { finishActivity() },
            ).also { it.showIfNotAdded(supportFragmentManager) }
    }

    private fun showColorDialog(
        message: String,
        title: String,
        subtitle: String? = null,
        @StringRes messageResId: Int = -1,
        colorSchema: ColoredDialogFragment.ColorSchema = ColoredDialogFragment.ColorSchema.GREEN,
        cancellable: Boolean,
    ) {
        // The previous dialog is dismissed before the field is replaced, so at most one color
        // dialog is on screen.
        colorDialog?.dismiss()
        colorDialog = createMessageDialog(
                title = title,
                message = message,
                colorSchema = colorSchema,
                isCancellable = cancellable,
                onConfirm = { finishActivity() },
                onDismiss = { finishActivity() },
            ).also { it.showIfNotAdded(supportFragmentManager) }
    }

    private fun showNotification(notification: Notification2) {
        alertDialog?.dismiss()
        alertDialog = createDialog(
            title = getStringSafe(R.string.error_main_title_attention),
            description = notification.message,
            confirmationText = getStringSafe(R.string.bonuses_dialog_ok_button),
            cancellationText = getStringSafe(R.string.btn_cancel),
            onPrimaryClick = { handleMessageType(notification.type) },
            onSecondaryClick = { finishActivity() },
            onDismiss = { finishActivity() },
        ).also { it.showIfNotAdded(supportFragmentManager) }
    }

    private fun showMarketingDialog(notification: Notification2) {
        alertDialog?.dismiss()
        alertDialog = createDialog(
            title = notification.title ?: getStringSafe(R.string.error_main_title_attention),
            description = notification.message,
            confirmationText = getStringSafe(R.string.bonuses_dialog_ok_button),
            cancellationText = getStringSafe(R.string.btn_cancel),
            onPrimaryClick = { openLinkAndFinish(notification.uid) },
            onSecondaryClick = { finishActivity() },
            onDismiss = { finishActivity() },
        ).also { it.showIfNotAdded(supportFragmentManager) }
    }

    private fun finishActivity() {
        finish()
    }

    private fun openLinkAndFinish(link: String?) {
        // With a null link nothing is launched, and the activity just finishes.
        link?.let { Launcher.startNewsAndProposalsDetailsActivity(this, it) }
        finish()
    }

    companion object
}
