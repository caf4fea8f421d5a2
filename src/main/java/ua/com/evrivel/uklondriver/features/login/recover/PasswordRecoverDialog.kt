/*
 * Shows a dialog that collects an email or phone for password recovery. Callers set an optional
 * prefill and a listener before it is shown, because the prefill is only read when the view is
 * created. It then fills the field and puts the cursor at its end. Send shows a toast for an empty
 * field, or hands the text to the listener and dismisses.
 */
package ua.com.evrivel.uklondriver.features.login.recover

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import kotlinx.android.synthetic.main.dialog_recover_password.*
import ua.com.evrivel.uklondriver.R

class PasswordRecoverDialog : DialogFragment() {

    private var email = ""
    private var recoverListener: RecoverDialogListener? = null

    interface RecoverDialogListener {
        fun onResetUserPassword(phoneOrEmail: String)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_recover_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the default window background, stretches the dialog to full width with content
        // height, and asks for the keyboard to open with it.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }

        if (email.isNotEmpty()) {
            etEmail.setText(email)
            etEmail.setSelection(etEmail.text.length)
        }

        etEmail.requestFocus()

        ivClose.setOnClickListener { onCloseClicked() }

        btnSend.setOnClickListener { onSendClicked() }
    }

    fun setEmail(email: String) {
        this.email = email
    }

    fun setListener(listener: RecoverDialogListener) {
        recoverListener = listener
    }

    private fun onCloseClicked() {
        dismiss()
    }

    private fun onSendClicked() {
        val emailString = etEmail.text.toString()

        // Only emptiness is checked, so any non-empty text, including whitespace, goes to the
        // listener as typed. With no listener set, the text is dropped but the dialog still
        // closes.
        if (emailString.isEmpty()) {
            Toast.makeText(
                lifecycleActivity,
                R.string.password_recover_dialog_enter_valid_email,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            recoverListener?.onResetUserPassword(emailString)
            dismiss()
        }
    }

}
