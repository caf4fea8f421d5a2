/*
 * Shows whatever notifications the launching intent carries as a dialog over a transparent window,
 * and finishes when that dialog is closed. onResume reads the intent extras and picks one path. A
 * notification list goes to handleMessages, which picks a request dialog, a simple message dialog
 * or a list dialog. A plain message or a string resource id gives a simple dialog. Each show
 * method replaces the previous dialog of its kind and keeps it in a field, so onPause and onStop
 * can dismiss it.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import app.dialog.BaseActivity
import app.dialog.ColoredDialogFragment.ColorSchema
import androidx.activity.addCallback
import app.driver2.DriverApi
import ui.binding.ConstraintRootBinding
import app.dialog2.MessageDialogFragment
import app.dialog2.MessageListDialogFragment
import app.dialog2.RequestDialogFragment
import app.dialog2.createDialog
import app.dialog2.createMessageDialog
import app.dialog2.createMessageListDialog
import kotlinx.coroutines.launch
import locale.getStringSafe
import app.courier.navigation.CourierNavigator
import app.notification3.Notification2
import org.kodein.di.instance
import app.analytics.impl.StringResources

class CourierSimpleMessageActivity : BaseActivity() {

    companion object

    private val messagesSection: DriverApi.MessagesApi by instance()

    /**
     * One field per dialog kind, so that showing a new dialog first dismisses the old one of the
     * same kind, and the lifecycle methods can close whatever is open.
     */
    private var simpleDialog: MessageDialogFragment? = null
    private var listDialog: MessageListDialogFragment? = null
    private var notificationDialog: RequestDialogFragment? = null
    private val binding by lazy { ConstraintRootBinding.inflate(layoutInflater) }
    /**
     * Always false, so the back callback registered in onCreate is always enabled.
     */
    private val allowBack: Boolean = false

    /**
     * The primary button goes to onDialogOkClicked, while the secondary button and dismissal both
     * go to handleRequestDialogCancelClicked.
     */
    private fun showNotificationDialog(notification: Notification2) {
        notificationDialog?.dismiss()
        val dialog = createDialog(
            title = getStringSafe(StringResources.notificationTitle),
            description = notification.message,
            confirmationText = getStringSafe(StringResources.openButton),
            cancellationText = getStringSafe(StringResources.cancelButton),
            onPrimaryClick = { onDialogOkClicked(notification.type) },
            onSecondaryClick = { handleRequestDialogCancelClicked(notification.type) },
            onDismiss = { handleRequestDialogCancelClicked(notification.type) }
        )
        dialog.showIfNotAdded(supportFragmentManager)
        notificationDialog = dialog
    }

    /**
     * Both confirming and dismissing finish the activity; defaults give no button text, icon -1
     * and the green schema.
     */
    private fun showSimpleDialog(
        message: String,
        title: String,
        buttonText: String? = null,
        iconRes: Int = -1,
        colorSchema: ColorSchema = ColorSchema.GREEN,
        isCancellable: Boolean
    ) {
        simpleDialog?.dismiss()
        val dialog = createMessageDialog(
            title = title,
            message = message,
            colorSchema = colorSchema,
            drawableRes = iconRes,
            buttonText = buttonText,
            isCancellable = isCancellable,
            onConfirm = ::finish,
            onDismiss = ::finish
        )
        dialog.showIfNotAdded(supportFragmentManager)
        simpleDialog = dialog
    }

    /**
     * One NOTIFICATION of 300 characters gets the request dialog, and one of exactly 250
     * characters gets the simple dialog because the check is strictly greater. Two or more items,
     * or an empty list, go to the list dialog, which shows only the messages and drops their
     * titles.
     */
    private fun handleMessages(list: List<Notification2>) {
        if (list.size == 1) {
            val notification = list.first()

            // Long notifications are shown in a dialog that can open the messages screen
            if (notification.type == Notification2.Type.NOTIFICATION && notification.message.length > 250) {
                showNotificationDialog(notification)
            } else {
                showSimpleDialog(
                    message = notification.message,
                    title = notification.title ?: getStringSafe(StringResources.notificationTitle),
                    isCancellable = true
                )
            }
        } else {
            showListDialog(list.mapTo(ArrayList()) { it.message })
        }
    }

    /**
     * For NOTIFICATION, messages are marked read in a coroutine and the activity finishes when
     * that job completes, including on failure or cancellation. For other types nothing happens
     * and the activity stays open. If activityScope is null, both launch and finish are skipped.
     */
    private fun handleRequestDialogCancelClicked(type: Notification2.Type) {
        if (type == Notification2.Type.NOTIFICATION) {
            activityScope?.launch { messagesSection.markMessagesRead() }?.invokeOnCompletion { finish() }
        }
    }

    /**
     * Opens the messages screen only for NOTIFICATION, but finishes for every type.
     */
    private fun onDialogOkClicked(type: Notification2.Type) {
        if (type == Notification2.Type.NOTIFICATION) {
            CourierNavigator.openMessages(this)
        }
        finish()
    }

    private fun showListDialog(messages: ArrayList<String>) {
        listDialog?.dismiss()
        val dialog = createMessageListDialog(
            title = getStringSafe(StringResources.defaultTitle),
            messages = messages,
            onConfirm = ::finish,
            onDismiss = ::finish
        )
        dialog.showIfNotAdded(supportFragmentManager)
        listDialog = dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window setup runs before super.onCreate and setContentView, so the window draws no
        // background of its own behind the dialogs.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Back does nothing here: the screen closes only through its dialogs.
        onBackPressedDispatcher.addCallback(this, enabled = !allowBack) {}
    }

    override fun onResume() {
        super.onResume()

        // Extras are read on every resume, so returning to this activity shows the dialog again.
        // API 33 and above use the typed overload.
        val messages = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("messages_list", Notification2::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra<Notification2>("messages_list")
        }
        val message = intent.getStringExtra("message")
        val title = intent.getStringExtra("title") ?: getStringSafe(StringResources.defaultTitle)
        val messageResId = intent.getIntExtra("message_res_id", -1)
        // Falls back to GREEN when the extra is missing or is not a ColorSchema.
        val colorSchema =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("color_schema", ColorSchema::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("color_schema")
            } as? ColorSchema
                ?: ColorSchema.GREEN
        val isCancellable = intent.getBooleanExtra("is_cancellable", true)

        // Priority is the list first, then the text message, then the resource id. If none is
        // present, no dialog is shown and nothing finishes the activity. The resource path ignores
        // the title extra.
        when {
            messages != null -> handleMessages(messages)
            message != null -> showSimpleDialog(
                message = message,
                title = title,
                colorSchema = colorSchema,
                isCancellable = isCancellable
            )
            messageResId != -1 -> showSimpleDialog(
                message = getStringSafe(messageResId),
                title = getStringSafe(StringResources.defaultTitle),
                colorSchema = colorSchema,
                isCancellable = isCancellable
            )
        }
    }

    override fun onPause() {
        // References are kept here so that onStop can still reach the dialogs.
        simpleDialog?.dismiss()
        listDialog?.dismiss()
        notificationDialog?.dismiss()
        super.onPause()
    }

    override fun onStop() {
        // dismissAllowingStateLoss avoids an exception if the fragment state has already been
        // saved. Clearing the fields drops the dialogs held from this run.
        simpleDialog?.dismissAllowingStateLoss()
        simpleDialog = null
        listDialog?.dismissAllowingStateLoss()
        listDialog = null
        notificationDialog?.dismissAllowingStateLoss()
        notificationDialog = null
        super.onStop()
    }
}
