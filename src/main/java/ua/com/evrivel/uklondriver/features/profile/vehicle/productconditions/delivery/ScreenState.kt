/*
 * Holds the immutable UI state for the delivery product conditions screen. That state covers the
 * progress flags, the product type, settings split into main and additional groups, and work
 * requirement rules with an optional restriction. It also holds the onboarding list with its
 * current step, a pending dialog and whether the action is enabled. Nested types model each
 * section, and annotated Int fields carry Android resource IDs, not resolved text or colors.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle.productconditions.delivery

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.mvi.HasProgress
import app.order5.ProductType
import app.ui2.CheckMarkStyle
import product.restriction.ServiceType
import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleProductConditions

data class ScreenState(
    override val progress: Boolean = false,
    val typedProgress: CheckMarkStyle? = null,
    val productType: ProductType? = null,
    val isBlockedByDriverInFleet: Boolean = false,
    val settingsContent: SettingsContent? = null,
    val workRequirements: WorkRequirements? = null,
    val onboardings: List<Onboarding> = emptyList(),
    val currentOnboarding: Onboarding? = null,
    val dialogState: DialogState? = null,
    val actionEnabled: Boolean = false,
) : HasProgress {

    /**
     * Because dialogState holds a single value, at most one of these dialogs is pending at a time,
     * and null means none.
     */
    sealed interface DialogState {
        data object UpdateDataError : DialogState
        data object ExitWithoutSaving : DialogState
        data object SkipOnboarding : DialogState
    }

    /**
     * Rules are grouped into three separate lists, and restriction is nullable, so a state can
     * carry rule lists with no restriction text.
     */
    data class WorkRequirements(
        val restrictionRules: List<DeliveryRestrictionRuleItem>,
        val accessibilityRules: List<DeliveryRestrictionRuleItem>,
        val criteriaNotInfluence: List<DeliveryRestrictionRuleItem>,
        val restriction: DeliveryProductConditionRestriction?,
    )

    data class SettingsContent(
        val mainSettingsContent: List<Setting>,
        val additionalSettingsContent: List<Setting>,
    )

    data class DeliveryProductConditionRestriction(
        /** Текст обмежень*/
        @param:StringRes @field:StringRes val textRes: Int,
        /** Колір тексту обмежень*/
        @param:ColorRes @field:ColorRes val textColorRes: Int,
    )

    /**
     * Each item pairs a requirement title and value with a current title and value, and the two
     * color fields style only the current side.
     */
    data class DeliveryRestrictionRuleItem(
        /** Колір поточного тексту заголовку*/
        @param:ColorRes @field:ColorRes val currentTextColorRes: Int,
        /** Колір поточного значення*/
        @param:ColorRes @field:ColorRes val currentValueTextColorRes: Int,
        /** Заголовок вимоги*/
        val requirementTitle: String,
        /** Поточний заголовок*/
        val currentTitle: String,
        /** Значення вимоги*/
        val requirementValue: String,
        /** Поточне значення*/
        val currentValue: String,
    )

    /**
     * The title is a string resource ID, while the description is already-resolved text.
     */
    data class Onboarding(
        @param:StringRes @field:StringRes val title: Int,
        val description: String,
        val type: OnboardingType,
    ) {
        enum class OnboardingType {
            PerformanceRequirements,  // Виконання норм
            Accessibility,            // Дотримання доступності
            PurchaseInCash,           // Дозволити купівлю готівкою
            AdditionalLoad,           // Дозволити доп навантаження
            CashlessPostPayment,      // Дозволити безготівкову оплату наступного дня
        }
    }

    /**
     * Ties the display data to the productCondition it represents. A null onboardingType means the
     * setting has no onboarding step, and a null iconResId means it has no icon.
     */
    data class Setting(
        val title: String,
        val description: String?,
        val enabled: Boolean,
        val blockedState: BlockState,
        @param:DrawableRes @field:DrawableRes val iconResId: Int?,
        val productCondition: VehicleProductConditions.ProductCondition,
        val onboardingType: Onboarding.OnboardingType?,
        val infoState: ServiceType,
    )

    /**
     * These are two singleton states, so a when expression over BlockState must handle both
     * Blocked and NotBlocked.
     */
    sealed interface BlockState {
        data object Blocked : BlockState        // Заблоковано
        data object NotBlocked : BlockState     // Не заблоковано
    }
}
