/*
 * Shows the phone-confirmation step of partner registration and hands user actions to
 * ConfirmationCodePresenter, which replies through the ConfirmationCodeView methods below.
 * onCreate builds the toolbar, the progress bar and three TripleModuleCellView rows: a
 * description, a six-character code input and a resend button. It keeps the description text and
 * resend button so later callbacks can update them. The presenter holds this view from onStart
 * until onStop. Code edits, resend taps and submit taps all go to the presenter, whose results
 * come back as button states, countdown text, error dialogs or navigation to another screen.
 */
package ua.com.evrivel.uklondriver.features.register.confirmationcode

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R
import app.dialog.BaseActivity
import ua.com.evrivel.uklondriver.features.general.status.StatusesType
import ua.com.evrivel.uklondriver.features.register.BaseRegistrationInterface
import app.ui3.Launcher
import ua.com.evrivel.uklondriver.views.modulecell.buttons.SimpleButtonCellView
import ua.com.evrivel.uklondriver.views.modulecell.cells.TripleModuleCellView
import ua.com.evrivel.uklondriver.views.modulecell.editable.CustomEditTextView
import ua.com.evrivel.uklondriver.views.modulecell.space.MediumEmptySpaceCellView
import ua.com.evrivel.uklondriver.views.modulecell.textblocks.MainDescriptionLargeCellView

class ConfirmationCodeActivity : BaseActivity(), BaseRegistrationInterface, ConfirmationCodeView {

    companion object

    override val layoutId: Int = R.layout.activity_confirmation_code

    /**
     * Resolved lazily from the Kodein container on first use.
     */
    private val presenter: ConfirmationCodePresenter by instance()

    /**
     * Assigned in setupViews during onCreate, before the presenter gets the view in onStart;
     * reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var btnResend: Button
    private lateinit var tvConfirmCodeDescription: TextView

    /**
     * Fires on every edit, so the presenter sees partial codes as well as complete ones.
     */
    private val onSubmitCodeWasChanged = object : CustomEditTextView.TextChangedListener {
        override fun onTextChanged(text: String) {
            presenter.confirmationCodeChanged(text)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Forces the night theme for this activity whatever the system setting is, before any
        // views are built.
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES

        prepareToolbar()
        prepareProgressStatus()
        setupViews()
    }

    override fun onStart() {
        super.onStart()
        // Paired with dropView in onStop so the presenter holds the view only while the activity
        // is started.
        presenter.takeView(this)
    }

    override fun onStop() {
        presenter.dropView(this)
        super.onStop()
    }

    override fun prepareProgressStatus() {
        // Fixed value for this registration step; its scale comes from the ProgressBar's max in
        // the layout.
        findViewById<ProgressBar>(R.id.pbStatus).progress = 24
    }

    override fun prepareToolbar() {
        initToolbar(findViewById<Toolbar>(R.id.toolbar), "Реєстрація партнера")
        enableToolbarBackButton()
    }

    private fun setupViews() {

        findViewById<TripleModuleCellView>(R.id.cellMainDescription).apply {
            leftBlock = MediumEmptySpaceCellView(context)
            mainBlock = MainDescriptionLargeCellView(context).apply {
                mainTextView.text = "Підтвердіть номер телефону"
                // Saved so showConfirmCodeDescription can fill in the phone number later.
                tvConfirmCodeDescription = description
            }
            rightBlock = MediumEmptySpaceCellView(context)
        }

        findViewById<TripleModuleCellView>(R.id.cellInput).apply {
            leftBlock = MediumEmptySpaceCellView(context)
            mainBlock = CustomEditTextView(context).apply {
                customEditText.hint = "Код підтвердження"
                inputType = CustomEditTextView.CustomEditTextInputType.INPUT_CODE
                // Limits the code to six characters.
                maxInputLength = 6
                setTextChangedListener(onSubmitCodeWasChanged)
            }
            rightBlock = MediumEmptySpaceCellView(context)
        }

        findViewById<TripleModuleCellView>(R.id.cellSendAgain).apply {
            leftBlock = MediumEmptySpaceCellView(context)
            mainBlock = SimpleButtonCellView(context).apply {
                button.setOnClickListener { presenter.sendCodeRequest() }
                // Saved so the countdown and re-enable callbacks can change its state and label.
                btnResend = button
            }
            rightBlock = MediumEmptySpaceCellView(context)
        }

        // The submit button is looked up by id here and again in each enable or disable callback.
        findViewById<Button>(R.id.btnSubmit).setOnClickListener { presenter.sendConfirmationCode() }
    }

    override fun setSubmitButtonDisabled() {
        findViewById<Button>(R.id.btnSubmit).isEnabled = false
    }

    override fun setSubmitButtonEnabled() {
        findViewById<Button>(R.id.btnSubmit).isEnabled = true
    }

    override fun showConfirmCodeDescription(phone: String) {

        // The phone arrives without a leading plus, which is added here.
        val output = "Код подтверждения отправлен на номер +$phone"
        // Highlight the "+phone" part that follows the fixed prefix
        val spannable = SpannableString(output).apply {
            // Start index 37 equals the length of the fixed prefix before "+", so the span runs
            // from "+" to the end; changing the prefix text means changing this index too.
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this@ConfirmationCodeActivity, R.color.white)),
                37,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        tvConfirmCodeDescription.text = spannable
    }

    override fun showResendConfirmCodeTime(seconds: Int) {
        // Stays disabled for each countdown tick until showSendConfirmCodeAgainEnabled runs.
        btnResend.isEnabled = false
        btnResend.text = "Resend: $seconds"
    }

    override fun showSendConfirmCodeAgainEnabled() {
        btnResend.isEnabled = true
        btnResend.text = "Відправити ще раз"
    }

    override fun showServerError() {
        showSimpleMessage(
            "Під час завантаження виникла помилка",
            "Помилка"
        )
    }

    override fun showAccountNotUnique() {
        // finish() removes this screen, so Back from the launched screen skips the code entry.
        Launcher.startPhoneNotUniqueActivity(this, StatusesType.PHONE_NOT_UNIQUE)
        finish()
    }

    override fun showInvalidSubmitCodeError() {
        showSimpleMessage(
            "Invalid code",
            "Помилка"
        )
    }

    override fun showDorleNexError() {
        showSimpleMessage(
            "Limit reached",
            "Помилка"
        )
    }

    override fun goToCreateAccount() {
        // Finishing here likewise takes the confirmed code screen out of the back stack.
        Launcher.startCreateAccountActivity(this@ConfirmationCodeActivity)
        finish()
    }
}
