/*
 * Helpers that build a new ScreenState when the driver switches a product condition on or off,
 * plus small mappers from service types and booleans to UI values. updateState sends a switch
 * either to the additional group alone or to the main group. A switch in the main group also
 * decides again whether the additional settings are blocked: they are unblocked only while at
 * least one main condition is active. State objects are copied rather than changed in place.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle.productconditions.delivery

import info.compose.InfoType
import product.restriction.ServiceType
import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleProductConditions.ProductCondition

/**
 * Every switch sets actionEnabled to true, even one that brings back the previous value; a null
 * settingsContent stays null.
 */
fun ScreenState.updateState(
    isAdditional: Boolean,
    newProductConditions: ProductCondition,
    newChecked: Boolean,
): ScreenState = copy(
    settingsContent = settingsContent?.updateGroup(isAdditional, newProductConditions, newChecked),
    actionEnabled = true
)

private fun ScreenState.SettingsContent.updateGroup(
    isAdditional: Boolean,
    newProductConditions: ProductCondition,
    newChecked: Boolean
): ScreenState.SettingsContent {
    // A switch in the additional group never changes blocking; only main-group switches recompute
    // it.
    return if (isAdditional) {
        copy(additionalSettingsContent = additionalSettingsContent.map {
            it.withConditionChecked(newProductConditions, newChecked)
        })
    } else {
        // Example: with main items A inactive and B just switched on, the flag becomes true and
        // every additional item gets NotBlocked; if both end up inactive, every additional item
        // gets Blocked.
        var isActiveFound = false
        val mainSettingsContent = mainSettingsContent.map {
            val newSetting = it.withConditionChecked(newProductConditions, newChecked)
            if (newSetting.productCondition.isActive && !isActiveFound)
                isActiveFound = true
            newSetting
        }
        val accessoriesSettingsContent = additionalSettingsContent.map {
            it.withActionSettings(isActiveFound)
        }
        copy(
            mainSettingsContent = mainSettingsContent,
            additionalSettingsContent = accessoriesSettingsContent
        )
    }
}

/**
 * Only the setting whose condition equals the target by equals gets the new isActive; all others
 * are copied unchanged.
 */
private fun ScreenState.Setting.withConditionChecked(
    newProductConditions: ProductCondition,
    newChecked: Boolean
): ScreenState.Setting = copy(
    productCondition =
        if (productCondition == newProductConditions) productCondition.copy(isActive = newChecked)
        else productCondition
)

private fun ScreenState.Setting.withActionSettings(
    hasActionReliedOnSettings: Boolean
): ScreenState.Setting = copy(blockedState = hasActionReliedOnSettings.toBlockState())

/**
 * Five service types have a matching info type; any other type gives null.
 */
fun ServiceType.toInfoType(): InfoType? = when (this) {
    ServiceType.PurchaseInCash -> InfoType.PurchaseInCash
    ServiceType.DoorToDoor -> InfoType.DoorToDoor
    ServiceType.AddressToAddress -> InfoType.AddressToAddress
    ServiceType.AdditionalLoad -> InfoType.AdditionalLoad
    ServiceType.CashlessPostpaid -> InfoType.CashlessPostpaid
    else -> null
}

fun ScreenState.withFlagEnabled(): ScreenState =
    copy(isBlockedByDriverInFleet = true)

/**
 * Null and false both give Blocked; only true gives NotBlocked.
 */
internal fun Boolean?.toBlockState(): ScreenState.BlockState =
    if (this == true) ScreenState.BlockState.NotBlocked else ScreenState.BlockState.Blocked
