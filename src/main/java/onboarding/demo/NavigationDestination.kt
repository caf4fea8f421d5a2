/*
 * Describes each step of a ten-step demo flow as a singleton data object that carries a step
 * number, string and drawable resources, an optional offer category and three flags. The icon,
 * subtitle and close flag have defaults on the sealed interface, so a step overrides them only
 * when it differs. SettingsNavigator is the only step that overrides them. Step numbers run from 1
 * to 10 with no repeats. The objects are declared out of that order, so sorting by stepNumber, not
 * by declaration order, gives the sequence.
 */
package onboarding.demo

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed interface NavigationDestination {
    /**
     * Distinct for every object, from 1 to 10, so it works as a sort key; for example
     * DetailsMainInfo is 1 and SettingsNavigator is 10.
     */
    val stepNumber: Int

    /**
     * Default icon shared by every step except SettingsNavigator.
     */
    @get:DrawableRes
    val iconRes: Int
        get() = R.drawable.ic_profile_badge_outline

    /**
     * Null for every step except DetailsOfferType, which returns OFFER_TYPE.
     */
    val offerCategory: OfferCategory?

    @get:StringRes
    val titleRes: Int

    @get:StringRes
    val descriptionRes: Int

    /**
     * Default subtitle used by all steps except SettingsNavigator, which supplies a format string
     * instead.
     */
    @get:StringRes
    val subtitleRes: Int
        get() = R.string.order_detail_ready_feed_subtitle

    /**
     * False for steps 4, 6, 7 and 8, which are DetailsAcceptOrder and the three ChangeStatus
     * steps; true for the other six.
     */
    val isEnabled: Boolean

    /**
     * Has no default, so each step must set it; it is false for steps 1, 5 and 9 and true for the
     * rest.
     */
    val isBackEnabled: Boolean
    /**
     * Defaults to true; only SettingsNavigator sets it false.
     */
    val isCloseEnabled: Boolean
        get() = true

    /**
     * Step 5, declared ahead of the lower-numbered Details steps; it is enabled with back turned
     * off, and close stays on through the default.
     */
    data object ActiveOrderNavigation : NavigationDestination {
        override val stepNumber: Int = 5
        override val offerCategory: OfferCategory? = null
        override val titleRes: Int get() = R.string.swipe_to_start
        override val descriptionRes: Int get() = R.string.activate_groceried_service_description
        override val isEnabled: Boolean = true
        override val isBackEnabled: Boolean = false
    }

    /**
     * Steps 6 to 8 share one pattern: disabled, with back allowed.
     */
    data object ChangeStatusFromAccepted : NavigationDestination {
        override val stepNumber: Int = 6
        override val offerCategory: OfferCategory? = null
        override val titleRes: Int get() = R.string.select_arrived_card_title
        override val descriptionRes: Int get() = R.string.select_arrived_card_description
        override val isEnabled: Boolean = false
        override val isBackEnabled: Boolean = true
    }

    data object ChangeStatusFromArrived : NavigationDestination {
        override val stepNumber: Int = 7
        override val offerCategory: OfferCategory? = null
        override val titleRes: Int get() = R.string.order_detail_ready_for_pickup
        override val descriptionRes: Int get() = R.string.order_detail_ready_for_pickup_subtitle
        override val isEnabled: Boolean = false
        override val isBackEnabled: Boolean = true
    }

    data object ChangeStatusFromRunning : NavigationDestination {
        override val stepNumber: Int = 8
        override val offerCategory: OfferCategory? = null
        override val titleRes: Int get() = R.string.selct_on_the_way_status_card_title
        override val descriptionRes: Int get() = R.string.select_on_the_way_status_card_description
        override val isEnabled: Boolean = false
        override val isBackEnabled: Boolean = true
    }

    /**
     * Step 9 repeats the flag pattern of step 5: enabled, with back off.
     */
    data object OrderFinished : NavigationDestination {
        override val stepNumber: Int = 9
        override val offerCategory: OfferCategory? = null
        override val titleRes: Int get() = R.string.delivery_completed
        override val descriptionRes: Int get() = R.string.order_detail_delivered_subtitle
        override val isEnabled: Boolean = true
        override val isBackEnabled: Boolean = false
    }

    /**
     * Step 4 has the same disabled, back-allowed flags as steps 6 to 8.
     */
    data object DetailsAcceptOrder : NavigationDestination {
        override val stepNumber: Int = 4
        override val offerCategory: OfferCategory? = null
        override val titleRes: Int get() = R.string.order_detail_accept
        override val descriptionRes: Int get() = R.string.order_detail_accept_description
        override val isEnabled: Boolean = false
        override val isBackEnabled: Boolean = true
    }

    /**
     * Lowest step number; back is off here, while close keeps its default of true.
     */
    data object DetailsMainInfo : NavigationDestination {
        override val stepNumber: Int = 1
        override val offerCategory: OfferCategory? = null
        override val titleRes: Int get() = R.string.details_main_info_step_section_title
        override val descriptionRes: Int get() = R.string.details_main_info_step_section_description
        override val isEnabled: Boolean = true
        override val isBackEnabled: Boolean = false
    }

    data object DetailsPaymentAndRider : NavigationDestination {
        override val stepNumber: Int = 3
        override val offerCategory: OfferCategory? = null
        override val titleRes: Int get() = R.string.details_payment_and_rider_step_section_title
        override val isEnabled: Boolean = true
        override val isBackEnabled: Boolean = true
        override val descriptionRes: Int get() = R.string.details_payment_and_rider_step_section_description
    }

    /**
     * Step 2, the only destination whose offerCategory is not null.
     */
    data object DetailsOfferType : NavigationDestination {
        override val stepNumber: Int = 2
        override val offerCategory: OfferCategory? = OfferCategory.OFFER_TYPE
        override val titleRes: Int get() = R.string.details_offer_section_step_title
        override val isEnabled: Boolean = true
        override val isBackEnabled: Boolean = true
        override val descriptionRes: Int get() = R.string.details_offer_section_step_description
    }

    /**
     * Step 10, the one step that overrides all three interface defaults: its own icon, a debug
     * format subtitle, and close turned off.
     */
    data object SettingsNavigator : NavigationDestination {
        override val stepNumber: Int = 10
        override val offerCategory: OfferCategory? = null
        override val titleRes: Int get() = R.string.settings_navigator_title
        override val descriptionRes: Int get() = R.string.demo_destination_description
        override val iconRes: Int get() = R.drawable.ic_navigation_direction
        override val isEnabled: Boolean = true
        override val isBackEnabled: Boolean = true
        override val subtitleRes: Int get() = R.string.demo_debug_format
        override val isCloseEnabled: Boolean = false
    }

    /**
     * Holds a single constant, which only DetailsOfferType uses here.
     */
    enum class OfferCategory(
    ) {
        OFFER_TYPE
    }
}
