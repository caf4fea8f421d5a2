/*
 * Carries the values a navigation drawer item needs; walletId and activityValue are nullable and
 * may be absent.
 */
package courier2

data class DrawerItemParams(
    val cityName: String,
    val isDebugOrQaBuild: Boolean,
    val hasDeliveryTypeOnboarding: Boolean,
    val hasActivityOnboarding: Boolean,
    val hasSettingsOnboarding: Boolean,
    val hasUnreadMessages: Boolean,
    val walletId: String?,
    val hasEnabledActivity: Boolean,
    val activityValue: Int?
)
