/*
 * Builds a debug settings screen: it inflates SettingsBinding, fills two numeric fields from the
 * AppSession counters and presets one switch from SettingsStore, then wires buttons, switches and
 * a label to handlers. Through Launcher, the handlers open the debug logs and environment-URL
 * screens. They also force a crash, write the two counters back to AppSession, and offer an
 * ExperimentVariant picker dialog. The switch handlers do their work in launches on activityScope.
 * setUiByDataFromLocalStorage is started before any listener is attached.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import app.dialog.BaseActivity
import bh.e_2
import binding.SettingsBinding
import app.ui.dialog.AlertDialogFactory
import app.domain.ExperimentVariant
import firebase.FirebaseCase
import gh.d_2
import gh.o_2
import gh.r_2
import app.settings.SettingsStore
import locale.getStringSafe
import app.ui3.Launcher
import app.util.AppSession
import app.theme2.ActivityTransitions
import ua.com.evrivel.uklondriver.R
import kotlinx.coroutines.launch

class DebugMenuActivity : BaseActivity() {
    /**
     * Delegated through e_2.a with this activity and a key built from an instance of the private
     * DebugMenuPresenterToken class declared at the bottom of this class.
     */
    internal val firebaseCase: FirebaseCase by e_2.a(
        this,
        d_2(r_2.d(DebugMenuPresenterToken().a()), FirebaseCase::class.java),
        null
    )

    /**
     * Delegated the same way, with a key from DebugViewModelType. setUiByDataFromLocalStorage
     * reads isWelcomeSeen() from it to preset toggle10.
     */
    internal val localDataProvider: SettingsStore by e_2.a(
        this,
        d_2(r_2.d(DebugViewModelType().a()), SettingsStore::class.java),
        null
    )

    /**
     * Backs isConnectionMonitorEnabled. This private var is never assigned in this class, so the
     * base class always reads false.
     */
    private var isUiFlagSet = false
    /**
     * Backs isLogoutSkipped, which therefore always reports true for this screen.
     */
    private val isSecondaryEnabled = true

    /**
     * Inflated on first access. setContentView in onCreate is that first access, so every later
     * binding use shares the same view tree.
     */
    private val binding by lazy { SettingsBinding.inflate(layoutInflater) }

    /**
     * Reports the tapped row's index, not its text, so the caller must index into the same list it
     * passed in.
     */
    private fun showEnvironmentDialog(
        title: String,
        environments: List<String>,
        onItemClick: (Int) -> Unit
    ) {
        val builder = AlertDialogFactory.createBuilder(this).apply {
            setTitle(title)
            setItems(environments.toTypedArray()) { dialog, which ->
                onItemClick(which)
            }
        }
        builder.create().show()
    }

    /**
     * The first argument becomes AppSession.launchCount and the second becomes sessionCount.
     * onHistoryClick passes firstInput first, which matches how onCreate fills the fields.
     */
    private fun saveTokenLifetime(sessionsCountInput: String, launchesCountInput: String) {
        val config = AppSession
        // Empty, non-numeric or out-of-range input parses to null and nothing is saved.
        // Neither counter is written unless both fields parse.
        val launchCount = sessionsCountInput.toIntOrNull()
        val sessionCount = launchesCountInput.toIntOrNull()
        // For example, "12" and "3" store 12 and 3, and "-4" parses and is saved as -4.
        // "3000000000" or " 5" fail toIntOrNull, so only the error toast appears.
        if (launchCount == null || sessionCount == null) {
            showShortToast("Token lifetime values must be whole numbers")
            return
        }
        config.launchCount = launchCount
        config.sessionCount = sessionCount
        showShortToast("Token lifetime values were successfully saved")
    }

    /**
     * Labels come from ExperimentVariant.entries in declaration order, so the dialog index maps
     * straight back. Tapping the third row gives which = 2 and entries[2].
     */
    private fun showEnvironmentPicker() {
        showEnvironmentDialog(
            title = getString(R.string.environment),
            environments = ExperimentVariant.entries.map { it.label }
        ) { which ->
            val env = ExperimentVariant.entries[which]
            // activityScope is nullable. When it is null, the safe call skips the launch entirely,
            // and the same holds for every launch in this class.
            activityScope?.launch {  }
        }
    }

    /**
     * Wired to secondaryButton in onCreate. Nothing catches the exception here, so it leaves the
     * click callback.
     */
    private fun onCrashClick(view: View) {
        // Deliberately throws an ArithmeticException
        @Suppress("DIVISION_BY_ZERO")
        val crash = 1 / 0
    }

    /**
     * Wired to thirdButton in onCreate.
     */
    private fun onFuelClick(view: View) {
        Launcher.startDebugLogsActivity(this)
    }

    /**
     * Wired to actionButton in onCreate.
     */
    private fun onCreateOrderClick(view: View) {
        Launcher.startEnvironmentUrlActivity(this)
    }

    /**
     * Each switch handler receives the switch and its new checked state and starts a coroutine on
     * activityScope. The pairing of toggleN views to handlers is set only in onCreate.
     */
    private fun onShowCyclisterProductsSwitched(button: CompoundButton, checked: Boolean) {
        activityScope?.launch {  }
    }

    private fun onShowBikeProductsSwitched(button: CompoundButton, checked: Boolean) {
        activityScope?.launch {  }
    }

    private fun onOurCarProductsSwitched(compoundButton: CompoundButton, value: Boolean) {
        activityScope?.launch {  }
    }

    private fun onMuscleProductsSwitched(compoundButton: CompoundButton, value: Boolean) {
        activityScope?.launch {  }
    }

    private fun onVantazhProductsSwitched(compoundButton: CompoundButton, value: Boolean) {
        activityScope?.launch {  }
    }

    private fun onVodiyProductsSwitched(compoundButton: CompoundButton, value: Boolean) {
        activityScope?.launch {  }
    }

    private fun onStLightProductsSwitched(compoundButton: CompoundButton, value: Boolean) {
        activityScope?.launch {  }
    }

    private fun onStProductsSwitched(compoundButton: CompoundButton, value: Boolean) {
        activityScope?.launch {  }
    }

    private fun onToggle9Changed(button: CompoundButton, checked: Boolean) {
        activityScope?.launch {  }
    }

    /**
     * Wired to resetButton. Both fields are read at click time, so a blank field reaches
     * saveTokenLifetime and fails its parsing there.
     */
    private fun onHistoryClick(view: View) {
        val countStr = binding.firstInput.text.toString()
        val countOrdersStr = binding.secondInput.text.toString()
        saveTokenLifetime(countStr, countOrdersStr)
    }

    private fun onBusinessProductsSwitched(button: CompoundButton, checked: Boolean) {
        activityScope?.launch {  }
    }

    private fun onBusinessStProductsSwitched(button: CompoundButton, checked: Boolean) {
        activityScope?.launch {  }
    }

    private fun onBoxBuyProductsSwitched(button: CompoundButton, checked: Boolean) {
        activityScope?.launch {  }
    }

    private fun onBoxSellProductsSwitched(button: CompoundButton, checked: Boolean) {
        activityScope?.launch {  }
    }

    private fun onEvacuationProductsSwitched(button: CompoundButton, checked: Boolean) {
        activityScope?.launch {  }
    }

    private fun onEvacuationDpsProductsSwitched(button: CompoundButton, checked: Boolean) {
        activityScope?.launch {  }
    }

    private fun onToggle1Changed(button: CompoundButton, checked: Boolean) {
        activityScope?.launch {  }
    }

    private fun onToggle6Changed(button: CompoundButton, checked: Boolean) {
        activityScope?.launch {  }
    }

    private fun onToggle5Changed(button: CompoundButton, checked: Boolean) {
        activityScope?.launch {  }
    }

    private fun onToggle16Changed(button: CompoundButton, checked: Boolean) {
        activityScope?.launch {  }
    }

    private fun onToggle11Changed(button: CompoundButton, checked: Boolean) {
        activityScope?.launch {  }
    }

    /**
     * Wired to the label view in onCreate.
     */
    private fun onActionClick(view: View) {
        showEnvironmentPicker()
    }

    /**
     * Wired to saveButton in onCreate.
     */
    private fun onResetClick(view: View) {
        activityScope?.launch {  }
    }

    /**
     * super.finish() runs first and the close transition follows, so every exit through finish()
     * applies that transition.
     */
    override fun finish() {
        super.finish()
        ActivityTransitions.applyCloseTransition(this)
    }

    override val isLogoutSkipped: Boolean get() = isSecondaryEnabled

    override val isConnectionMonitorEnabled: Boolean get() = isUiFlagSet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is where the lazy binding is inflated and attached as the content view. Every
        // binding access below depends on it running first.
        setContentView(binding.root)

        binding.apply {
            setupToolbar(toolbar, getStringSafe(R.string.debug_menu))

            // The work runs in a launched coroutine, so its toggle10 assignment may land after the
            // listeners below are attached. A changed checked state then also calls
            // onEvacuationProductsSwitched.
            setUiByDataFromLocalStorage()

            thirdButton.setOnClickListener(::onFuelClick)
            actionButton.setOnClickListener(::onCreateOrderClick)

            // Zero is treated as "not set". A stored launchCount of 5 fills firstInput with "5",
            // while 0 leaves the field empty. firstInput pairs with launchCount and secondInput
            // with sessionCount, as in saveTokenLifetime.
            val config = AppSession
            val sessionsCount = config.launchCount
            val lunchesCount = config.sessionCount
            if (sessionsCount != 0) {
                firstInput.setText(sessionsCount.toString())
            }
            if (lunchesCount != 0) {
                secondInput.setText(lunchesCount.toString())
            }

            // View names do not match their handlers: resetButton saves the counters,
            // secondaryButton crashes the app, and saveButton calls onResetClick.
            resetButton.setOnClickListener(::onHistoryClick)
            secondaryButton.setOnClickListener(::onCrashClick)

            saveButton.setOnClickListener(::onResetClick)
            // Each switch forwards its new state to exactly one handler. Toggle numbers and
            // handler names do not correspond, so check the pair here before changing either.
            toggle15.setOnCheckedChangeListener { switch, checked ->
                onOurCarProductsSwitched(
                    switch,
                    checked
                )
            }
            toggle14.setOnCheckedChangeListener { switch, checked ->
                onMuscleProductsSwitched(
                    switch,
                    checked
                )
            }
            toggle13.setOnCheckedChangeListener { switch, checked ->
                onVantazhProductsSwitched(
                    switch,
                    checked
                )
            }
            toggle4.setOnCheckedChangeListener { switch, checked ->
                onVodiyProductsSwitched(
                    switch,
                    checked
                )
            }
            toggle12.setOnCheckedChangeListener { switch, checked ->
                onStLightProductsSwitched(
                    switch,
                    checked
                )
            }
            toggle19.setOnCheckedChangeListener { switch, checked ->
                onShowCyclisterProductsSwitched(
                    switch,
                    checked
                )
            }
            toggle18.setOnCheckedChangeListener { switch, checked ->
                onShowBikeProductsSwitched(
                    switch,
                    checked
                )
            }
            toggle17.setOnCheckedChangeListener { switch, checked ->
                onBusinessProductsSwitched(
                    switch,
                    checked
                )
            }
            toggle7.setOnCheckedChangeListener { switch, checked ->
                onBusinessStProductsSwitched(
                    switch,
                    checked
                )
            }
            toggle3.setOnCheckedChangeListener { switch, checked ->
                onBoxBuyProductsSwitched(
                    switch,
                    checked
                )
            }
            toggle2.setOnCheckedChangeListener { switch, checked ->
                onBoxSellProductsSwitched(
                    switch,
                    checked
                )
            }
            toggle10.setOnCheckedChangeListener { switch, checked ->
                onEvacuationProductsSwitched(
                    switch,
                    checked
                )
            }
            toggle20.setOnCheckedChangeListener { switch, checked ->
                onEvacuationDpsProductsSwitched(
                    switch,
                    checked
                )
            }
            toggle8.setOnCheckedChangeListener { switch, checked ->
                onStProductsSwitched(
                    switch,
                    checked
                )
            }
            toggle9.setOnCheckedChangeListener { switch, checked ->
                onToggle9Changed(
                    switch,
                    checked
                )
            }
            toggle1.setOnCheckedChangeListener { switch, checked ->
                onToggle1Changed(
                    switch,
                    checked
                )
            }
            toggle6.setOnCheckedChangeListener { switch, checked ->
                onToggle6Changed(
                    switch,
                    checked
                )
            }

            toggle5.setOnCheckedChangeListener { switch, checked -> onToggle5Changed(switch, checked) }
            toggle16.setOnCheckedChangeListener { switch, checked -> onToggle16Changed(switch, checked) }
            toggle11.setOnCheckedChangeListener { switch, checked -> onToggle11Changed(switch, checked) }
            // Tapping the label opens the ExperimentVariant picker dialog.
            label.setOnClickListener { onActionClick(it) }
        }
    }

    /**
     * Everything runs inside one outer launch on activityScope. The nested launches are only
     * started from it, and toggle10 is the only view set here, from SettingsStore.isWelcomeSeen().
     */
    private fun setUiByDataFromLocalStorage() {
        activityScope?.launch {
            activityScope?.launch {  }
            activityScope?.launch {  }
            activityScope?.launch {  }
            activityScope?.launch {  }
            activityScope?.launch {  }
            activityScope?.launch {  }
            activityScope?.launch {  }
            activityScope?.launch {  }
            activityScope?.launch {  }
            activityScope?.launch {  }
            activityScope?.launch {  }
            binding.toggle10.isChecked = localDataProvider.isWelcomeSeen()
            activityScope?.launch {  }
            activityScope?.launch {  }
            activityScope?.launch {  }
            activityScope?.launch {  }
            activityScope?.launch {  }
            activityScope?.launch {  }
            activityScope?.launch {  }
            activityScope?.launch {  }
            activityScope?.launch {  }
        }
    }

    /**
     * An o_2 subclass parameterised by FirebaseCase. Its a() result is passed to r_2.d when the
     * firebaseCase delegate is built.
     */
    private class DebugMenuPresenterToken : o_2<FirebaseCase>() {
    }

    /**
     * An o_2 subclass parameterised by SettingsStore. Its a() result is passed to r_2.d when the
     * localDataProvider delegate is built.
     */
    private class DebugViewModelType : o_2<SettingsStore>() {
    }
}
