/*
 * Renders the delivery product-conditions screen of a vehicle profile from the view model's screen
 * state, and sends every user action back as a DeliveryEvent through the view model's onEvent. A
 * Scaffold shows a toolbar and a scrolling body. The body is either a blocked placeholder or the
 * main settings, additional settings and work-requirement sections. Dialogs are drawn alongside
 * the screen from the same state. Onboarding balloons are attached to setting rows and requirement
 * blocks by matching each block's onboarding type against the current onboarding. As a result,
 * only the blocks of that type show a balloon while the state moves through the onboarding list.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle.productconditions.delivery

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.theme4.AppDimens
import locale.stringResource
import app.onboarding.OnboardingCallbacks
import app.onboarding.OnboardingContainer
import app.onboarding.OnboardingContainerState
import app.onboarding.defaultBalloonBuilder
import product.restriction.ServiceType
import courier.main.animation.AnimationType
import courier.main.animation.DialogColorSchema
import app.ui.TitleSwitch
import app.ui.TitleSwitchItem
import ui.theme.DriverTheme
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.profile.vehicle.productconditions.delivery.DeliveryEvent as Event
import uikit.ConfirmDialog
import uikit.ConfirmDialogModel
import uikit.InfoDialog
import uikit.InfoDialogModel
import uikit.PlaceholderModel
import uikit.PlaceholderView
import uikit.SectionTitle
import uikit.SectionTitleModel
import uikit.Toolbar
import uikit.ToolbarOptions

/**
 * Entry point. One collected state object feeds both the screen and the dialogs. The dialogs are
 * composed as a sibling of the screen, so a dialog can appear over either the blocked or the
 * normal body.
 */
@Composable
internal fun DeliveryVehicleProductConditionsContent(
    viewModel: DeliveryVehicleProductConditionsViewModel
) {
    // collectAsState with no initial value compiles only for a StateFlow, so the first frame uses
    // the flow's current value and every later emission recomposes both children.
    val currentState by viewModel.screenState.collectAsState()
    DeliveryVehicleProductConditionsScreen(
        screenState = currentState,
        onEvent = viewModel::onEvent
    )
    HandleDialogs(
        dialogState = currentState.dialogState,
        onEvent = viewModel::onEvent
    )
}

/**
 * The toolbar navigation click sends ExitWithoutSavingClicked, the same event the exit dialog's
 * confirm button sends. The action button's behaviour depends on the blocked flag as well as
 * actionEnabled.
 */
@Composable
private fun DeliveryVehicleProductConditionsScreen(
    screenState: ScreenState,
    onEvent: (Event) -> Unit
) {
    Scaffold(
        topBar = {
            Toolbar(
                title = stringResource(R.string.product_conditions_delivery),
                options = ToolbarOptions(onClick = { onEvent(Event.ExitWithoutSavingClicked) }),
                actions = { ToolbarActionButton(screenState.isBlockedByDriverInFleet, screenState.actionEnabled, onEvent)}
            )
        },
        content = { paddings ->
            Surface(modifier = Modifier
                .fillMaxSize()
                .padding(paddings)
                .verticalScroll(rememberScrollState()),
                color = DriverTheme.colorsLegacy.backgroundMain
            ) {
                // A driver blocked in the fleet sees only the placeholder. settingsContent and
                // workRequirements are not read in this branch, even when they are present.
                if (screenState.isBlockedByDriverInFleet) {
                    BlockedState()
                } else {
                    NotBlockedState(screenState, onEvent)
                }
            }
        },
    )
}

@Composable
private fun HandleDialogs(
    dialogState: ScreenState.DialogState?,
    onEvent: (Event) -> Unit
) {
    // The dialog shown is chosen purely from dialogState, and it stays composed for as long as the
    // state keeps that value. Closing it depends on the state changing after the event is handled.
    when (dialogState) {
        ScreenState.DialogState.UpdateDataError -> {
            val model = InfoDialogModel(
                titleText = stringResource(R.string.dialog_error_title),
                infoText = stringResource(R.string.dialog_delivery_update_data_error),
                colorSchema = DialogColorSchema.RED
            )
            InfoDialog(
                model = model,
                primaryButtonClick = { onEvent(Event.UpdateDataErrorOkClicked) }
            )
        }

        // Shown when onboarding is being left. Confirm sends OnboardingSkipClicked, and dismiss
        // sends OnboardingStayClicked so the user can keep going through the steps.
        ScreenState.DialogState.SkipOnboarding -> {
            val model = ConfirmDialogModel(
                titleText = stringResource(R.string.no_selected_product_condition),
                infoText = stringResource(R.string.no_selected_product_condition_info),
                confirmText = stringResource(R.string.picclick_onboarding_ok),
                dismissText = stringResource(R.string.delivery_stay),
            )
            ConfirmDialog(
                model = model,
                colorSchema = DialogColorSchema.GREEN,
                confirmClick = { onEvent(Event.OnboardingSkipClicked) },
                dismissClick = { onEvent(Event.OnboardingStayClicked) },
            )
        }

        // Confirming sends the same ExitWithoutSavingClicked event as the toolbar navigation
        // click. Dismissing sends its own ExitWithoutSavingDismissed event.
        ScreenState.DialogState.ExitWithoutSaving -> {
            val model = ConfirmDialogModel(
                titleText = stringResource(R.string.dialog_delivery_exit_without_save_title),
                infoText = stringResource(R.string.dialog_delivery_exit_without_save_message),
                dismissText = stringResource(R.string.delivery_exit_without_save_stay),
                confirmText = stringResource(R.string.delivery_exit_without_save),
            )
            ConfirmDialog(
                model = model,
                colorSchema = DialogColorSchema.GREEN,
                confirmClick = { onEvent(Event.ExitWithoutSavingClicked) },
                dismissClick = { onEvent(Event.ExitWithoutSavingDismissed) },
            )
        }

        // No dialog is drawn when dialogState is null.
        null -> Unit
    }
}

@Composable
private fun BlockedState() {
    val model = PlaceholderModel(
        titleText = stringResource(R.string.workcondition_blocked_title),
        infoText = stringResource(R.string.workcondition_blocked_info),
        iconRes = R.drawable.worcondtionps_blocked
    )
    PlaceholderView(
        model = model
    )
}

/**
 * Sections appear in a fixed order: main settings, additional settings, then work requirements. A
 * null settingsContent or workRequirements skips its sections entirely. Empty lists, or
 * requirements with nothing visible, skip only their own section, so no title is left standing
 * without rows.
 */
@Composable
private fun NotBlockedState(screenState: ScreenState, onEvent: (Event) -> Unit) {
    Column(horizontalAlignment = Alignment.Start) {
        screenState.settingsContent?.let {
            if (it.mainSettingsContent.isNotEmpty()) {
                MainSettings(
                    settings = it.mainSettingsContent,
                    onboardings = screenState.onboardings,
                    currentOnboarding = screenState.currentOnboarding,
                    onEvent = onEvent
                )
            }
            if (it.additionalSettingsContent.isNotEmpty()) {
                AdditionalSettings(
                    settings = it.additionalSettingsContent,
                    onboardings = screenState.onboardings,
                    currentOnboarding = screenState.currentOnboarding,
                    onEvent = onEvent
                )
            }
        }
        screenState.workRequirements?.let {
            if (it.hasVisibleItem()) {
                WorkRequirements(
                    requirements = it,
                    onboardings = screenState.onboardings,
                    currentOnboarding = screenState.currentOnboarding,
                    onEvent = onEvent
                )
            }
        }
    }
}

/**
 * Picks the label of the onboarding next button. With one onboarding the label is always "got it".
 * With onboardings A, B and C, current C gives "finish" and current A or B gives "next". An empty
 * list with a null current type also gives "finish", because the null-safe comparison matches null
 * to null. In that case no balloon is built, so the label is not used.
 */
@StringRes
private fun List<ScreenState.Onboarding>.resolveOnboardingTitle(
    currentOnboardingType: ScreenState.Onboarding.OnboardingType?
): Int {
    return if (size == 1) {
        R.string.product_condition_onboarding_got_it
    } else if (lastOrNull()?.type == currentOnboardingType) {
        R.string.product_condition_onboarding_finish
    } else R.string.picclick_onboarding_next
}

/**
 * Mirrors the four blocks that WorkRequirements can draw. Any one of them being present makes the
 * section visible.
 */
private fun ScreenState.WorkRequirements.hasVisibleItem(): Boolean {
    return restriction != null ||
            restrictionRules.isNotEmpty() ||
            accessibilityRules.isNotEmpty() ||
            criteriaNotInfluence.isNotEmpty()
}

/**
 * Decides whether the balloon offers a back hint. The lookup uses indexOf, so it relies on
 * equality with the list entries. For example, a current onboarding at index 2 gives the hint,
 * while index 0, a null current or one not in the list (index -1) gives null and no back button.
 */
@StringRes
private fun List<ScreenState.Onboarding>.onboardingHintRes(
    currentOnboarding: ScreenState.Onboarding?
): Int? {
    return if (indexOf(currentOnboarding) > 0) {
        R.string.onboarding_back_button_backward_hint
    } else {
        null
    }
}

/**
 * Differs from MainSettings only in its title and in passing isAdditional = true. That flag
 * travels into ProductConditionChanged so the handler knows which list the switch belongs to.
 */
@Composable
private fun AdditionalSettings(
    settings: List<ScreenState.Setting>,
    onboardings: List<ScreenState.Onboarding>,
    currentOnboarding: ScreenState.Onboarding?,
    onEvent: (Event) -> Unit
) {
    Title(titleRes = R.string.work_settings_additional)
    Settings(
        isAdditional = true,
        settings = settings,
        onboardings = onboardings,
        currentOnboarding = currentOnboarding,
        onEvent = onEvent
    )
}

@Composable
private fun MainSettings(
    settings: List<ScreenState.Setting>,
    onboardings: List<ScreenState.Onboarding>,
    currentOnboarding: ScreenState.Onboarding?,
    onEvent: (Event) -> Unit
) {
    Title(titleRes = R.string.work_settings_main)
    Settings(
        isAdditional = false,
        settings = settings,
        onboardings = onboardings,
        currentOnboarding = currentOnboarding,
        onEvent = onEvent
    )
}

/**
 * Each row is wrapped in an onboarding container. The row gets the current onboarding only when
 * its type equals the row's onboardingType; otherwise it gets null and no balloon. The title and
 * hint are computed for every row, but they are only used where a balloon is built.
 */
@Composable
private fun Settings(
    isAdditional: Boolean,
    settings: List<ScreenState.Setting>,
    onboardings: List<ScreenState.Onboarding>,
    currentOnboarding: ScreenState.Onboarding?,
    onEvent: (Event) -> Unit
) {
    Column {
        settings.forEachIndexed { index, setting ->
            OnboardingContainerItem(
                onboarding = currentOnboarding.takeIf { onboarding ->
                    onboarding?.type == setting.onboardingType
                },
                titleRes = onboardings.resolveOnboardingTitle(currentOnboarding?.type),
                hintRes = onboardings.onboardingHintRes(currentOnboarding),
                onEvent = onEvent
            ) {
                SettingsItem(isAdditional, setting, onEvent)
            }

            // Dividers go between rows only. For example, three rows get two dividers and a single
            // row gets none.
            if (index != settings.size - 1) {
                HorizontalDivider(color = DriverTheme.colorsLegacy.backgroundMain)
            }
        }
    }
}

@Composable
private fun SettingsItem(
    isAdditional: Boolean,
    setting: ScreenState.Setting,
    onEvent: (Event) -> Unit
) {
    // A blocked row is forced unchecked and disabled, whatever productCondition.isActive and
    // enabled say. The info icon still follows infoState.
    val isBlocked = setting.blockedState == ScreenState.BlockState.Blocked

    // The info icon is shown unless infoState is ServiceType.None, and tapping it sends that
    // infoState. A switch change sends the new checked value together with the row's
    // productCondition and the isAdditional flag.
    TitleSwitch(
        titleSwitchItem = TitleSwitchItem(
            title = setting.title,
            checked = if (isBlocked) false else setting.productCondition.isActive,
            enabled = if (isBlocked) false else setting.enabled,
            isInfoIconEnabled = setting.infoState != ServiceType.None,
            description = setting.description,
            iconResId = setting.iconResId
        ),
        infoCallback = {
            onEvent(Event.InfoClicked(setting.infoState))
        },
        switchChangedCallback = { onEvent(Event.ProductConditionChanged(isAdditional, setting.productCondition, it)) }
    )
}

/**
 * Each rule is drawn as two lines on a card background. The first line pairs the requirement title
 * with the current title in a 16-size title style. The second line pairs the requirement value
 * with the current value. Each right-hand text gets its own colour from the rule.
 */
@Composable
private fun Rules(rules: List<ScreenState.DeliveryRestrictionRuleItem>) {
    Box(modifier = Modifier.background(DriverTheme.colorsLegacy.backgroundCard)) {
        Column(modifier = Modifier.padding(horizontal = AppDimens.space16)) {
            rules.forEach { rule ->
                Column(modifier = Modifier.padding(vertical = AppDimens.space8)) {
                    RuleLine(
                        modifier = Modifier.padding(bottom = AppDimens.space4),
                        style = DriverTheme.typographyLegacy.titleStyle.copy(fontSize = AppDimens.textSize16),
                        leftText = rule.requirementTitle,
                        rightText = rule.currentTitle,
                        rightTextColorId = rule.currentTextColorRes
                    )
                    RuleLine(
                        modifier = Modifier.padding(bottom = AppDimens.space4),
                        style = DriverTheme.typographyLegacy.mainStyle,
                        leftText = rule.requirementValue,
                        rightText = rule.currentValue,
                        rightTextColorId = rule.currentValueTextColorRes
                    )
                }
            }
        }
    }
}

/**
 * The two texts both have weight 1, so each takes half the row. The left text is start-aligned and
 * the right text is end-aligned, which lines up the current values at the right edge.
 * rightTextColorId must be a colour resource, because it is resolved with colorResource.
 */
@Composable
private fun RuleLine(
    modifier: Modifier = Modifier,
    style: TextStyle,
    leftText: String,
    rightText: String,
    rightTextColorId: Int
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(modifier = Modifier
            .fillMaxWidth()
            .weight(1F),
            text = leftText,
            style = style,
            textAlign = TextAlign.Start
        )
        Text(modifier = Modifier
            .fillMaxWidth()
            .weight(1F),
            text = rightText, color = colorResource(rightTextColorId),
            style = style,
            textAlign = TextAlign.End
        )
    }
}

/**
 * Draws up to four blocks in order: the restriction banner, the performance rules, the
 * accessibility rules and the criteria that do not influence. Only the two middle blocks take part
 * in onboarding.
 */
@Composable
private fun WorkRequirements(
    requirements: ScreenState.WorkRequirements,
    onboardings: List<ScreenState.Onboarding>,
    currentOnboarding: ScreenState.Onboarding?,
    onEvent: (Event) -> Unit
) {
    // The restriction banner uses its own text resource and a tint from textColorRes for the
    // inactive icon. Its padding is the same as Title's default.
    requirements.restriction?.let {
        Title(
            modifier = Modifier.padding(
                horizontal = AppDimens.space16,
                vertical = AppDimens.space12
            ),
            titleRes = it.textRes,
            containerColor = DriverTheme.colorsLegacy.backgroundMain,
            leftIconRes = R.drawable.ic_unactive,
            tintColor = colorResource(it.textColorRes)
        )
    }
    if (requirements.restrictionRules.isNotEmpty()) {
        // The container has empty content, so the balloon anchors to an empty container placed
        // just above the rules. The Rules list itself is outside the container.
        OnboardingContainerItem(
            onboarding = currentOnboarding.takeIf { onboarding ->
                onboarding?.type == ScreenState.Onboarding.OnboardingType.PerformanceRequirements
            },
            titleRes = onboardings.resolveOnboardingTitle(currentOnboarding?.type),
            hintRes = onboardings.onboardingHintRes(currentOnboarding),
            onEvent = onEvent
        ) {}
        Rules(requirements.restrictionRules)
    }
    if (requirements.accessibilityRules.isNotEmpty()) {
        OnboardingContainerItem(
            onboarding = currentOnboarding.takeIf { onboarding ->
                onboarding?.type == ScreenState.Onboarding.OnboardingType.Accessibility
            },
            titleRes = onboardings.resolveOnboardingTitle(currentOnboarding?.type),
            hintRes = onboardings.onboardingHintRes(currentOnboarding),
            onEvent = onEvent
        ) {}
        Rules(requirements.accessibilityRules)
    }
    // This block has a plain section title and no onboarding anchor.
    if (requirements.criteriaNotInfluence.isNotEmpty()) {
        Title(titleRes = R.string.criteria_not_influence)
        Rules(requirements.criteriaNotInfluence)
    }
}


/**
 * Wraps content in an OnboardingContainer. When onboarding is null the state is null, so no
 * balloon is shown, but the content is always drawn. The back button config exists only when
 * hintRes is non-null. The onboarding type's name is used as the animation key with a heartbeat
 * animation. The callbacks are passed even when there is no onboarding, and onboardingShown
 * reports the possibly null type.
 */
@Composable
private fun OnboardingContainerItem(
    onboarding: ScreenState.Onboarding?,
    @StringRes titleRes: Int,
    @StringRes hintRes: Int?,
    onEvent: (Event) -> Unit,
    content: @Composable () -> Unit
) {
    OnboardingContainer(
        state = onboarding?.let {
            OnboardingContainerState(
                titleResId = it.title,
                descriptionConfig = OnboardingContainerState.DescriptionConfig(
                    description = AnnotatedString(it.description)
                ),
                nextButtonConfig = OnboardingContainerState.NextButtonConfig(titleRes),
                backButtonConfig = hintRes?.let { id ->
                    OnboardingContainerState.BackButtonConfig(id, DriverTheme.colorsLegacy.textInactive)
                },
                animationState = OnboardingContainerState.OnboardingAnimationState(
                    it.type.name,
                    AnimationType.HEARTBEAT
                )
            )
        },
        balloonBuilder = defaultBalloonBuilder(),
        callbacks = OnboardingCallbacks(
            onBackButtonClicked = { onEvent(Event.OnboardingBackClicked) },
            onNextButtonClicked = { onEvent(Event.OnboardingNextClicked) },
            onCloseClicked = { onEvent(Event.OnboardingCloseClicked) },
            onboardingShown = { onEvent(Event.OnboardingShown(onboarding?.type)) }
        ),
    ) { content() }
}

/**
 * The button is enabled whenever the driver is blocked. For example, blocked = true with
 * actionEnabled = false is still clickable, while blocked = false needs actionEnabled = true.
 */
@Composable
private fun ToolbarActionButton(isBlockedByDriverInFleet: Boolean, actionEnabled: Boolean, onEvent: (Event) -> Unit) {
    // In the blocked state the check action sends the same event as the toolbar navigation click.
    // Otherwise it saves the conditions, enabled once one is switched.
    IconButton(
        onClick = { onEvent(if (isBlockedByDriverInFleet) Event.ExitWithoutSavingClicked else Event.UpdateProductsClicked) },
        enabled = isBlockedByDriverInFleet || actionEnabled,
        content = { Icon(painter = painterResource(R.drawable.ic_check), contentDescription = null) }
    )
}

/**
 * A null modifier falls back to 16 horizontal and 12 vertical padding, which are the same values
 * WorkRequirements passes explicitly for the restriction banner. The icon and tint are optional
 * and are forwarded to SectionTitleModel as given.
 */
@Composable
private fun Title(
    modifier: Modifier? = null,
    @StringRes titleRes: Int,
    containerColor: Color = DriverTheme.colorsLegacy.backgroundMain,
    @DrawableRes leftIconRes: Int? = null,
    tintColor: Color? = null,
) {
    SectionTitle(
        modifier = modifier
            ?: Modifier.padding(
                horizontal = AppDimens.space16,
                vertical = AppDimens.space12
            ),
        model = SectionTitleModel(
            title = stringResource(titleRes),
            textStyle = DriverTheme.typographyLegacy.titleStyle,
            leftIcon = leftIconRes,
            iconTintColor = tintColor,
            containerColor = containerColor
        )
    )
}
