package app.karma4

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.dialog2.RequestDialogFragment
import app.dialog2.createDialog
import app.animation.BubbleShowCase
import app.animation.BubbleShowCaseBuilder
import app.animation.ViewStateListener
import databinding.FragmentKarmaBinding
import org.kodein.di.instance
import app.dialog.BaseDialogFragment
import app.dialog.ColoredDialogFragment
import locale.getStringSafe
import app.karma2.KarmaSettings.RangeGroupsItem
import app.ui3.Launcher
import app.sheet.BottomSheetList
import app.ui2.ViewUtils
import passkey.viewBinding

/**
 * Acts as both the view and the router of KarmaPresenter: it attaches itself in onViewCreated and
 * detaches in onDestroyView, and in between the presenter drives the screen by calling the
 * interface methods below. Those methods switch sections on and off, fill the value rows, and open
 * bubbles, a contacts sheet or dialogs whose callbacks report back to the presenter.
 */
class KarmaFragment : BaseDialogFragment(R.layout.fragment_karma), OrderListView, VehicleNavigator {

    /**
     * Taken from the Kodein container on first use, so it is not touched before onViewCreated
     * attaches the fragment.
     */
    private val presenter: KarmaPresenter by instance()
    private val binding by viewBinding(FragmentKarmaBinding::bind)

    /**
     * Kept in a field so it can be closed from three places: before a replacement is shown, in
     * onPause, and from its own item click.
     */
    private var contactsSheet: BottomSheetList? = null
    /**
     * Replaced by hideProgress8 and released in onDestroyView, so at most one such dialog is held
     * at a time.
     */
    private var infoDialog: RequestDialogFragment? = null

    /**
     * These three bubble fields are dismissed and nulled together in hideBanner, which
     * onDestroyView also calls, so no bubble outlives the view.
     */
    private var topTooltip: BubbleShowCase? = null
    private var bottomTooltip: BubbleShowCase? = null
    private var rangeTooltip: BubbleShowCase? = null

    /**
     * Hides the main content in favour of the info view and fills all three of its parts: title,
     * description and animation. showSkeleton undoes only the visibility and leaves these texts as
     * they are.
     */
    override fun clearOrders() {
        ViewUtils.setGone(binding.mainContent)
        ViewUtils.setVisible(binding.infoView)

        with(binding.infoView) {
            setTitle(requireContext().getStringSafe(R.string.counter_empty_title))
            setDescription(requireContext().getStringSafe(R.string.counter_empty_text))
            setAnimationRes(R.raw.animation_empty_counter)
        }
    }

    /**
     * Shows the vehicle-not-selected card, whose click is wired in onViewCreated to
     * openKarmaScreen; showEmptyState hides it again.
     */
    override fun showRetry() {
        ViewUtils.setVisible(binding.infoBlock.cvVehicleNotSelected)
    }

    override fun setRefreshing(isBlocked: Boolean) {
        // The blocked overlay's visibility follows isBlocked directly, so one call either shows or
        // hides it.
        ViewUtils.setVisibilityFlag(binding.workIsBlockedLayout, isBlocked)
    }

    override fun showEmptyState() {
        ViewUtils.setGone(binding.infoBlock.cvVehicleNotSelected)
    }

    override fun hideReload() {
        // Turns the pull-to-refresh spinner on; scrollToTop is the call that turns it off.
        binding.refreshLayout.setRefreshing(true)
    }

    override fun hideSkeleton() {
        // The scroll is posted so that fourthValue.top is read after pending layout, not from a
        // view that may not be measured yet.
        binding.scrollView.post {
            binding.scrollView.smoothScrollTo(0, binding.fourthValue.top)
        }
        val builder = BubbleShowCaseBuilder(requireActivity())
            .setTitle(requireContext().getStringSafe(R.string.onboarding_loaded_title))
            .setMessage(requireContext().getStringSafe(R.string.onboarding_loaded_message))
            .setIconRes(R.drawable.uic_info_outline_24dp)
            .setSecondButtonText(requireContext().getStringSafe(R.string.dismiss))
            .setPosition(BubbleShowCase.Position.TOP)
            .setListener(object : ViewStateListener {
                // Dismissing the bubble from onDetach and then telling the presenter is the
                // pattern all three bubbles share for their main exit.
                override fun onDetach(bubbleShowCase: BubbleShowCase) {
                    bubbleShowCase.dismiss()
                    presenter.onHelpClicked()
                }

                // Each of the three bubbles reports onCloseOnboardingClicked as soon as it is
                // shown.
                override fun onShow(bubbleShowCase: BubbleShowCase) {
                    presenter.onCloseOnboardingClicked()
                }

                override fun onAttach(bubbleShowCase: BubbleShowCase) {}
                override fun onHide(bubbleShowCase: BubbleShowCase) {}
                override fun onResume(bubbleShowCase: BubbleShowCase) {}
                override fun onPause(bubbleShowCase: BubbleShowCase) {}
            })
            .attachTo(binding.fourthValue)

        // Stored so that hideBanner can dismiss it later.
        topTooltip = builder.show()
    }

    override fun scrollToTop() {
        binding.refreshLayout.setRefreshing(false)
    }

    override fun showMessages(contacts: List<String>) {
        // Any sheet still open is closed first, so repeated calls never stack two sheets.
        contactsSheet?.dismiss()
        contactsSheet = BottomSheetList(
            requireContext().getStringSafe(R.string.contacts_bottom_sheet_title),
            contacts,
            { number ->
                contactsSheet?.dismiss()
                // The lambda reads the field when the item is clicked, so it closes the sheet
                // built here and then starts a call to the chosen number.
                Launcher.callPhone(requireActivity(), number)
            }
        )
            .apply { show(this@KarmaFragment.parentFragmentManager, null) }
    }

    override fun showSkeleton() {
        ViewUtils.setVisible(binding.mainContent)
        ViewUtils.setGone(binding.infoView)
    }

    override fun onDestroyView() {
        // Detaching comes first so that presenter callbacks stop reaching this view before dialogs
        // and bubbles are torn down.
        presenter.detachView(this)
        presenter.detachRouter(this)
        infoDialog?.dismiss()
        infoDialog = null
        hideBanner()
        super.onDestroyView()
    }

    override fun onPause() {
        // Only the sheet is closed on pause; a later showMessages call builds a new one.
        contactsSheet?.dismiss()
        super.onPause()
    }

    /**
     * Differs from showTint only in turning the separator on and in revealing efficiencyGroupView
     * with the given message and colour; both put the counter into the karma_order_track format.
     */
    override fun showStatus(counter: Int, @StringRes showcaseMessage: Int, @ColorRes colorRes: Int) {
        with(binding.fourthValue) {
            setImageColor(colorRes)
            setValue(String.format(requireContext().getStringSafe(R.string.karma_order_track), counter))
            setSeparator(true)
        }
        with(binding.efficiencyGroupView) {
            setImageColor(colorRes)
            setValue(requireContext().getStringSafe(showcaseMessage))
            ViewUtils.setVisible(this)
        }
    }

    override fun showTint(counter: Int, colorRes: Int) {
        with(binding.fourthValue) {
            setImageColor(colorRes)
            setValue(String.format(requireContext().getStringSafe(R.string.karma_order_track), counter))
            setSeparator(false)
        }
        // showTint hides the efficiency row that showStatus revealed, so the two calls toggle it.
        ViewUtils.setGone(binding.efficiencyGroupView)
    }

    override fun navigateToVehicleActivity(vehicleId: Int, isNew: Boolean) {
        Launcher.startVehicleActivity(requireActivity(), vehicleId, isNew)
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the fragment comes back to the foreground; the first load also comes
        // from here, because onResume follows onViewCreated.
        presenter.loadKarma()
    }

    override fun showHeader() {
        binding.scrollView.post {
            // Scrolls to a point ViewUtils.toPixels(200) above the range block. For example, if
            // the block's top is 900 px and the conversion gives 400 px, the scroll target is y =
            // 500.
            binding.scrollView.smoothScrollTo(0, binding.rangeGroupsScope.top - ViewUtils.toPixels(200, requireContext()))
        }
        // No position is set here, unlike the top bubble, so placement is left to the builder's
        // default. onDetach maps to onOnboardingCompleteClicked and onPause maps to onLinkClicked,
        // and each first dismisses the bubble.
        rangeTooltip =
            BubbleShowCaseBuilder(requireActivity())
                .setTitle(requireContext().getStringSafe(R.string.karma_title_range))
                .setMessage(requireContext().getStringSafe(R.string.karma_content_range))
                .setIconRes(R.drawable.uic_info_outline_24dp)
                .setButtonText(requireContext().getStringSafe(R.string.karma_range_button))
                .setSecondButtonText(requireContext().getStringSafe(R.string.karma_write_sos))
                .setListener(object : ViewStateListener {
                    override fun onShow(bubbleShowCase: BubbleShowCase) {
                        presenter.onCloseOnboardingClicked()
                    }

                    override fun onAttach(bubbleShowCase: BubbleShowCase) {}
                    override fun onHide(bubbleShowCase: BubbleShowCase) {}
                    override fun onDetach(bubbleShowCase: BubbleShowCase) {
                        bubbleShowCase.dismiss()
                        presenter.onOnboardingCompleteClicked()
                    }

                    override fun onResume(bubbleShowCase: BubbleShowCase) {}
                    override fun onPause(bubbleShowCase: BubbleShowCase) {
                        bubbleShowCase.dismiss()
                        presenter.onLinkClicked()
                    }
                })
                .attachTo(binding.rangeGroupsScope)
                .show()
    }

    override fun showPreOrders(rangeGroups: List<RangeGroupsItem>) {
        ViewUtils.setVisible(binding.rangeGroupsScope)
        // showPreOrders and showOrdersList share the range block but set different captions. Only
        // this one also sets fifthValue's title.
        binding.captionText.setText(requireContext().getStringSafe(R.string.karma_title_range))

        rangeGroups.forEach {
            // The when has no else, so unknown group codes are ignored and codes missing from the
            // list leave the earlier text in place. If a code repeats, the last item wins.
            // Example: rangeFrom 10 and rangeTo 20 are put into the karma_range format.
            when (it.groupCode) {
                "FirstPriority" -> {
                    binding.fifthValue.setTitle(requireContext().getStringSafe(R.string.karma_first_level_regular_time))
                    val valueText = String.format(requireContext().getStringSafe(R.string.karma_range), it.rangeFrom, it.rangeTo)
                    binding.fifthValue.setValue(valueText)
                }
                "OffersBlocked" -> {
                    val valueText = String.format(requireContext().getStringSafe(R.string.karma_range), it.rangeFrom, it.rangeTo)
                    binding.ninthValue.setValue(valueText)
                }
                "OffersAndBroadcastBlocked" -> {
                    val valueText = String.format(requireContext().getStringSafe(R.string.karma_range), it.rangeFrom, it.rangeTo)
                    binding.sixthValue.setValue(valueText)
                }

            }
        }
    }

    override fun showLoadingEnd() {
        // Hides the whole range block filled by showPreOrders or showOrdersList.
        ViewUtils.setGone(binding.rangeGroupsScope)
    }

    override fun showFooter() {
        // The scroll goes to footerLayout, while the bubble below is anchored to priceText.
        binding.scrollView.post {
            binding.scrollView.smoothScrollTo(0, binding.footerLayout.top)
        }
        bottomTooltip =
            BubbleShowCaseBuilder(requireActivity())
                .setTitle(requireContext().getStringSafe(R.string.karma_footer_title))
                .setMessage(requireContext().getStringSafe(R.string.karma_footer_content))
                .setIconRes(R.drawable.uic_info_outline_24dp)
                .setButtonText(requireContext().getStringSafe(R.string.karma_range_button))
                .setSecondButtonText(requireContext().getStringSafe(R.string.dismiss))
                .setListener(object : ViewStateListener {

                    override fun onAttach(bubbleShowCase: BubbleShowCase) {}
                    override fun onResume(bubbleShowCase: BubbleShowCase) {}
                    override fun onShow(bubbleShowCase: BubbleShowCase) {
                        presenter.onCloseOnboardingClicked()
                    }

                    override fun onHide(bubbleShowCase: BubbleShowCase) {}
                    // onDetach leads to onOpenClicked and onPause to onDismissClicked, and each
                    // first dismisses the bubble.
                    override fun onDetach(bubbleShowCase: BubbleShowCase) {
                        bubbleShowCase.dismiss()
                        presenter.onOpenClicked()
                    }

                    override fun onPause(bubbleShowCase: BubbleShowCase) {
                        bubbleShowCase.dismiss()
                        presenter.onDismissClicked()
                    }
                })
                .attachTo(binding.priceText)
                .show()

    }

    override fun showOrdersList(rangeGroups: List<RangeGroupsItem>) {
        ViewUtils.setVisible(binding.rangeGroupsScope)
        binding.captionText.setText(requireContext().getStringSafe(R.string.karma_title_groups))

        rangeGroups.forEach {
            when (it.groupCode) {
                "FirstPriority" -> {
                    binding.fifthValue.setValue(String.format(requireContext().getStringSafe(R.string.karma_range), it.rangeFrom, it.rangeTo))
                }
                "OffersBlocked" -> {
                    val valueText = String.format(requireContext().getStringSafe(R.string.karma_range), it.rangeFrom, it.rangeTo)
                    binding.ninthValue.setValue(valueText)
                }
                "OffersAndBroadcastBlocked" -> {
                    val valueText = String.format(requireContext().getStringSafe(R.string.karma_range), it.rangeFrom, it.rangeTo)
                    binding.sixthValue.setValue(valueText)
                }

                "SecondPriority" -> {
                    ViewUtils.setVisible(binding.secondGroupView)
                    val rangeText = String.format(requireContext().getStringSafe(R.string.karma_range), it.rangeFrom, it.rangeTo)
                    binding.secondGroupView.setValue(rangeText)
                }
            }
        }
    }

    override fun showSkipCount(skipOrdersCount: Int?) {
        // Shows the influence block but hides both of its extra texts, and leaves
        // efficiencyGroupView as it was, unlike showCounter.
        ViewUtils.setVisible(binding.karmaDoesNotInfluenceView)
        ViewUtils.setGone(binding.karmaDoesNotInfluenceText1)
        ViewUtils.setGone(binding.karmaDoesNotInfluenceText2)
        // A null count shows only the karma_new_title text. A number gets the highlighted skipped
        // line, two paragraph_tag breaks, and then the same title.
        if (skipOrdersCount != null) {
            binding.footerText.setText(formatSkippedOrders(skipOrdersCount))
        } else {
            binding.footerText.setText(requireContext().getStringSafe(R.string.karma_new_title))
        }

    }

    override fun showTitle(karma: Int) {
        // showTitle and showBanner both write priceText, so whichever is called last decides what
        // it shows.
        binding.priceText.setText(String.format(requireContext().getStringSafe(R.string.banner_counter), karma))
    }

    override fun showBadge(karma: Int) {
        // Matches showCounter except that both extra texts are hidden and efficiencyGroupView is
        // left alone.
        ViewUtils.setVisible(binding.karmaDoesNotInfluenceView)
        ViewUtils.setGone(binding.karmaDoesNotInfluenceText1)
        ViewUtils.setGone(binding.karmaDoesNotInfluenceText2)
        binding.footerText.setText(formatKarmaCount(karma))
    }

    override fun showNoOrders() {
        // Unlike clearOrders, only the description is replaced here; the info view keeps whatever
        // title and animation it had before.
        ViewUtils.setGone(binding.mainContent)
        ViewUtils.setVisible(binding.infoView)
        binding.infoView.setDescription(requireContext().getStringSafe(R.string.karma_info_unavailable))
    }

    override fun showOrderDetails(completed: String, rejected: String, canceled: String) {
        // The rows are filled in a fixed order: completed goes to secondValue, rejected to
        // seventhValue and canceled to firstValue.
        binding.secondValue.setValue(completed)
        binding.seventhValue.setValue(rejected)
        binding.firstValue.setValue(canceled)
    }

    override fun showReload() {
        showMessage(requireContext().getStringSafe(R.string.order_removed_title), requireContext().getStringSafe(R.string.counter_error_text), ColoredDialogFragment.ColorSchema.RED)
    }

    /**
     * The only footer variant that shows both extra texts and hides the efficiency row.
     */
    override fun showCounter(karma: Int) {
        ViewUtils.setVisible(binding.karmaDoesNotInfluenceView)
        ViewUtils.setGone(binding.efficiencyGroupView)
        ViewUtils.setVisible(binding.karmaDoesNotInfluenceText1)
        ViewUtils.setVisible(binding.karmaDoesNotInfluenceText2)
        binding.footerText.setText(formatKarmaCount(karma))
    }

    override fun showBanner() {
        binding.priceText.setText(requireContext().getStringSafe(R.string.banner_title))
    }

    // Highlights the trailing number of the formatted text
    private fun formatKarmaCount(count: Int): SpannableString {
        // The span covers as many trailing characters as the number has digits. Example: if the
        // text is 9 characters long and count is 85, the orange span runs from 7 to 9. For -5 the
        // minus sign is counted too.
        val localizedText = String.format(requireContext().getStringSafe(R.string.counter), count)
        val counterTextSpannable = SpannableString(localizedText)

        counterTextSpannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.orange)),
            localizedText.length - count.toString().length,
            localizedText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return counterTextSpannable
    }

    private fun formatSkippedOrders(skippedOrders: Int): SpannableString {
        val spannedSkippedTextSpannable =
            SpannableString(String.format(getString(R.string.karma_skipped_count_format), requireContext().getStringSafe(R.string.karma_skipped_full), "$skippedOrders"))

        // The orange span covers the trailing count. Example: a 20-character line with count 3
        // gets a span from 19 to 20.
        spannedSkippedTextSpannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.orange)),
            spannedSkippedTextSpannable.toString().length - "$skippedOrders".length,
            spannedSkippedTextSpannable.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Appending the spanned line to the builder keeps its span, and valueOf carries it into
        // the returned SpannableString. The added paragraphs and title stay uncoloured.
        return SpannableString.valueOf(SpannableStringBuilder().apply {
            append(spannedSkippedTextSpannable)
            append(getString(R.string.paragraph_tag))
            append(getString(R.string.paragraph_tag))
            append(requireContext().getStringSafe(R.string.karma_new_title))
        })
    }

    override fun hideBanner() {
        // Each bubble is dismissed and its field nulled, so calling this again, as onDestroyView
        // does, finds nothing left to dismiss.
        topTooltip?.dismiss()
        topTooltip = null
        bottomTooltip?.dismiss()
        bottomTooltip = null
        rangeTooltip?.dismiss()
        rangeTooltip = null
    }

    override fun hideProgress8() {
        // Any earlier dialog is dismissed before the new one is created. Confirming reports
        // onCloseOnboardingApproved and cancelling reports onCloseOnboardingCanceled.
        infoDialog?.dismiss()
        infoDialog = createDialog(
            title = requireContext().getStringSafe(R.string.map_onboarding_title),
            description = requireContext().getStringSafe(R.string.map_onboarding_content),
            colorSchema = ColoredDialogFragment.ColorSchema.GREEN,
            confirmationText = requireContext().getStringSafe(R.string.confirm),
            cancellationText = requireContext().getStringSafe(R.string.cancel),
            onPrimaryClick = { presenter.onCloseOnboardingApproved() },
            onSecondaryClick = { presenter.onCloseOnboardingCanceled() }
        ).apply { showIfNotAdded(this@KarmaFragment.parentFragmentManager) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view and router are attached before any listener is wired, so a refresh or click
        // always finds the presenter bound.
        presenter.attachView(this)
        presenter.attachRouter(this)

        // Pull-to-refresh goes through the same loadKarma path as onResume.
        binding.refreshLayout.setOnRefreshListener { presenter.loadKarma() }

        binding.actionButton.setOnClickListener { presenter.callToSupport() }
        binding.infoBlock.cvVehicleNotSelected.setOnClickListener { presenter.openKarmaScreen() }
        // The card text is set once here and is not changed by the presenter callbacks in this
        // class.
        binding.infoBlock.messageText.setText(requireContext().getStringSafe(R.string.karma_details_order))
    }
}
