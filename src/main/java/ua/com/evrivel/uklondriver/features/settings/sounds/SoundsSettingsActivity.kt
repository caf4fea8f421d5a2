/*
 * Shows a settings screen of six notification rows (broken connection, mandatory order, taken
 * order, order cancellation, new order and new message), each showing whether vibration and sound
 * are on. onCreate builds every row once through setupCells and keeps each row's two-icon block in
 * a lateinit field. Row taps go straight to the presenter, and the SoundsView overrides (the set*
 * methods and showSoundParams) redraw icons or open a per-sound bottom sheet. The presenter is
 * attached in onStart and detached in onStop, and the set* methods depend on setupCells having
 * already run, since they write to the lateinit fields.
 */
package ua.com.evrivel.uklondriver.features.settings.sounds

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.domain.contract.NotificationSound
import app.dialog.BaseActivity
import ua.com.evrivel.uklondriver.features.settings.sounds.bottomsheet.SoundsBottomDialogFragment
import ua.com.evrivel.uklondriver.utils.locale.getStringL
import ua.com.evrivel.uklondriver.utils.ui.cell.getCellRootView
import ua.com.evrivel.uklondriver.views.modulecell.cells.TripleModuleCellView
import ua.com.evrivel.uklondriver.views.modulecell.icon.TwoIconsCellView
import ua.com.evrivel.uklondriver.views.modulecell.space.MediumEmptySpaceCellView
import ua.com.evrivel.uklondriver.views.modulecell.textblocks.MainCellView

class SoundsSettingsActivity : BaseActivity(),
    SoundsView,
    SoundsBottomDialogFragment.OnSoundsCallback {

    /**
     * Resolved lazily from the Kodein container on first use, so the same presenter instance
     * handles every click and every attach and detach call for this activity.
     */
    private val presenter: SoundsSettingsPresenter by instance()

    override val layoutId = R.layout.activity_sounds_settings

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must come first because BaseActivity presumably inflates layoutId there,
        // and the findViewById calls below need that layout in place.
        super.onCreate(savedInstanceState)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        initToolbar(toolbar,
            getStringL(R.string.sounds_settings_title))
        setupCells()

    }

    override fun onPause() {
        // Any open sound sheet is closed when the screen pauses, so leaving and returning never
        // shows a stale sheet over rows the presenter may redraw.
        soundsDialog?.dismiss()
        super.onPause()
    }

    /**
     * Called by the bottom sheet through OnSoundsCallback. It closes the sheet first and then
     * tells the presenter, which can push fresh values back through the set* methods.
     */
    override fun onSoundChanged() {
        soundsDialog?.dismiss()
        presenter.someSoundWasChanged()
    }

    override fun onStart() {
        super.onStart()
        // attachView and detachView are paired in onStart and onStop, so presenter calls into the
        // view can only arrive while the activity is visible.
        presenter.attachView(this)
    }

    override fun onStop() {
        presenter.detachView(this)
        super.onStop()
    }

    /**
     * Holds the sheet most recently opened by showSoundParams, or null if none has been opened
     * yet. Dismissing the sheet does not clear this field.
     */
    private var soundsDialog: SoundsBottomDialogFragment? = null

    /**
     * Every set* method follows one pattern. Resource 0 clears the left image, while the right
     * image is always either the on or the off icon. For example, (false, true) leaves the left
     * icon empty and shows ic_sound_on on the right.
     */
    override fun setCancellationOrder(isVibrationOn: Boolean, isSoundOn: Boolean) {
        cvCancellationOrder.apply {
            leftImageView.setImageResource(if (isVibrationOn) R.drawable.ic_vibration else 0)
            rightImageView.setImageResource(if (isSoundOn) R.drawable.ic_sound_on else R.drawable.ic_sound_off)
        }
    }

    /**
     * Right-hand icon blocks, assigned in setupCells. Reading any of them before onCreate has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var cvCancellationOrder: TwoIconsCellView
    private lateinit var cvNewOrder: TwoIconsCellView
    private lateinit var cvNewMessage: TwoIconsCellView
    private lateinit var cvBrokenConnection: TwoIconsCellView
    private lateinit var cvAcceptanceOrder: TwoIconsCellView
    private lateinit var cvMandatoryOrder: TwoIconsCellView

    override fun setMandatoryOrder(isVibrationOn: Boolean, isSoundOn: Boolean) {
        cvMandatoryOrder.apply {
            leftImageView.setImageResource(if (isVibrationOn) R.drawable.ic_vibration else 0)
            rightImageView.setImageResource(if (isSoundOn) R.drawable.ic_sound_on else R.drawable.ic_sound_off)
        }
    }

    override fun setNewMessage(isVibrationOn: Boolean, isSoundOn: Boolean) {
        cvNewMessage.apply {
            leftImageView.setImageResource(if (isVibrationOn) R.drawable.ic_vibration else 0)
            rightImageView.setImageResource(if (isSoundOn) R.drawable.ic_sound_on else R.drawable.ic_sound_off)
        }
    }

    override fun setNewOrder(isVibrationOn: Boolean, isSoundOn: Boolean) {
        cvNewOrder.apply {
            leftImageView.setImageResource(if (isVibrationOn) R.drawable.ic_vibration else 0)
            rightImageView.setImageResource(if (isSoundOn) R.drawable.ic_sound_on else R.drawable.ic_sound_off)
        }
    }

    /**
     * The names do not line up: setReconnect drives the broken-connection row
     * (clBrokenConnection).
     */
    override fun setReconnect(isVibrationOn: Boolean, isSoundOn: Boolean) {
        cvBrokenConnection.apply {
            leftImageView.setImageResource(if (isVibrationOn) R.drawable.ic_vibration else 0)
            rightImageView.setImageResource(if (isSoundOn) R.drawable.ic_sound_on else R.drawable.ic_sound_off)
        }
    }

    /**
     * setTakenOrder drives the acceptance row (clAcceptanceOrder).
     */
    override fun setTakenOrder(isVibrationOn: Boolean, isSoundOn: Boolean) {
        cvAcceptanceOrder.apply {
            leftImageView.setImageResource(if (isVibrationOn) R.drawable.ic_vibration else 0)
            rightImageView.setImageResource(if (isSoundOn) R.drawable.ic_sound_on else R.drawable.ic_sound_off)
        }
    }

    override fun showSoundParams(notificationSound: NotificationSound) {
        // The previous sheet is dismissed before a new one is built, so this activity never stacks
        // two sheets. The listener is set before show so that onSoundChanged can reach this
        // activity.
        soundsDialog?.dismiss()
        soundsDialog = SoundsBottomDialogFragment(notificationSound)
        soundsDialog?.apply {
            this.listener = this@SoundsSettingsActivity
            show(supportFragmentManager, null)
        }
    }

    /**
     * Each row gets an empty spacer on the left, a localized title in the middle and a tinted
     * two-icon block on the right. It then gets a divider and a ripple, and its root view gets a
     * click handler. The right block is saved to its field before it is assigned to rightBlock, so
     * the set* methods can update it later.
     */
    private fun setupCells() {

        findViewById<TripleModuleCellView>(R.id.clBrokenConnection).apply {
            leftBlock = MediumEmptySpaceCellView(context)
            mainBlock = MainCellView(context).apply {
                this.mainTextView.text = getStringL(R.string.sounds_settings_connection_broken)
            }
            cvBrokenConnection = TwoIconsCellView(context).apply {
                // Both icons are tinted with the same template colour, so the vibration and sound
                // drawables share one colour whatever their own fill is.
                leftImageView.setColorFilter(ContextCompat.getColor(context,R.color.colorIconsTemplate))
                rightImageView.setColorFilter(ContextCompat.getColor(context,R.color.colorIconsTemplate))
            }
            rightBlock = cvBrokenConnection
            setDividerMediumBottom()
            setRipple()
        }.getCellRootView().setOnClickListener(::onReconnectClick)

        findViewById<TripleModuleCellView>(R.id.clMandatoryOrder).apply {
            leftBlock = MediumEmptySpaceCellView(context)
            mainBlock = MainCellView(context).apply {
                this.mainTextView.text = getStringL(R.string.sounds_settings_mandatory_order)
            }
            cvMandatoryOrder = TwoIconsCellView(context).apply {
                leftImageView.setColorFilter(ContextCompat.getColor(context,R.color.colorIconsTemplate))
                rightImageView.setColorFilter(ContextCompat.getColor(context,R.color.colorIconsTemplate))
            }
            rightBlock = cvMandatoryOrder
            setDividerMediumBottom()
            setRipple()
        }.getCellRootView().setOnClickListener(::onMandatoryClick)


        findViewById<TripleModuleCellView>(R.id.clAcceptanceOrder).apply {
            leftBlock = MediumEmptySpaceCellView(context)
            mainBlock = MainCellView(context).apply {
                this.mainTextView.text = getStringL(R.string.sounds_settings_take_order)
            }
            cvAcceptanceOrder = TwoIconsCellView(context).apply {
                leftImageView.setColorFilter(ContextCompat.getColor(context,R.color.colorIconsTemplate))
                rightImageView.setColorFilter(ContextCompat.getColor(context,R.color.colorIconsTemplate))
            }
            rightBlock = cvAcceptanceOrder
            setDividerMediumBottom()
            setRipple()
        }.getCellRootView().setOnClickListener(::onTakenOrderClick)

        findViewById<TripleModuleCellView>(R.id.clCancellationOrder).apply {
            leftBlock = MediumEmptySpaceCellView(context)
            mainBlock = MainCellView(context).apply {
                this.mainTextView.text = getStringL(R.string.sounds_settings_order_cancellation)
            }
            cvCancellationOrder = TwoIconsCellView(context).apply {
                leftImageView.setColorFilter(ContextCompat.getColor(context,R.color.colorIconsTemplate))
                rightImageView.setColorFilter(ContextCompat.getColor(context,R.color.colorIconsTemplate))
            }
            rightBlock = cvCancellationOrder
            setDividerMediumBottom()
            setRipple()
        }.getCellRootView().setOnClickListener(::onCancellationOrderClick)

        findViewById<TripleModuleCellView>(R.id.clNewOrder).apply {
            leftBlock = MediumEmptySpaceCellView(context)
            mainBlock = MainCellView(context).apply {
                this.mainTextView.text = getStringL(R.string.sounds_settings_new_order)
            }
            cvNewOrder = TwoIconsCellView(context).apply {
                leftImageView.setColorFilter(ContextCompat.getColor(context,R.color.colorIconsTemplate))
                rightImageView.setColorFilter(ContextCompat.getColor(context,R.color.colorIconsTemplate))
            }
            rightBlock = cvNewOrder
            setDividerMediumBottom()
            setRipple()
        }.getCellRootView().setOnClickListener(::onNewOrderClick)

        findViewById<TripleModuleCellView>(R.id.clNewMessage).apply {
            leftBlock = MediumEmptySpaceCellView(context)
            mainBlock = MainCellView(context).apply {
                this.mainTextView.text = getStringL(R.string.sounds_settings_new_message)
            }
            cvNewMessage = TwoIconsCellView(context).apply {
                leftImageView.setColorFilter(ContextCompat.getColor(context,R.color.colorIconsTemplate))
                rightImageView.setColorFilter(ContextCompat.getColor(context,R.color.colorIconsTemplate))
            }
            rightBlock = cvNewMessage
            // This is the only row of the six that gets no setDividerMediumBottom call.
            setRipple()
        }.getCellRootView().setOnClickListener(::onNewMessageClick)
    }

    /**
     * The click handlers take a View only so they match View.OnClickListener as function
     * references. They ignore it and map each row to its own presenter call.
     */
    private fun onTakenOrderClick(view: View) {
        presenter.onTakenOrderClicked()
    }

    private fun onMandatoryClick(view: View) {
        presenter.onMandatoryClicked()
    }

    private fun onReconnectClick(view: View) {
        presenter.onReconnectClicked()
    }

    private fun onNewMessageClick(view: View) {
        presenter.onNewMessageClicked()
    }

    private fun onNewOrderClick(view: View) {
        presenter.onNewOrderClicked()
    }

    private fun onCancellationOrderClick(view: View) {
        presenter.onCancellationOrderClicked()
    }
}
