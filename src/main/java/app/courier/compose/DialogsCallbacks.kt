package app.courier.compose

/** Колбэки диалогов. */
data class DialogsCallbacks(
    val onMainScreenOnboardingSkipNegative: () -> Unit,
    val onMainScreenOnboardingSkipPositive: () -> Unit,
    val onMainScreenOnboardingCompletedNegative: () -> Unit,
    val onMainScreenOnboardingCompletedPositive: () -> Unit,
    val onExitFastSearchExitNegative: () -> Unit,
    val onExitFastSearchExitPositive: () -> Unit,
    val onPurchaseInCashNegative: () -> Unit,
    val onPurchaseInCashPositive: () -> Unit,
    val onActivityNegative: (String) -> Unit,
    val onActivityPositive: () -> Unit,
    val onHighDemandAreasNegative: (String) -> Unit,
    val onHighDemandAreasPositive: () -> Unit,
    val onSosNegative: () -> Unit,
    val onSosPositive: () -> Unit,
    val onDialogClosed: () -> Unit,
)
