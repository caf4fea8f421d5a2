/*
 * Holds the mapping helpers for the courier main screen. They turn profile, contact, limit and
 * onboarding data into drawer items, contact entries, navigation events and string keys.
 * buildMenuItems and toContactLinks produce the starting lists. The with* functions return a copy
 * of a MenuViewState with one slice replaced, so they can run inside a state-flow update lambda.
 * Key helpers return null where a value has no mapping.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.main

import android.content.Context
import android.net.Uri
import com.google.maps.android.data.kml.KmlLayer
import courier.contacts.CourierContacts
import app.domain.DriverLimitType
import courier2.DrawerItemParams
import java.io.ByteArrayInputStream
import app.main.state.AboutItem
import app.main.state.ActionsItem
import app.main.state.ActivitiesItem
import app.main.state.BonusesItem
import app.main.state.ContactMethod
import app.main.state.DebugMenuItem
import app.main.state.DeliveryTypeItem
import app.main.state.MenuViewState
import app.main.state.MessagesState
import app.main.state.OnboardingStep
import app.main.state.Profile
import app.main.state.ScreenActionItem
import app.main.state.ScreenItem
import app.main.state.Settings
import app.main.state.StatisticsItem
import app.main.state.WalletItem
import money.formatByPolicy
import app.courier5.CourierProfileInfo
import app.wallet.Balance
import com.google.android.gms.maps.GoogleMap

/** Returns null if the layer can't be created from these bytes. */
internal fun ByteArray.loadMapStyle(googleMap: GoogleMap, context: Context): KmlLayer? =
    runCatching { KmlLayer(googleMap, ByteArrayInputStream(this), context) }.getOrNull()

/**
 * Only the cancel frequency, balance and fleet owner limits have a key here, and every other type
 * returns null. toRestrictionAnalyticsKey below differs: it builds a key for every type except
 * UNSPECIFIED.
 */
internal fun DriverLimitType.restrictionKey(): String? = when (this) {
    DriverLimitType.CANCELFREQUENCY -> "courier_work_restriction_cancelfrequency"
    DriverLimitType.BALANCE -> "courier_work_restriction_balance"
    DriverLimitType.FLEET_OWNER -> "courier_work_restriction_fleetowner"
    else -> null
}

/**
 * Matches on the item's runtime type; any other ScreenActionItem subtype returns null, so callers
 * must handle items without a key.
 */
internal fun ScreenActionItem.menuItemKey(): String? = when (this) {
    is DeliveryTypeItem -> "courier_delivery_type"
    is MessagesState -> "courier_message_button"
    is WalletItem -> "courier_wallet_button"
    is Profile -> "courier_account_button"
    is StatisticsItem -> "courier_statistics_button"
    is Settings -> "courier_settings_button"
    is AboutItem -> "courier_about_service_button"
    else -> null
}

/**
 * There is no else branch, so adding an OnboardingStep fails to compile until it gets a key here.
 */
internal fun OnboardingStep.onboardingKey(): String = when (this) {
    OnboardingStep.Dispatching -> "courier_start_work_onbording_popup"
    OnboardingStep.Orders -> "courier_my_deliveries_onbording_popup"
    OnboardingStep.Menu -> "courier_main_menu_onbording_popup"
    OnboardingStep.HighDemandAreas -> "courier_onboarding_wizard_increased_demand_areas"
}

/**
 * Entries come in a fixed order: Viber, Telegram, Facebook Messenger, then phone. A channel with
 * blank data is left out, so the list can be empty.
 */
internal fun CourierContacts.toContactLinks(): List<ContactMethod> = buildList {
    if (viberUrl.isNotBlank() && phone.isNotBlank()) {
        // The phone is appended to the Viber URL as-is, with no separator or encoding, which is
        // why both fields must be non-blank.
        add(ContactMethod.ViberMethod(uri = Uri.parse(viberUrl + phone)))
    }
    if (telegramUrl.isNotBlank()) {
        add(ContactMethod.TelegramMethod(uri = Uri.parse(telegramUrl)))
    }
    if (facebookUrl.isNotBlank()) {
        add(ContactMethod.FacebookMessengerMethod(uri = Uri.parse(facebookUrl)))
    }
    if (dispatchServicePhone.isNotBlank()) {
        add(ContactMethod.PhoneMethod(phone = dispatchServicePhone))
    }
}

/**
 * Drawer order is fixed. Nine items always appear; Activities is inserted after Wallet only when
 * enabled, and the debug item comes last only for debug or QA builds, giving 9 to 11 entries.
 */
internal fun CourierProfileInfo.buildMenuItems(params: DrawerItemParams): List<ScreenItem> = buildList {
    add(ActionsItem)
    add(Profile(avatarUrl = avatar, name = firstName.orEmpty(), city = params.cityName, rating = ratingValue))
    add(DeliveryTypeItem(hasBadge = params.hasDeliveryTypeOnboarding))
    add(WalletItem(walletId = params.walletId))
    // Without this item, withActivities later finds nothing to update and leaves the drawer as it
    // was.
    if (params.hasEnabledActivity) {
        add(
            ActivitiesItem(
                hasBadge = params.hasActivityOnboarding,
                currentValue = params.activityValue.toFormattedText()
            )
        )
    }
    add(StatisticsItem(walletId = params.walletId))
    add(BonusesItem)
    add(MessagesState(hasBadge = params.hasUnreadMessages))
    add(Settings(hasBadge = params.hasSettingsOnboarding))
    add(AboutItem)
    if (params.isDebugOrQaBuild) {
        add(DebugMenuItem)
    }
}

/**
 * The match covers all four ContactMethod subtypes, so a new subtype won't compile until it is
 * mapped; the URI or phone passes through unchanged.
 */
internal fun ContactMethod.toNavigationEvent(): MainNavigationEvent = when (this) {
    is ContactMethod.ViberMethod -> MainNavigationEvent.OpenViber(uri)
    is ContactMethod.TelegramMethod -> MainNavigationEvent.OpenTelegram(uri)
    is ContactMethod.FacebookMessengerMethod -> MainNavigationEvent.OpenFacebookMessenger(uri)
    is ContactMethod.PhoneMethod -> MainNavigationEvent.OpenPhone(phone)
}

/**
 * Null maps to an empty string rather than "null"; 5 maps to "5".
 */
private fun Int?.toFormattedText(): String = this?.toString() ?: ""

private fun CourierProfileInfo.Activities.toFormattedText(): String = value.toFormattedText()

/**
 * Replaces every WalletItem with a copy showing the formatted amount, currency symbol and sign
 * flag. All other items and state parts are kept.
 */
internal fun MenuViewState.withBalance(balance: Balance): MenuViewState {
    val updatedItems = drawerState.items.map { item ->
        when (item) {
            is WalletItem -> item.copy(
                balance = balance.amount.formatByPolicy(),
                currencySymbol = balance.currencySymbol,
                isNegative = balance.amount.isNegative
            )

            else -> item
        }
    }
    return copy(
        drawerState = drawerState.copy(
            items = updatedItems
        )
    )
}

/**
 * Changes only the actions section's badge flag.
 */
internal fun MenuViewState.withOrdersBadge(hasActiveOrdersBadge: Boolean): MenuViewState {
    return copy(
        actionsState = actionsState.copy(
            hasActiveOrdersBadge = hasActiveOrdersBadge
        )
    )
}

/**
 * Updates an ActivitiesItem only if the drawer has one; a null value shows as empty text.
 */
internal fun MenuViewState.withActivities(activities: CourierProfileInfo.Activities): MenuViewState {
    val updatedItems = drawerState.items.map { item ->
        when (item) {
            is ActivitiesItem -> item.copy(
                currentValue = activities.toFormattedText()
            )

            else -> item
        }
    }
    return copy(
        drawerState = drawerState.copy(
            items = updatedItems
        )
    )
}

/**
 * Sets the enabled flag on each messenger entry in the contact bottom sheet. The phone entry falls
 * to the else branch unchanged, and no entries are added or removed.
 */
internal fun MenuViewState.withMessengerFlags(
    isViberEnable: Boolean,
    isTelegramEnable: Boolean,
    isFacebookMessengerEnable: Boolean,
): MenuViewState {
    val updatedBottomSheet = bottomSheetState.copy(
        items = bottomSheetState.items.map { method ->
            when (method) {
                is ContactMethod.ViberMethod -> method.copy(enabled = isViberEnable)
                is ContactMethod.TelegramMethod -> method.copy(enabled = isTelegramEnable)
                is ContactMethod.FacebookMessengerMethod -> method.copy(enabled = isFacebookMessengerEnable)
                else -> method
            }
        }
    )
    return copy(bottomSheetState = updatedBottomSheet)
}

/** Screen-view key for a restriction's reason; a reason the server leaves unspecified has none. */
internal fun DriverLimitType.toRestrictionAnalyticsKey(): String? =
    if (this == DriverLimitType.UNSPECIFIED) null else "courier_restriction_${name.lowercase()}"
