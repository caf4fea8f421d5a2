/*
 * Shows a status screen whose content depends on a StatusesType passed in the launching intent.
 * onCreate reads that type once, and each onStart attaches this view to the injected
 * StatusPresenter and hands it the type. The presenter then calls back into setViewPhoneNotUnique,
 * which fills the toolbar, image, title, description and action button. onPause detaches the view
 * again. Back and the action button both leave by starting another activity through Launcher and
 * finishing this one.
 */
package ua.com.evrivel.uklondriver.features.general.status

import android.os.Bundle
import android.view.Gravity

import android.widget.Button
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat


import org.kodein.di.instance

import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.data.utils.logs.Logr
import app.dialog.BaseActivity
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView
import app.ui3.Launcher
import ua.com.evrivel.uklondriver.views.modulecell.space.MediumEmptySpaceCellView
import ua.com.evrivel.uklondriver.views.modulecell.textblocks.HeadlineCellView
import ua.com.evrivel.uklondriver.views.modulecell.textblocks.MainCellView

class StatusActivity : BaseActivity(), StatusPresenter.StatusView {

    private val presenter by instance<StatusPresenter>()

    override val layoutId = R.layout.activity_status

    /**
     * These views are looked up on every access rather than cached, so they resolve only once the
     * content view holding these ids is set.
     */
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    private val btnAction: Button get() = findViewById(R.id.btnAction)
    private val ivInfo: ImageView get() = findViewById(R.id.ivInfo)
    private val cellTitle: TripleModuleCellView get() = findViewById(R.id.cellTitle)
    private val cellDescription: TripleModuleCellView get() = findViewById(R.id.cellDescription)

    /**
     * Stays NONE when the extra is missing or not a StatusesType; the presenter then fills
     * nothing.
     */
    private var statusType: StatusesType = StatusesType.NONE

    /**
     * Back does not return to the previous screen: it opens phone registration, and finish drops
     * this activity.
     */
    override fun onBackPressed() {
        Launcher.startRegistrationPhoneActivity(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            try {
                // A missing extra gives null, and casting null or another type throws; the catch
                // turns that into a log line and keeps NONE.
                statusType = (it.getSerializableExtra(EXTRA_BUNDLE_STATUS_TYPE) as StatusesType)
            } catch (e: Exception) {
                Logr.d("StatusActivity - cannot cast Bundle to StatusesType")
            }
        }
    }

    override fun onPause() {
        // Detaches the view so presenter callbacks no longer reach it after the pause.
        presenter.dropView(this)
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        presenter.takeView(this)
        // Must follow takeView, since setStatusType calls straight into the attached view; the
        // content is rebuilt on every start.
        presenter.setStatusType(statusType)
    }

    override fun setViewPhoneNotUnique() {
        setupToolbar("Tools Registration completed")
        setInfoImage(R.drawable.ic_application_success)
        setTitleText("Tools Phone not unique")
        setDescriptionText("Test Phone not unique")
        btnAction.text = "Test Authorisation"
        btnAction.setOnClickListener { goToLoginScreen() }
    }

    private fun setInfoImage(@DrawableRes image: Int) {
        ivInfo.setImageDrawable(getDrawable(image))
    }

    private fun setupToolbar(title: String) {
        toolbar.title = title
        // The title is set before the toolbar becomes the action bar, and the up arrow is hidden.
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    private fun setTitleText(text: String) {
        // Replaces all three blocks, placing a centred headline between empty spacers, so a
        // repeated call discards the earlier blocks.
        cellTitle.apply {
            leftBlock = MediumEmptySpaceCellView(this.context)
            mainBlock = HeadlineCellView(this.context).apply {
                this.headlineTextView.apply {
                    setText(text)
                    gravity = Gravity.CENTER_HORIZONTAL
                }
            }
            rightBlock = MediumEmptySpaceCellView(this.context)
        }
    }

    private fun setDescriptionText(text: String) {
        cellDescription.apply {
            leftBlock = MediumEmptySpaceCellView(this.context)
            // Same layout as the title cell, but with main-style text in the granit colour.
            mainBlock = MainCellView(this.context).apply {
                this.mainTextView.apply {
                    setText(text)
                    setTextColor(ContextCompat.getColor(context, R.color.granit))
                    gravity = Gravity.CENTER_HORIZONTAL
                }
            }
            rightBlock = MediumEmptySpaceCellView(this.context)
        }
    }

    private fun goToLoginScreen() {
        Launcher.startFirstLoginActivity(this)
        // Finishing after the launch keeps this status screen out of the back stack.
        finish()
    }

    companion object {
        /**
         * Intent extra key; the value stored under it must be a serialized StatusesType.
         */
        const val EXTRA_BUNDLE_STATUS_TYPE = "extra_bundle_status_type"
    }
}
