/*
 * Builds the account-creation screen, where the user enters an email and a password, and passes
 * all validation and submission work to an injected presenter. setupViews fills three-part cells
 * with spacers, editable fields and a hint caption. Every text change sends both field values to
 * the presenter's checkValidData. The presenter is attached in onStart and detached in onStop, and
 * it responds through the CreateAccountView callbacks: toggling the submit button, showing error
 * dialogs or finishing the screen. A successful result from the SMS-code request submits the
 * current email and password again.
 */
package ua.com.evrivel.uklondriver.features.register.createaccount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R
import app.dialog.BaseActivity
import ua.com.evrivel.uklondriver.features.register.BaseRegistrationInterface
import ua.com.evrivel.uklondriver.views.modulecell.cells.TripleModuleCellView
import ua.com.evrivel.uklondriver.views.modulecell.editable.CustomEditTextView
import ua.com.evrivel.uklondriver.views.modulecell.icon.IconCaptionDenseCellView
import ua.com.evrivel.uklondriver.views.modulecell.space.MediumEmptySpaceCellView
import ua.com.evrivel.uklondriver.views.modulecell.textblocks.CaptionCellView
import ua.com.evrivel.uklondriver.views.modulecell.textblocks.MainDescriptionLargeCellView

class CreateAccountActivity : BaseActivity(), BaseRegistrationInterface, CreateAccountView {

  companion object {
    /**
     * Request code that onActivityResult matches. Results with any other code are ignored here.
     */
    private const val REQUEST_ENTER_SMS_CODE = 111
  }

  // UI fields
  private lateinit var etEmail: EditText
  /**
   * Both fields are assigned only in setupViews, which onCreate runs. Reading them earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var etPassword: EditText

  /**
   * Resolved lazily through Kodein on first access, so the DI container must be reachable from
   * this activity by then.
   */
  private val presenter: CreateAccountPresenter by instance()

  override val layoutId: Int = R.layout.activity_create_account

  /**
   * Only finishes this activity, so the user lands on whatever screen is below it in the back
   * stack.
   */
  override fun goToPersonalDataScreen() {
    finish()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Both conditions must hold. A cancelled result, or one for another request, leaves the form
    // unchanged and submits nothing.
    if (requestCode == REQUEST_ENTER_SMS_CODE && resultCode == Activity.RESULT_OK) {
      // Sends the text currently in the fields, not values saved when the request was made.
      presenter.submitData(
          etEmail.text.toString(),
          etPassword.text.toString()
      )
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs after super.onCreate, which the base class presumably uses to inflate layoutId. Every
    // findViewById below depends on that layout.
    prepareToolbar()
    prepareProgressStatus()
    setupViews()
  }

  override fun onStart() {
    super.onStart()
    // Paired with dropView in onStop, so presenter callbacks reach this view only while it is
    // started.
    presenter.takeView(this)
  }

  override fun onStop() {
    presenter.dropView(this)
    super.onStop()
  }

  override fun prepareProgressStatus() {
    val pbStatus = findViewById<ProgressBar>(R.id.pbStatus)
    // A fixed position on the registration progress bar, set once per onCreate.
    pbStatus.progress = 50
  }

  override fun prepareToolbar() {
    val toolbar = findViewById<Toolbar>(R.id.toolbar)
    initToolbar(toolbar, "Creating account")
    enableToolbarBackButton()
  }

  /**
   * Each toggle looks up the button again rather than keeping a reference. This works because
   * R.id.btnSubmit stays in the layout.
   */
  override fun setSubmitButtonDisabled() {
    val button = findViewById<Button>(R.id.btnSubmit)
    button.isEnabled = false
  }

  override fun setSubmitButtonEnabled() {
    val button = findViewById<Button>(R.id.btnSubmit)
    button.isEnabled = true
  }

  override fun showAuthError() {
    showSimpleMessage("TEST TEST Auth error", "Title error")
  }

  override fun showDialogPublicOffer() {
    "Чтобы продолжить, примите".let {
      it + " <a href=\"" +
          "https://partner.example/kiev/document/offerfordriver" +
          "\">" + "публичную оферту" +
          "</a>"
    }
  }

  /**
   * Each of these error callbacks sends fixed text to the inherited showSimpleMessage, with the
   * same title on all of them.
   */
  override fun showDuplicateEmailError() {
    showSimpleMessage("Duplicate email error", "Title error")
  }

  override fun showDuplicatePhoneError() {
    showSimpleMessage("Duplicate phone error", "Title error")
  }

  override fun showInvalidConfirmationCodeError() {
    showSimpleMessage("Invalid confirm code error", "Title error")
  }

  override fun showInvalidEmailError() {
    showSimpleMessage("Invalid email error", "Title error")
  }

  override fun showInvalidPhoneError() {
    showSimpleMessage("Invalid phone error", "Title error")
  }

  override fun showPasswordFormatError() {
    showSimpleMessage("Password format error", "Title error")
  }

  override fun showServerError() {
    showSimpleMessage("Common error", "Title error")
  }

  //region UI Util
  private fun setupViews() {
    val cellCreateAccountDescription =
        findViewById<TripleModuleCellView>(R.id.cellCreateAccountDescription)
    // Each cell is filled the same way: a spacer on the left and right, and the content in
    // mainBlock.
    cellCreateAccountDescription.leftBlock = MediumEmptySpaceCellView(cellCreateAccountDescription.context)
    cellCreateAccountDescription.mainBlock =
        MainDescriptionLargeCellView(cellCreateAccountDescription.context).also {
          it.mainTextView.text = "Create account"
          it.description.text = "Description ..."
        }
    cellCreateAccountDescription.rightBlock =
        MediumEmptySpaceCellView(cellCreateAccountDescription.context)

    val cellEmail = findViewById<TripleModuleCellView>(R.id.cellEmail)
    cellEmail.leftBlock = MediumEmptySpaceCellView(cellEmail.context)
    cellEmail.mainBlock = CustomEditTextView(cellEmail.context).also {
      it.inputType = CustomEditTextView.CustomEditTextInputType.INPUT_EMAIL
      it.imeOptions = CustomEditTextView.CustomEditTextImeOption.IME_NEXT_ROW
      // Keeps the inner EditText so that the listener and onActivityResult can read its text
      // later.
      etEmail = it.customEditText.also { editText ->
        editText.hint = "email"
      }
      // inputListener is a property initializer, so it already exists before onCreate, even though
      // it is declared further down.
      it.setTextChangedListener(inputListener)
    }
    cellEmail.rightBlock = MediumEmptySpaceCellView(cellEmail.context)

    //
    // passwords
    //
    val cellPassword = findViewById<TripleModuleCellView>(R.id.cellPassword)
    cellPassword.leftBlock = MediumEmptySpaceCellView(cellPassword.context)
    cellPassword.mainBlock = CustomEditTextView(cellPassword.context).also {
      it.inputType = CustomEditTextView.CustomEditTextInputType.INPUT_PASSWORD
      // Adds a show/hide toggle on top of the password input type.
      it.actionType = CustomEditTextView.CustomEditTextActionType.SHOW_HIDE_PASSWORD
      it.imeOptions = CustomEditTextView.CustomEditTextImeOption.IME_DONE
      etPassword = it.customEditText.also { editText ->
        editText.hint = "password"
      }
      it.setTextChangedListener(inputListener)
    }
    cellPassword.rightBlock = MediumEmptySpaceCellView(cellPassword.context)

    //
    // password info block
    //
    val cellPasswordInfo = findViewById<TripleModuleCellView>(R.id.cellPasswordInfo)
    // The info icon is tinted granit to match the caption next to it.
    cellPasswordInfo.leftBlock = IconCaptionDenseCellView(cellPasswordInfo.context).also {
       val imageView = it.imageView
       imageView.setColorFilter(
           ContextCompat.getColor(
               imageView.context,
               R.color.granit)
           )
       imageView.setImageResource(R.drawable.ic_info)
      // todo extensions with setImageResource with color
    }
    cellPasswordInfo.mainBlock = CaptionCellView(cellPasswordInfo.context).also {
      val tvCaption = it.caption
      tvCaption.text = "Не менее 6-ти символов, содержит" +
          " заглавную, маленькую букву и цифру"
      tvCaption.setTextColor(ContextCompat.getColor(
          tvCaption.context,
          R.color.granit)
      )
    }
    cellPasswordInfo.rightBlock = MediumEmptySpaceCellView(cellPasswordInfo.context)

    //
    // submit button
    //
    findViewById<Button>(R.id.btnSubmit).also {
      it.setOnClickListener {
        // The click carries no field values, so any data the submission needs must come from the
        // presenter's own state.
        presenter.onSubmitClicked()
      }
    }

    val email = etEmail.text.toString()
    val password = etPassword.text.toString()
    // Validates once at startup, before any typing, so the presenter can set the initial button
    // state. Both fields are normally empty at this point.
    presenter.checkValidData(email, password)

    // place the cursor at the end of the current input
    etEmail.setSelection(etEmail.text.toString().length)
    etPassword.setSelection(etPassword.text.toString().length)
  }
  //endregion

  //region Listener
  private val inputListener: CustomEditTextView.TextChangedListener =
      object : CustomEditTextView.TextChangedListener {
        // Ignores the text argument and rereads both fields, because validity depends on the email
        // and the password together.
        override fun onTextChanged(text: String) {
          val email = etEmail.text.toString()
          val password = etPassword.text.toString()

          presenter.checkValidData(email, password)
        }
      }
  //endregion


}
