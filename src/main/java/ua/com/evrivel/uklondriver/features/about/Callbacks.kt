package ua.com.evrivel.uklondriver.features.about

/**
 * Groups the about screen's event handlers; equality compares the lambda objects themselves, not
 * their behaviour.
 */
data class Callbacks(
    val onMainInfoClicked: (AboutViewState.HelpMainInfo) -> Unit,
    val onSocialNetworkClicked: (AboutViewState.SocialNetwork) -> Unit,
    val onLegalInfoClicked: (AboutViewState.LegalInfo) -> Unit,
    val openBottomSheet: () -> Unit,
    val startDemoClicked: () -> Unit,
    val closeBottomSheet: () -> Unit,
    val onFeedbackItemPicked: (AboutViewState.BottomSheetViewState.FeedbackItem) -> Unit,
    val onBackPressed: () -> Unit,
)
