/*
 * Bundles the about screen's event handlers into one value: click handlers receive the clicked
 * view-model item, while bottom-sheet, demo and back handlers take no arguments.
 */
package ua.com.evrivel.uklondriver.features.about

/**
 * Being a data class, two instances are equal only when each of the eight handler properties
 * compares equal.
 */
data class Callbacks(
    val onMainInfoClicked: (AboutServiceViewModel.HelpMainInfo) -> Unit,
    val onSocialNetworkClicked: (AboutServiceViewModel.SocialNetwork) -> Unit,
    val onLegalInfoClicked: (AboutServiceViewModel.LegalInfo) -> Unit,
    val openBottomSheet: () -> Unit,
    val startDemoClicked: () -> Unit,
    val closeBottomSheet: () -> Unit,
    val onFeedbackItemPicked: (AboutServiceViewModel.BottomSheetViewState.FeedbackItem) -> Unit,
    val onBackPressed: () -> Unit,
)
