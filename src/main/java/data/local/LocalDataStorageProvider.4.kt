package data.local

import androidx.datastore.preferences.core.MutablePreferences
import app.navigation4.NavigationApp

/**
 * Each class holds one value and writes it to one key of the given MutablePreferences. It does not
 * persist anything by itself.
 */
class LocalDataStorageProvider {
    class SetRegionId(
        private val value: Int
    ) {
        suspend operator fun invoke(
            preferences: MutablePreferences
        ) {
            preferences.set(regionIdKey, value)
        }
    }
    class SetSectorsDataJson(
        private val value: String
    ) {
        suspend operator fun invoke(
            preferences: MutablePreferences
        ) {
            preferences.set(sectorsDataJsonKey, value)
        }
    }
    class SetNavigator(
        private val value: NavigationApp
    ) {
        suspend operator fun invoke(
            preferences: MutablePreferences
        ) {
            // Only the identifier is persisted, not the NavigationApp itself. Reading it back must
            // map the identifier to a NavigationApp, so renaming an identifier orphans values
            // already saved.
            preferences.set(navigatorKey, value.identifier)
        }
    }
    class SetTicketRouteComplaintEnabled(
        private val value: Boolean
    ) {
        suspend operator fun invoke(
            preferences: MutablePreferences
        ) {
            preferences.set(ticketRouteComplaintEnabledKey, value)
        }
    }
    class SetTicketRouteProlongationEnabled(
        private val value: Boolean
    ) {
        suspend operator fun invoke(
            preferences: MutablePreferences
        ) {
            preferences.set(ticketRouteProlongationEnabledKey, value)
        }
    }
    /**
     * This onboarding flag only ever moves to true. None of these setters clears it once it is
     * shown.
     */
    class SetShowedPurchaseInCashOnboarding() {
        suspend operator fun invoke(
            preferences: MutablePreferences
        ) {
            preferences.set(showedPurchaseInCashOnboardingKey, true)
        }
    }
    /**
     * Same one-way flag as the cash-purchase onboarding, kept under its own key.
     */
    class SetShowedProductConditionsPurchaseInCashOnboarding() {
        suspend operator fun invoke(
            preferences: MutablePreferences
        ) {
            preferences.set(showedProductConditionsPurchaseInCashOnboardingKey, true)
        }
    }
    /**
     * One-way flag; no setter here resets it.
     */
    class SetShowedPendingReplenishmentOnboarding() {
        suspend operator fun invoke(
            preferences: MutablePreferences
        ) {
            preferences.set(showedPendingReplenishmentOnboardingKey, true)
        }
    }
    class SetCourierShowMessagesBadge(
        private val value: Boolean
    ) {
        suspend operator fun invoke(
            preferences: MutablePreferences
        ) {
            preferences.set(courierShowMessagesBadgeKey, value)
        }
    }
    class SetCourierLastViewedMessageTimestamp(
        private val value: Long
    ) {
        suspend operator fun invoke(
            preferences: MutablePreferences
        ) {
            preferences.set(courierLastViewedMessageTimestampKey, value)
        }
    }
    class SetCourierSelectedPaymentHistoryPeriodPosition(
        private val value: Int
    ) {
        suspend operator fun invoke(
            preferences: MutablePreferences
        ) {
            preferences.set(courierSelectedPaymentHistoryPeriodKey, value)
        }
    }
    class SetModifyEtherProductTypeVisibilityEnabled(
        private val value: Boolean
    ) {
        suspend operator fun invoke(
            preferences: MutablePreferences
        ) {
            preferences.set(modifyEtherProductTypeVisibilityEnabledKey, value)
        }
    }
    class SetRequestOverOtherAppsDialog(
        private val value: Boolean
    ) {
        suspend operator fun invoke(
            preferences: MutablePreferences
        ) {
            preferences.set(requestOverOtherAppsDialogKey, value)
        }
    }
    class SetManualPendingPaymentByWalletId(
        private val value: String?
    ) {
        suspend operator fun invoke(
            preferences: MutablePreferences
        ) {
            // Null removes the key instead of storing anything, because a preferences entry cannot
            // hold null. A later read then sees the key as absent.
            if (value == null) {
                preferences.remove(manualPendingPaymentByWalletIdKey)
            } else {
                preferences.set(manualPendingPaymentByWalletIdKey, value)
            }
        }
    }
}
