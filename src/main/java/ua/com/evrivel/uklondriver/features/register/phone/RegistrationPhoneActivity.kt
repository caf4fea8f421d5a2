/*
 * Phone-number step of partner registration: the screen forwards user input to an injected
 * presenter and applies the presenter's display and navigation commands to its widgets. Typed
 * digits reach the presenter through the phone view's listener, and taps on the city and submit
 * buttons go to presenter methods. The presenter is attached with takeView in onStart and detached
 * with dropView in onStop. Both the system back key and the toolbar home arrow clear the temporary
 * registration data through the presenter before leaving. Each display method looks up its widget
 * by id on every call instead of caching it.
 */
package ua.com.evrivel.uklondriver.features.register.phone

import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R
import app.dialog.BaseActivity
import ua.com.evrivel.uklondriver.features.register.BaseRegistrationInterface
import app.ui3.Launcher
import ua.com.evrivel.uklondriver.views.modulecell.cells.TripleModuleCellView
import ua.com.evrivel.uklondriver.views.modulecell.editable.phone.InputPhoneNumberView
import ua.com.evrivel.uklondriver.views.modulecell.space.MediumEmptySpaceCellView
import ua.com.evrivel.uklondriver.views.modulecell.textblocks.MainDescriptionLargeCellView

class RegistrationPhoneActivity :
    BaseActivity(),
    BaseRegistrationInterface,
    RegistrationPhoneView,
    InputPhoneNumberView.PhoneNumberViewListener {
    /**
     * Resolved from the Kodein container by type through a property delegate, so it is available
     * once the activity's DI context is set up.
     */
    private val presenter by instance<RegistrationPhonePresenter>()

    override val layoutId
        get() = R.layout.activity_registration_phone

    override fun goToChooseDialCodeActivity() {
        Launcher.startChooseDialCodeActivity(this)
    }

    override fun goToChooseCity() {}

    override fun goToConfirmCode() {
        Launcher.startConfirmationCodeActivity(this)
    }

    /**
     * Clearing comes before super so the repository is emptied even though the default back
     * handling finishes the screen.
     */
    override fun onBackPressed() {
        presenter.clearTemporaryData()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces the dark theme for this activity only, whatever the system setting is.
        delegate.localNightMode =
            AppCompatDelegate.MODE_NIGHT_YES
        prepareToolbar()
        prepareProgressStatus()
        initViews()
    }

    /**
     * The toolbar home arrow is routed through onBackPressed so it also clears temporary data.
     * Every item returns true, so all menu selections count as consumed here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    /**
     * Receives the number without its dial code; the presenter strips spaces and recomputes the
     * submit button state.
     */
    override fun onPhoneNumberChanged(phoneWithoutDial: String) {
        presenter.phoneWasChanged(phoneWithoutDial)
    }

    override fun onStart() {
        super.onStart()
        // Attaching here makes the presenter fill in the city, dial code and button state each
        // time the screen becomes visible.
        presenter.takeView(this)
    }

    override fun onStop() {
        // Detached before super.onStop so the presenter stops issuing view calls while the screen
        // is hidden.
        presenter.dropView(this)
        super.onStop()
    }

    override fun prepareProgressStatus() {
        val pbStatus = findViewById<ProgressBar>(R.id.pbStatus)
        pbStatus.progress = 12
    }

    override fun prepareToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        initToolbar(toolbar, "Реєстрація партнера")
        // Enabling the back arrow is what makes android.R.id.home events reach
        // onOptionsItemSelected.
        enableToolbarBackButton()
    }

    override fun setChooseCityName(cityName: String) {
        val btnChooseCity = findViewById<Button>(R.id.btnChooseCity)
        btnChooseCity.text = cityName
    }

    override fun setSubmitButtonDisabled() {
        val btnSubmit = findViewById<Button>(R.id.btnSubmit)
        btnSubmit.isEnabled = false
    }

    override fun setSubmitButtonEnabled() {
        val btnSubmit = findViewById<Button>(R.id.btnSubmit)
        btnSubmit.isEnabled = true
    }

    override fun showDialCode(dialCode: String) {
        val phoneNumberView = findViewById<InputPhoneNumberView>(R.id.phoneNumberView)
        phoneNumberView.dialCode = dialCode
    }

    override fun showInvalidPhoneError() {
        showSimpleMessage("Під час завантаження виникла помилка", "Помилка")
    }

    override fun showServerError() {
        showSimpleMessage("Під час завантаження виникла помилка", "Помилка")
    }

    /**
     * Shown when the send-code request fails with DorleNexException.
     */
    override fun showDorleNexError() {
        showSimpleMessage("Limit reached", "Помилка")
    }

    private fun initViews() {
        val btnChooseCity = findViewById<Button>(R.id.btnChooseCity)
        btnChooseCity.setOnClickListener {
            // The city button calls the presenter's loadCities.
            presenter.loadCities()
        }

        val btnSubmit = findViewById<Button>(R.id.btnSubmit)
        btnSubmit.setOnClickListener {
            presenter.onSubmitClick()
        }

        val phoneNumberView = findViewById<InputPhoneNumberView>(R.id.phoneNumberView)
        // The activity itself listens for number edits.
        phoneNumberView.listener = this

        // The description cell is built in code as three blocks, with empty spacers left and right
        // of the main text block.
        val mainDescriptionCell = findViewById<TripleModuleCellView>(R.id.cellMainDescription)
        mainDescriptionCell.leftBlock = MediumEmptySpaceCellView(context = mainDescriptionCell.context)
        mainDescriptionCell.mainBlock = MainDescriptionLargeCellView(context = mainDescriptionCell.context).apply {
            mainTextView.text = "Введите номер телефона"
            description.text = "Мы отправим СМС чтобы подтвердить его"
        }
        mainDescriptionCell.rightBlock = MediumEmptySpaceCellView(context = mainDescriptionCell.context)
    }

    companion object
}
