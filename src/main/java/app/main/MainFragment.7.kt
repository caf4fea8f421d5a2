package app.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.animation.BubbleBuilder
import app.animation.BubbleShowCase
import app.animation.ViewStateListener
import app.dialog.BaseDialogFragment
import app.dialog2.MessageDialogFragment
import app.dialog2.RequestDialogFragment
import app.domain.OnboardingType
import filters.FiltersLayer
import app.locale.getStringSafe
import app.map.MapController
import app.methodselection.FastSearchSettingsBottomSheet
import app.push.bindSector
import app.push.showInactive
import app.theme2.MapSupport
import app.theme2.SnackbarBuilder
import app.theme2.SnackbarWrapper
import app.theme2.ThemeManager
import app.theme2.create
import app.ui.geosettings.ManualGeoSettingsSheet
import app.ui2.enableView
import app.ui2.setCompoundDrawableRes
import app.ui2.setCompoundDrawableStart
import app.ui2.setGone
import app.ui2.setTextColorRes
import app.ui2.setVisible
import app.ui2.tintCompoundDrawables
import app.ui3.Launcher
import cellview.IconCell
import ua.com.evrivel.uklondriver.features.web.WebActivity
import java.util.Locale
import vehicle.presentation.BrandType

internal class MainFragment : BaseDialogFragment(), MainView, MainNavigation {

    private var drawerLayout: DrawerLayout? = null
    private var blockIcon: IconCell? = null
    private var titleText: TextView? = null
    private var mapHelper: FiltersLayer? = null
    private var mapController: MapController? = null
    private var snackbar: SnackbarWrapper? = null
    private var dialog: MessageDialogFragment? = null
    private var confirmDialog2: RequestDialogFragment? = null
    private var alertDialog: RequestDialogFragment? = null
    private var confirmDialog3: RequestDialogFragment? = null
    private var eighthDialog: RequestDialogFragment? = null
    private var introBubble: BubbleShowCase? = null
    private var filtersBubble: BubbleShowCase? = null
    private var sidebarBubble: BubbleShowCase? = null
    private var bottomSheetDialog: FastSearchSettingsBottomSheet? = null
    private var bottomSheet: ManualGeoSettingsSheet? = null


    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding4.apply {
            // Inside apply the bare name means the binding's view, so the fragment's field has to
            // be reached through the qualified receiver.
            this@MainFragment.drawerLayout = this.drawerLayout
            initDrawerView()

            toolbar.setNavigationOnClickListener(::onSearchAddressClicked)

            mapButtonEnd.setOnCheckedChangeListener { checked ->
                presenter.onTrafficToggled(checked)
            }

            iconImage.setOnClickListener(::onMenuOpenClicked)

            mapButtonTop.setOnCheckedChangeListener { checked ->
                presenter.onFishPlaceToggled(checked)
            }

            mapButtonCenter.setOnCheckedChangeListener { b ->
                presenter.setSectorsVisible(b)
            }
            mapButtonBottom.setOnClickListener(::onRouteDetailsClicked)

            cardSection.filtersBox.setOnClickListener(::onSwitchModeClicked)

            cardSection.etherBox.setOnClickListener(::onZoomInClicked)
            cardSection.autoTakeBox.setOnClickListener(::onMyLocationClicked)

            setupDriverStateSwitch()

            dividerView.setOnTouchListener(::onMapTouched)

            bottomSheet.optionsButton.setOnClickListener(::onOptionsClicked)
            actionRow.helpButton.setOnClickListener(::onHelpClicked)

            footer.payButton.setOnClickListener(::onPayClicked)
            footer.secondPayButton.setOnClickListener(::onPayTwoClicked)
            footer.tipButton.setOnClickListener(::onTipClicked)

            header.startTripButton.setOnClickListener(::onStartTripClicked)
            badgeImage.setOnClickListener(::onEndTripClicked)

            // Both start hidden. The sector plate is shown again by showSectorPlate.
            cardSection.ordersBadge.setGone()
            sectorQueuePlate.setGone()

            // On devices without map support the map is never set up, and the title text is shown
            // in its place.
            if (MapSupport.isSupported(requireContext())) {
                setupMap()
            } else {
                titleText.visibility = View.VISIBLE
            }

            resetEtherColors()
        }
    }

    override fun showSidebarTip() {
        sidebarBubble = BubbleBuilder(requireActivity())
            .setTitle(getStringSafe(requireContext(), R.string.onboarding_sidebar_title))
            .setDescription(getStringSafe(requireContext(), R.string.onboarding_sidebar_description))
            .setIcon(null)
            .setButtonText(getStringSafe(requireContext(), R.string.global_got_it))
            .setSecondaryButtonText(
                getStringSafe(
                    requireContext(),
                    R.string.global_skip_button
                )
            )
            .setTargetType(BubbleShowCase.Type.VIEW_SURFACE)
            .setDismissOnTouch(true)
            .setTitleColor(themeDelegate.tipTextColor())
            .setDescriptionColor(themeDelegate.tipTextColor())
            .setButtonColor(themeDelegate.tipTextColor())
            .setBackgroundColor(themeDelegate.tipBackgroundColor())
            .setOverlayColor(themeDelegate.tipOverlayColor())
            .setRadius(themeDelegate.tipRadius())
            .setListener(object : ViewStateListener {
                override fun onAttach(bubbleShowCase: BubbleShowCase) = Unit
                override fun onShow(bubbleShowCase: BubbleShowCase) = Unit
                // Detaching closes the bubble and reports the main onboarding as complete.
                override fun onDetach(bubbleShowCase: BubbleShowCase) {
                    bubbleShowCase.dismiss()
                    presenter.onMainOnboardingCompleteClicked()
                }

                override fun onHide(bubbleShowCase: BubbleShowCase) = Unit
                override fun onResume(bubbleShowCase: BubbleShowCase) = Unit
                // Pausing is treated as stepping back from "main_sidebar". The bubble is closed
                // before the presenter navigates to orders.
                override fun onPause(bubbleShowCase: BubbleShowCase) {
                    bubbleShowCase.dismiss()
                    presenter.onOnboardingPrevNavigation("main_sidebar")

                    presenter.onOrdersClicked()
                }
            })
            .setTargetView(binding4.logoImage)
            .show()
    }

    override fun dismissDialog() {
        // dismissAllowingStateLoss does not throw if state has already been saved. Clearing the
        // field means a second call does nothing.
        dialog?.dismissAllowingStateLoss()
        dialog = null
    }

    override fun setEtherFiltersCount(count: Int, @ColorRes colorRes: Int) {
        val countText = binding4.cardSection.etherFiltersCount
        countText.text = count.toString()
        countText.setTextColorRes(colorRes)

        // This is the same view as countText. Its start drawable is tinted with the same colour
        // resource as the text.
        binding4.cardSection.etherFiltersCount.setCompoundDrawableStart(R.drawable.ic_card_small, colorRes)
    }

    /**
     * Each call builds a fresh cell and passes it to setLeftBlock. blockIcon is not changed here.
     */
    override fun showLeftBlock() {
        val leftBlockIcon = binding4.summary.settingsCell

        val icon = IconCell(leftBlockIcon.context)
        icon.imageView.setImageResource(R.drawable.ic_settings_18)
        icon.imageView.setColorFilter(themeDelegate.iconTintColor())
        icon.showBadge()
        leftBlockIcon.setLeftBlock(icon)
    }

    override fun showBottomSheet2() {
        // Only one geo settings sheet is kept. Any earlier one is dismissed before a new one
        // replaces the field.
        bottomSheet?.dismiss()

        val bottomSheet = ManualGeoSettingsSheet()
        bottomSheet.setListener(object : ManualGeoSettingsSheet.ManualGeoSettingsListener {
            override fun onConfirm() {
                presenter.onDeactivateManualGeoClicked()
            }

            override fun onCancel() {
                presenter.onPanelShown()
            }
        })
        bottomSheet.showIfNotAdded(this.childFragmentManager)

        // The field is assigned only after the listener is set and the sheet is shown.
        this.bottomSheet = bottomSheet
    }

    override fun showLeftBlockIcon2() {
        // This does nothing while blockIcon is null.
        blockIcon?.apply {
            imageView.setImageResource(R.drawable.ic_settings_filled_18)
            imageView.setColorFilter(themeDelegate.iconTintColor())
            showBadge()
        }
    }

    /**
     * The disabled colour and enableView() are applied whatever `visible` is. The flag only
     * decides whether the animation starts.
     */
    override fun setEtherBoxVisible(visible: Boolean) {
        binding4.cardSection.run {
            val color = ContextCompat.getColor(requireContext(), R.color.disabled_light)

            etherBox.enableView()

            etherTitle.setTextColor(color)
            etherTitle.tintCompoundDrawables(color)
            etherTitle.enableView()

            etherSubtitle.setTextColor(color)
            etherSubtitle.enableView()

            if (visible) startEtherAnimation()
        }
    }

    override fun showSectorSnackbar(sectorName: String) {
        // Any snackbar already showing is dismissed first, so that only the latest one stays on
        // screen and in the field.
        snackbar?.dismissSnackbar()

        val snackbar = create(binding4.coordinator, R.layout.snackbar_in_sector) {
            setDuration(SnackbarBuilder.Duration.INFO)
            setAction { presenter.onSectorSnackbarClicked() }
        }.bindSector(sectorName, action = { presenter.onRetryClicked() })
        snackbar.showSnackbar()
        this.snackbar = snackbar
    }

    /**
     * The views are enabled before the counts are written into them.
     */
    override fun showFilters(autoTakeCount: Int, etherCount: Int) {
        binding4.cardSection.run {
            filtersBox.enableView()
            autoTakeFiltersCount.enableView()
            etherFiltersCount.enableView()
            filtersText.enableView()
        }

        setAutoTakeFiltersCount(autoTakeCount)
        updateEtherFiltersCount(etherCount)
    }

    override fun showConfirmDialog(cashless: Boolean, price: String?) {
        val title = getStringSafe(requireContext(), R.string.cashless_modal_title)
        val positive = presenter::onCashlessConfirmClicked
        val negative = presenter::onCashlessCancelClicked

        // The "more" action passes the same price as the message, and that price may be null.
        showConfirmDialogDetails(cashless, title = title, message = price, iconRes = R.drawable.ic_bank_24, onMoreClick = { presenter.onCashlessMoreClicked(price) }, onPositive = positive, onNegative = negative)
    }

    override fun openWebPage(url: String, webType: WebActivity.WebPageType) {
        Launcher.startWebPage(requireActivity(), url, webType = webType)
    }

    override fun tintNavigationIcon() {
        binding4.toolbar.run {
            navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_ellipsis_18)
            navigationIcon?.setTint(themeDelegate.navigationIconColor())
        }
    }

    override fun showSectorPlate(sectorName: String) {
        binding4.run {
            sectorQueuePlate.apply {
                // The plate becomes clickable only when a sector is shown, because it starts
                // hidden in onViewCreated.
                setOnClickListener(::onPrimaryButtonClick)
                setVisible()
            }
            balanceText.text = getStringSafe(requireContext(), R.string.sectors_details_label)
            subtitleText.text = sectorName
            avatarImage.setImageResource(R.drawable.ic_list_14)
        }
    }

    override fun showMethodSheet(method: OrderMethod, @StringRes stringRes: Int) {
        val config = MenuView.MainConfig(
            method = method,
            icon = themeDelegate.methodIcon(),
            hints = themeDelegate.methodColor(),
            titleConfig = MenuView.TitleConfig(themeDelegate.methodColor(), stringRes),
            subtitle = themeDelegate.methodColor()
        )
        // The method sheet and the promo both pass their config to the same bindMainConfig. Only
        // the promo adds a progress config.
        adapterDelegate.bindMainConfig(requireContext(), config)
    }

    override fun setCityName(count: Int, cityName: String) {
        // With a count of 12 the text is "12 • " followed by the city name, so the span runs from
        // 2 + 1 = 3 to 2 + 3 = 5. It covers the bullet and the space after it, whatever the number
        // of digits.
        val spannedText = SpannableString(count.toString() + " \u2022 " + cityName)
        // colours the bullet between the count and the city name
        spannedText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.yellow)),
                count.toString().length + 1, count.toString().length + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding4.summary.cityText.apply {
            // This base colour applies to everything outside the span, meaning the count and the
            // city name.
            setTextColor(ContextCompat.getColor(requireContext(), R.color.main))
            text = spannedText
            setVisible()
        }
    }

    override fun showMethodPromo(method: OrderMethod, @StringRes stringRes: Int) {
        val progress = MenuView.ProgressConfig(themeDelegate.promoProgressColor(), themeDelegate.promoColor())
        val config = MenuView.MainConfig(
            method = method,
            icon = themeDelegate.promoIcon(),
            hints = themeDelegate.promoColor(),
            titleConfig = MenuView.TitleConfig(themeDelegate.promoColor(), stringRes),
            subtitle = themeDelegate.promoColor(),
            progressConfig = progress
        )
        adapterDelegate.bindMainConfig(requireContext(), config)
    }

    override fun showErrorSnackbar() {
        // As with the sector snackbar, the previous one is dismissed before this one takes its
        // place.
        snackbar?.dismissSnackbar()

        val snackbar = create(binding4.coordinator, R.layout.snackbar_service_error) {
            setDuration(SnackbarBuilder.Duration.INFO)
        }.showInactive()
        snackbar.showSnackbar()
        this.snackbar = snackbar
    }

    override fun setRatingText(rating: Float) {
        // Locale.US always formats the rating with a dot as the decimal separator, whatever the
        // device locale is.
        binding4.summary.ratingText.text = String.format(Locale.US, getStringSafe(requireContext(), R.string.sidebar_rating), rating)
    }

    override fun showVehicleLicensePlate(license: String, brandType: BrandType?) {
        titleText?.run {
            text = license
            setTextColor(themeDelegate.licenseTextColor())

            // A null brand clears the drawable, so a reused view does not keep an earlier brand
            // icon.
            when (brandType) {
                null -> setCompoundDrawableRes(null)
                BrandType.SCHOOL -> setCompoundDrawableRes(R.drawable.ic_school_18)
                BrandType.TAXI -> setCompoundDrawableRes(R.drawable.ic_taxi_18)
                BrandType.CAR_RENTAL -> setCompoundDrawableRes(R.drawable.ic_car_18)
            }
        }
    }

    override fun hideLeftBlockIcon() {
        // This does nothing while blockIcon is null. The badge is hidden but the icon is still
        // swapped to the filled one.
        blockIcon?.apply {
            imageView.setImageResource(R.drawable.ic_settings_filled_18)
            imageView.setColorFilter(themeDelegate.iconTintColor())
            hideBadge()
        }
    }

    override fun playStatusAnimation(statusCode: Int) {
        // The loader variant follows the theme chosen for this status code, with a dark and a
        // light animation.
        val animRes =
            if (ThemeManager.isDarkTheme(requireContext(), statusCode)) R.raw.amount_loader_dark
            else R.raw.amount_loader_light

        // The animation is set and started before the view is made visible.
        binding4.footer.amountLoader.setAnimation(animRes)
        binding4.footer.amountLoader.playAnimation()
        binding4.footer.amountLoader.setVisible()
    }

    /**
     * Refreshing resets the screen by hiding the filters and disabling ether.
     */
    override fun refreshContent() {
        hideFilters()
        disableEther()
    }

    override fun setEmptyText() {
        binding4.footer.earningsText.text = getStringSafe(requireContext(), R.string.earnings_no_trips)
    }

    override fun showFiltersTip() {
        filtersBubble = BubbleBuilder(requireActivity())
            .setTitle(getStringSafe(requireContext(), R.string.onboarding_card_step2_title))
            .setDescription(getStringSafe(requireContext(), R.string.onboarding_card_step2_description))
            .setIconRes(R.drawable.ic_filters_30)
            .setButtonText(getStringSafe(requireContext(), R.string.global_got_it))
            .setSecondaryButtonText(getStringSafe(requireContext(), R.string.common_back))
            .setTitleColor(themeDelegate.tipTextColor())
            .setDescriptionColor(themeDelegate.tipTextColor())
            .setButtonColor(themeDelegate.tipTextColor())
            .setBackgroundColor(themeDelegate.tipBackgroundColor())
            .setOverlayColor(themeDelegate.tipOverlayColor())
            .setRadius(themeDelegate.tipRadius())
            .setListener(object : ViewStateListener {
                override fun onAttach(bubbleShowCase: BubbleShowCase) = Unit
                override fun onShow(bubbleShowCase: BubbleShowCase) {
                    presenter.onCloseOnboardingClicked("main_filters", OnboardingType.MAIN)
                }

                // Detaching moves onboarding forward from "main_filters" and then opens the
                // profile.
                override fun onDetach(bubbleShowCase: BubbleShowCase) {
                    bubbleShowCase.dismiss()

                    presenter.onOnboardingNextNavigation("main_filters")
                    presenter.onProfileClicked2()
                }

                override fun onHide(bubbleShowCase: BubbleShowCase) = Unit
                override fun onResume(bubbleShowCase: BubbleShowCase) = Unit
                // Pausing steps back from "main_filters" and then opens earnings.
                override fun onPause(bubbleShowCase: BubbleShowCase) {
                    bubbleShowCase.dismiss()
                    presenter.onOnboardingPrevNavigation("main_filters")

                    presenter.onEarningsClicked()
                }
            })
            .setTargetView(binding4.cardSection.filtersBox)
            .show()

    }

    companion object
}
