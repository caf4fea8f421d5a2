/*
 * Lets a courier type a message to the dispatcher and reports the outcome in a dialog. The send
 * button rejects empty or over-long text with an error dialog and otherwise passes it to the
 * injected use case. The use case's boolean picks a success dialog, whose positive button closes
 * the screen, or a red failure dialog. The shown dialog is kept so onPause can dismiss it.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.chats

import android.os.Bundle
import android.text.TextUtils

import androidx.core.content.res.ResourcesCompat

import ck.ResourceUtils

import fp.R

import hp.CourierChatInitiationBinding

import app.dialog.BaseActivity
import lh.DialogStyle

import org.kodein.di.instance

import th.DialogFactory
import app.dialog2.MessageDialogFragment

import vk.SendMessageToDispatcherUseCase

class CourierChatInitiationActivity : BaseActivity() {
    /**
     * Inflated on first access, which happens in setContentView during onCreate.
     */
    private val binding: CourierChatInitiationBinding by lazy {
        CourierChatInitiationBinding.inflate(layoutInflater)
    }
    private var dialog: MessageDialogFragment? = null
    private val sendMessageToDispatcherUseCase: SendMessageToDispatcherUseCase by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.toolbar.setTitleTextColor(ResourcesCompat.getColor(resources, R.color.courier_chat_toolbar_title, null))

        binding.sendButton.setOnClickListener {
            with(binding.messageInput.text.toString()) {
                when {
                    // Only zero-length text counts as empty; a message made only of spaces passes
                    // this check.
                    TextUtils.isEmpty(this) -> showError(ResourceUtils.getString(this@CourierChatInitiationActivity, R.string.courier_chat_message_empty))
                    // Length counts UTF-16 chars, so 512 passes and 513 shows the too-long error.
                    length > MESSAGE_MAX_SIZE -> showError(ResourceUtils.getString(this@CourierChatInitiationActivity, R.string.courier_chat_message_too_long))
                    else -> sendMessage(this)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the last shown dialog so it does not stay past the visible screen; the field
        // keeps its reference afterwards.
        dialog?.dismiss()
    }

    private fun showError(message: String) = showErrorDialog(message, null)

    private fun sendMessage(message: String) {
        // Called synchronously inside the click handler; its boolean alone decides which dialog
        // follows.
        val result = sendMessageToDispatcherUseCase.send(message)

        dialog = (if (result) {
            DialogFactory.create(
                ResourceUtils.getString(this, R.string.courier_chat_dialog_title),
                ResourceUtils.getString(this, R.string.courier_chat_message_sent),
                onPositiveClick = { finish() }
            )
        } else {
            DialogFactory.create(
                ResourceUtils.getString(this, R.string.courier_chat_dialog_title),
                ResourceUtils.getString(this, R.string.courier_chat_message_not_sent),
                color = DialogStyle.Color.RED
            )
        }).also { it.show(supportFragmentManager) }
    }

    private companion object {
        const val MESSAGE_MAX_SIZE = 512
    }
}
