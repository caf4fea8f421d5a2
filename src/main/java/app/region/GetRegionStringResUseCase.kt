/*
 * Maps each string consumer to an Int resource id from StringResIds, picking one of two id sets
 * from the driver's profile state. getStringResId asks the profile API for the state on every call
 * and caches nothing. ProfileState.UZ selects the Uz-suffixed ids and NONE selects the default
 * ids. Each of the two private lookup tables covers every RegionStringConsumer.
 */
package app.region

import app.driver2.DriverApi
import app.whome.ProfileState
import app.resources.StringResIds

class GetRegionStringResUseCase(
    private val profileInfoSection: DriverApi.ProfileApi,
) {
    /**
     * Keys for strings that vary by profile state. Every constant needs a branch in both lookup
     * functions, because their when expressions have no else and will not compile without one.
     */
    enum class RegionStringConsumer {
        DEMO_FIRST_BUBBLE,
        ETHER_NO_ORDERS,
        METHOD_INFORMER_CHAIN_TITLE,
        METHOD_INFORMER_CHAIN_DESCRIPTION,
        METHOD_INFORMER_HOME_DESCRIPTION,
        STATE_SWITCH_OFFLINE_DESCRIPTION,
        CHAIN_DESCRIPTION,
        CHAIN_RESTRICTION,
        AUTO_FILTER_BY_RADIUS_ALERT,
        CHAIN_OF_ORDERS_TITLE,
        NEW_YEAR_COMMISSION_PROGRAM_PROMOTION,
        NEW_YEAR_COMMISSION_PROGRAM_DESCRIPTION
    }

    /**
     * Ids used when the profile state is NONE; for example, CHAIN_RESTRICTION gives
     * StringResIds.chainRestriction.
     */
    private fun getDefaultStringResId(consumer: RegionStringConsumer): Int {
        return when (consumer) {
            RegionStringConsumer.DEMO_FIRST_BUBBLE -> StringResIds.demoFirstBubble
            RegionStringConsumer.ETHER_NO_ORDERS -> StringResIds.etherNoOrders
            RegionStringConsumer.METHOD_INFORMER_CHAIN_TITLE -> StringResIds.methodInformerChainTitle
            RegionStringConsumer.METHOD_INFORMER_CHAIN_DESCRIPTION -> StringResIds.methodInformerChainDescription
            RegionStringConsumer.METHOD_INFORMER_HOME_DESCRIPTION -> StringResIds.methodInformerHomeDescription
            RegionStringConsumer.STATE_SWITCH_OFFLINE_DESCRIPTION -> StringResIds.stateSwitchOfflineDescription
            RegionStringConsumer.CHAIN_DESCRIPTION -> StringResIds.chainDescription
            RegionStringConsumer.CHAIN_RESTRICTION -> StringResIds.chainRestriction
            RegionStringConsumer.AUTO_FILTER_BY_RADIUS_ALERT -> StringResIds.autoFilterByRadiusAlert
            RegionStringConsumer. CHAIN_OF_ORDERS_TITLE -> StringResIds.chainOfOrdersTitle
            RegionStringConsumer.NEW_YEAR_COMMISSION_PROGRAM_PROMOTION -> StringResIds.newYearValtaVanPromotion
            RegionStringConsumer.NEW_YEAR_COMMISSION_PROGRAM_DESCRIPTION -> StringResIds.newYearValtaVanDescription
        }
    }

    /**
     * Ids used when the profile state is UZ. Each one is the Uz-suffixed counterpart of the
     * default id, so ETHER_NO_ORDERS gives StringResIds.etherNoOrdersUz.
     */
    private fun getUkrainianStringResId(consumer: RegionStringConsumer): Int {
        return when (consumer) {
            RegionStringConsumer.DEMO_FIRST_BUBBLE -> StringResIds.demoFirstBubbleUz
            RegionStringConsumer.ETHER_NO_ORDERS -> StringResIds.etherNoOrdersUz
            RegionStringConsumer.METHOD_INFORMER_CHAIN_TITLE -> StringResIds.methodInformerChainTitleUz
            RegionStringConsumer.METHOD_INFORMER_CHAIN_DESCRIPTION -> StringResIds.methodInformerChainDescriptionUz
            RegionStringConsumer.METHOD_INFORMER_HOME_DESCRIPTION -> StringResIds.methodInformerHomeDescriptionUz
            RegionStringConsumer.STATE_SWITCH_OFFLINE_DESCRIPTION -> StringResIds.stateSwitchOfflineDescriptionUz
            RegionStringConsumer.CHAIN_DESCRIPTION -> StringResIds.chainDescriptionUz
            RegionStringConsumer.CHAIN_RESTRICTION -> StringResIds.chainRestrictionUz
            RegionStringConsumer.AUTO_FILTER_BY_RADIUS_ALERT -> StringResIds.autoFilterByRadiusAlertUz
            RegionStringConsumer.CHAIN_OF_ORDERS_TITLE -> StringResIds.chainOfOrdersTitleUz
            RegionStringConsumer.NEW_YEAR_COMMISSION_PROGRAM_PROMOTION -> StringResIds.newYearValtaVanPromotionUz
            RegionStringConsumer.NEW_YEAR_COMMISSION_PROGRAM_DESCRIPTION -> StringResIds.newYearValtaVanDescriptionUz
        }
    }

    /**
     * Suspends while the profile state is fetched, so it must be called from a coroutine. The same
     * consumer can give a different id if the profile state changes between calls.
     */
    suspend fun getStringResId(consumer: RegionStringConsumer): Int {
        // This when has no else branch, so it must cover every ProfileState. A new state value
        // will not compile until it is mapped to one of the tables here.
        return when (profileInfoSection.getProfileState()) {
            ProfileState.UZ -> getUkrainianStringResId(consumer)
            ProfileState.NONE -> getDefaultStringResId(consumer)
        }
    }
}
