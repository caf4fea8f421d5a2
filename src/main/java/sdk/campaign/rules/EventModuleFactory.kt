/*
 * Maps a targeting type to the evaluation module that checks it. Every module gets the campaign
 * id, the system event data and the prior short-circuit result. Some also get one or two shared
 * dependencies held by the factory: the app info, the event store or the coroutine scope.
 */
package sdk.campaign.rules

import app.events.schema.EventStore
import app.targeting.ShortCircuitMode
import app.targeting.TargetingType
import kotlinx.coroutines.CoroutineScope
import sdk.campaign.AppInfo
import sdk.campaign.rules.modules.AppVersionModule
import sdk.campaign.rules.modules.CustomVariableModule
import sdk.campaign.rules.modules.DateModule
import sdk.campaign.rules.modules.EvaluationData
import sdk.campaign.rules.modules.FirstLaunchModule
import sdk.campaign.rules.modules.OccurrenceModule
import sdk.campaign.rules.modules.SystemEventModule
import sdk.campaign.rules.modules.TargetingModule
import sdk.campaign.rules.modules.TimeModule
import sdk.campaign.rules.modules.TimeSpentModule
import sdk.campaign.rules.modules.UserLanguageModule
import app.events.SystemEventData
import com.usabilla.sdk.ubform.UsabillaInternal

/**
 This class is responsible for instantiating the correct module.
 */
class EventModuleFactory(
    private val appInfo: AppInfo,
    private val defaultEventDao: EventStore,
    private val coroutineScope: CoroutineScope
) {

    /**
     * Returns null for any TargetingType without a branch, such as NONE, so callers must cope with
     * getting no module.
     */
    fun createModule(
        moduleType: TargetingType,
        campaignId: String,
        result: ShortCircuitMode?,
        systemEventData: SystemEventData
    ): EvaluationData? {
        return when (moduleType) {
            TargetingType.APP_VERSION -> AppVersionModule(campaignId, systemEventData, result, appInfo)
            // System-event modules get the event store but not the scope, unlike the first-launch,
            // occurrence, targeting and time-spent modules, which get both.
            TargetingType.SYSTEM_EVENT -> SystemEventModule(campaignId, systemEventData, result, defaultEventDao)
            TargetingType.CUSTOM_VARIABLE -> CustomVariableModule(
                campaignId,
                systemEventData,
                result,
                UsabillaInternal.b()
            )
            // Date, time and user-language modules take no shared dependency, only the campaign
            // id, event data and prior result.
            TargetingType.DATE -> DateModule(campaignId, systemEventData, result)
            TargetingType.FIRST_LAUNCH -> FirstLaunchModule(campaignId, systemEventData, result, defaultEventDao, coroutineScope)
            TargetingType.OCCURRENCE -> OccurrenceModule(campaignId, systemEventData, result, defaultEventDao, coroutineScope)
            TargetingType.TARGETING -> TargetingModule(campaignId, systemEventData, result, defaultEventDao, coroutineScope)
            TargetingType.TIME -> TimeModule(campaignId, systemEventData, result)
            TargetingType.TIME_SPENT -> TimeSpentModule(campaignId, systemEventData, result, defaultEventDao, coroutineScope)
            TargetingType.USER_LANGUAGE -> UserLanguageModule(campaignId, systemEventData, result)
            else -> null
        }
    }
}
