/*
 * Lets the user type a message for the dispatcher, checks it, and sends it through the injected
 * use case. An empty message or one over 512 characters only shows a simple message. A sent
 * message opens a dialog whose button closes the screen, and a failed send opens a red error
 * dialog that leaves the screen open. The last result dialog is kept so that onPause can dismiss
 * it.
 */
package ua.com.evrivel.uklondriver.features.chats

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.res.ResourcesCompat
import ck.resString
import cp.ActivityChatInitiationBinding
import org.kodein.di.instance
import app.dialog.BaseActivity
import lh.DialogStyle
import app.dialog2.MessageDialogFragment
import th.createMessageDialog
import ua.com.evrivel.uklondriver.R
import vk.SendMessageToDispatcherUseCase

class ChatInitiationActivity : BaseActivity() {
    private val binding by lazy { ActivityChatInitiationBinding.inflate(layoutInflater) }
    /**
     * Holds only the latest result dialog from sendMessage. Validation messages from
     * showSimpleMessage are not tracked here, so onPause does not dismiss them.
     */
    private var dialog: MessageDialogFragment? = null

    private val sendMessageToDispatcherUseCase: SendMessageToDispatcherUseCase by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbar.setNavigationOnClickListener(::onCloseClicked)
        binding.toolbar.setTitleTextColor(ResourcesCompat.getColor(resources, R.color.mint, null))

        binding.sendButton.setOnClickListener(::onSendClicked)
    }

    override fun onPause() {
        super.onPause()
        // Dismisses the result dialog when the screen leaves the foreground. A dialog that was
        // already dismissed is simply dismissed again.
        dialog?.dismiss()
    }

    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }

    private fun onSendClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        val message = binding.messageInput.text.toString()

        when {
            TextUtils.isEmpty(message) -> {
                showMessage(resString(R.string.activity_chat_initiation_empty_message_error))
            }
            // Length counts UTF-16 chars, so 512 passes and 513 is rejected. Some emoji take two
            // chars each.
            message.length > 512 -> {
                showMessage(resString(R.string.activity_chat_initiation_message_length_exceeded_error))
            }
            else -> sendMessage(message)
        }
    }

    private fun showMessage(message: String) = showSimpleMessage(message, null)

    private fun sendMessage(message: String) {
        // execute returns a Boolean directly and is called inside the click handler on the main
        // thread. The dialog is built only after it returns.
        val messageDialog = if (sendMessageToDispatcherUseCase.execute(message)) {
            createMessageDialog(
                title = resString(R.string.alert_message),
                message = resString(R.string.complete_send_message_to_dispatcher),
                positiveButtonBlock = ::finish
            )
        } else {
            // The default positive button is used here, so the screen stays open and the user can
            // edit and send again.
            createMessageDialog(
                title = resString(R.string.alert_message),
                message = resString(R.string.error_send_message),
                positiveButtonType = DialogStyle.ButtonType.RED
            )
        }
        messageDialog.show(supportFragmentManager)
        dialog = messageDialog
    }
}
