/*
 * Shows an information screen whose content the presenter decides. The activity reads a type and
 * two optional strings from its launch intent and hands them to InfoPresenter, then renders only
 * what the presenter requests through the InfoView2 callbacks. Each show method fills one view of
 * the binding and makes it visible. Several methods share the same text view, so the last call for
 * that view decides what it shows. The presenter holds the view from onCreate to onDestroy and the
 * router from onStart to onStop, and the single button forwards its clicks back to the presenter.
 */
package ua.com.evrivel.uklondriver.features.info

import android.os.Build
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.dialog.BaseActivity
import app.common.TextSpanFormatter
import databinding.InfoBinding
import app.dialog3.OrderChangesListener
import locale.getStringSafe
import app.ui3.Launcher
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R
import passkey.setPaddingDp as applyPaddingDp
import passkey.setBackgroundColorRes
import passkey.setImageRes
import passkey.setPaddingDp
import passkey.setVisible

class InfoActivity : BaseActivity(), InfoView2, OrderChangesListener {
    /**
     * Resolved through Kodein by type when first used.
     */
    private val presenter: InfoPresenter by instance()
    /**
     * Lazy so that layoutInflater is only used once the activity exists; the first access is
     * setContentView in onCreate.
     */
    private val binding: InfoBinding by lazy { InfoBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The view is attached before setInfo, so the presenter can already call back into this
        // activity while it handles the extras.
        presenter.attachView(this)
        // info1 and info2 are null when their extras are absent; infoType is null when the extra
        // is missing or is not an InfoType.
        presenter.setInfo(
            infoType = getTypeExtra(),
            info1 = intent.getStringExtra(EXTRA_INFO1),
            info2 = intent.getStringExtra(EXTRA_INFO2)
        )

        // Clicks are only forwarded here; whether the button can be seen is controlled by
        // showButton.
        binding.infoButton.setOnClickListener { presenter.onInfoButtonClicked() }
    }

    override fun onDestroy() {
        // Detached before super.onDestroy, mirroring the attach in onCreate, so the presenter no
        // longer holds this activity once it is destroyed.
        presenter.detachView(this)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The router is held only between onStart and onStop, a shorter span than the view
        // binding, which lasts from onCreate to onDestroy.
        presenter.attachRouter(this)
    }

    override fun onStop() {
        presenter.detachRouter(this)
        super.onStop()
    }

    override fun showButton() {
        binding.infoButton.setVisible()
    }

    override fun showIconAndMessage(
        @DrawableRes iconRes: Int,
        @StringRes messageRes: Int,
    ) {
        // primaryText is also written by showInfoPanel3 and showSpannedInfo; whichever of them
        // runs last sets its text.
        binding.topImage.apply {
            setImageRes(iconRes)
            setVisible()
        }

        binding.primaryText.apply {
            text = getStringSafe(messageRes)
            setVisible()
        }
    }

    override fun showIconWithHeading(
        @DrawableRes iconRes: Int,
        @StringRes headingRes: Int,
    ) {
        binding.leftImage.apply {
            setImageRes(iconRes)
            setVisible()
        }
        // messageText is shared with showInfoPanel1, showPrefixedFormatted and
        // showHighlightedText.
        binding.messageText.apply {
            text = getStringSafe(headingRes)
            setVisible()
        }
    }

    override fun showIconWithDetail(
        @DrawableRes iconRes: Int,
        @StringRes textRes: Int,
    ) {
        binding.rightImage.apply {
            setImageRes(iconRes)
            setVisible()
        }
        // secondaryText is shared with showInfoPanel2 and showPrefixedValue.
        binding.secondaryText.apply {
            text = getStringSafe(textRes)
            setVisible()
        }
    }

    override fun showInfoPanel1(
        prefix: String,
        @StringRes valueStyleRes: Int,
        @ColorRes prefixColorRes: Int,
    ) {
        binding.messageText.apply {
            text = TextSpanFormatter.buildPrefixedText(this@InfoActivity, prefix, valueStyleRes, prefixColorRes)
            setPaddingDp(16, 4, 16)
            setVisible()
        }
    }

    override fun showInfoPanel2(
        prefix: String,
        @StringRes valueStyleRes: Int,
        @ColorRes prefixColorRes: Int,
    ) {
        binding.secondaryText.apply {
            text = TextSpanFormatter.buildPrefixedText(this@InfoActivity, prefix, valueStyleRes, prefixColorRes)
            setPaddingDp(16, null, 16, null)
            setVisible()
        }
    }

    override fun showInfoPanel3(
        prefix: String,
        @StringRes valueStyleRes: Int,
        @ColorRes prefixColorRes: Int,
    ) {
        binding.primaryText.apply {
            text = TextSpanFormatter.buildPrefixedText(this@InfoActivity, prefix, valueStyleRes, prefixColorRes)
            setPaddingDp(16, null, 16, null)
            setVisible()
        }
    }

    override fun showPrefixedValue(
        prefix: String,
        value: String,
        @ColorRes prefixColorRes: Int,
    ) {
        // The template is filled with the driver ID label, the caller's value and a space
        // separator from the core resources. The whole result, not just the value, is then passed
        // to buildPrefixedValue with the prefix.
        val full = getString(
            R.string.template_prefix_value,
            getStringSafe(R.string.info_driver_id_label),
            value,
            getStringSafe(app.core.R.string.format_space)
        )
        binding.secondaryText.apply {
            text = TextSpanFormatter.buildPrefixedValue(this@InfoActivity, prefix, full, prefixColorRes)
            setPaddingDp(16, null, 16, null)
            setVisible()
        }
    }

    override fun showPrefixedFormatted(
        prefix: String,
        @StringRes labelStyleRes: Int,
        value: String,
        @ColorRes prefixColorRes: Int,
    ) {
        // Filled with the caller's label resource, the value and a colon-and-space separator, in
        // the order the template places them.
        val full = getString(
            R.string.template_labeled_value_double,
            getStringSafe(labelStyleRes),
            value,
            getStringSafe(app.core.R.string.format_colon_space),
        )
        binding.messageText.apply {
            text = TextSpanFormatter.buildPrefixedValue(this@InfoActivity, prefix, full, prefixColorRes)
            setPaddingDp(16, null, 16, null)
            setVisible()
        }
    }

    override fun showSpannedInfo(
        prefix: String,
        @ColorRes prefixColorRes: Int,
    ) {
        // Built only from fixed resources, the car name label and a space separator; the prefix is
        // the only caller data that reaches this text.
        val personName = getString(
            R.string.template_name_rating_car,
            getStringSafe(R.string.info_car_name_label),
            getStringSafe(app.core.R.string.format_space)
        )
        binding.primaryText.apply {
            text = TextSpanFormatter.buildPrefixedValue(this@InfoActivity, prefix, personName, prefixColorRes)
            setPaddingDp(16, null, 16, null)
            setVisible()
        }
    }

    override fun showHighlightedText(
        @StringRes messageRes: Int,
    ) {
        binding.messageText.apply {
            // Unlike the other writers of messageText, this one also sets an orange background.
            // Nothing in this class resets that background, so later writes to messageText keep
            // it.
            text = getStringSafe(messageRes)
            setPaddingDp(0, 4, 0)
            applyPaddingDp(
                12,
                12,
                16,
                16
            )
            setBackgroundColorRes(R.color.highlight_orange)
            setVisible()
        }
    }

    override fun showFooter(@StringRes footnoteRes: Int) {
        binding.footerText.apply {
            text = getStringSafe(footnoteRes)
            setVisible()
        }
    }

    override fun showMessage(url: String) {
        // The url is opened through Launcher rather than shown in a view of this screen.
        Launcher.openUrl(this, url)
    }

    override fun close() {
        // finish() leads to onStop and onDestroy, which detach the router and then the view from
        // the presenter.
        finish()
    }

    override fun showImageAndText(imageRes: Int, textRes: Int) {
        binding.headerImage.apply {
            setImageRes(imageRes)
            setVisible()
        }

        binding.headerText.apply {
            text = getStringSafe(textRes)
            setVisible()
        }
    }

    override fun setupToolbar(
        @StringRes titleRes: Int,
        isStreetHail: Boolean,
    ) {
        // Street-hail mode uses ic_action_go_back with primary_blue; otherwise the toolbar uses
        // ic_checkup_go_back with whiteText, the mode the interface defaults to.
        val goBackRes = if (isStreetHail) R.drawable.ic_action_go_back else R.drawable.ic_checkup_go_back
        val color = if (isStreetHail) R.color.primary_blue else R.color.whiteText
        initToolbar(binding.toolbar, getStringSafe(titleRes), color)
        // Null-safe call: if there is no action bar after initToolbar, the back icon is skipped
        // without error.
        supportActionBar?.setHomeAsUpIndicator(goBackRes)
    }

    private fun getTypeExtra(): InfoPresenter.InfoType? {
        // On API 33 and above, the typed overload returns null for a missing or mismatched extra.
        // Below that, the deprecated untyped call with a safe cast gives the same null result.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(INFO_TYPE_FLAG_EXTRA, InfoPresenter.InfoType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(INFO_TYPE_FLAG_EXTRA) as? InfoPresenter.InfoType
        }
    }

    companion object {
        /**
         * Keys for the launch-intent extras read in onCreate and getTypeExtra.
         */
        private const val INFO_TYPE_FLAG_EXTRA = "info_type_flag_extra"
        private const val EXTRA_INFO1 = "value_1_extra"
        private const val EXTRA_INFO2 = "value_2_extra"
    }
}
