/*
 * Shows a searchable list of countries for picking a phone dial code, with a presenter that
 * decides what the list shows and what happens on a pick. Text typed in the search field goes to
 * `presenter.search`. The presenter answers through `showCountries`, `selectDialCode` and
 * `closeScreen`. A tapped country sends only its dial code back to the presenter. The presenter is
 * attached in `onStart` and detached in `onStop`, so it reaches this view only while the screen is
 * visible.
 */
package ua.com.evrivel.uklondriver.features.register.dialcode

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ListAdapter
import app.binding.ModuleListBinding
import app.dialog.BaseActivity
import app.locale.getStringSafe
import app.ui.inputfield.InputField
import app.ui2.hideKeyboardInActivity
import dialcode.ChooseDialCodePresenter
import dialcode.CountryAdapter
import dialcode.DialCodeView
import drarodor.InflatingModuleCellAlt
import org.kodein.di.instance
import phone2.PhoneCountry
import ua.com.evrivel.uklondriver.R

internal class ChooseDialCodeActivity : BaseActivity(),
    DialCodeView,
    InputField.TextChangedListener,
    ListAdapter.ItemClickListener<PhoneCountry> {

    private val binding by lazy { ModuleListBinding.inflate(layoutInflater) }
    private val presenter: ChooseDialCodePresenter by instance()
    private var countryAdapter = CountryAdapter(this)
    /**
     * Set on the search field in `setupInput`, so every text change starts a new search in the
     * presenter.
     */
    private val textListener = object : InputField.TextChangedListener {
        override fun onTextUpdated(text: String) {
            presenter.search(text)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        setupInput()
    }

    override fun onStart() {
        super.onStart()
        presenter.onViewAttached(this)
    }

    override fun onStop() {
        // Detached before `super.onStop()`, which undoes the attach done after `super.onStart()`.
        presenter.onViewDetached(this)
        super.onStop()
    }

    /**
     * Selection is found by ISO code in the adapter.
     */
    override fun selectDialCode(iso: String) = countryAdapter.selectByIso(iso)

    /**
     * Each call shows the content layout and replaces the adapter items. It also sets a new layout
     * manager and re-assigns the same adapter, so repeated search results reuse one adapter.
     */
    override fun showCountries(countries: List<PhoneCountry>) {
        binding.contentLayout.visibility = View.VISIBLE
        countryAdapter.setItems(countries)
        binding.recyclerView.apply {
            // Tells the RecyclerView that changes to its items do not change its own size.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@ChooseDialCodeActivity)
            adapter = countryAdapter
        }
    }

    override fun onTextUpdated(text: String) = presenter.search(text)

    override fun onItemClick(item: PhoneCountry, position: Int, view: View) {
        // Only the dial code goes to the presenter; the position and view are ignored.
        presenter.onCountrySelected(item.dialCode)
    }

    override fun closeScreen() = finish()

    private fun setupToolbar() {
        binding.toolbar.apply {
            initToolbar(this, getStringSafe(R.string.dial_code_title))
            showHomeButton()
        }
    }

    private fun setupInput() {
        binding.moduleCell.apply {
            setLeftBlock(InflatingModuleCellAlt(context))
            val inputField = InputField(context).apply {
                customEditText.hint = getStringSafe(R.string.dial_code_search_hint)
                setTextChangedListener(textListener)
                setActionType(InputField.ActionType.CLEARABLE_TEXT)
            }
            setMainBlock(inputField)
            setRightBlock(InflatingModuleCellAlt(context))
            setMainBlockGravity(Gravity.CENTER_VERTICAL)
            setMainBlockPadding()
        }
        setupTouchListener()
    }

    /**
     * Hides the keyboard on every touch of the list. Returning false leaves the event unconsumed,
     * so scrolling and item taps still work.
     */
    private fun setupTouchListener() =
        binding.recyclerView.setOnTouchListener { _, _ ->
            hideKeyboardInActivity()
            false
        }
}
