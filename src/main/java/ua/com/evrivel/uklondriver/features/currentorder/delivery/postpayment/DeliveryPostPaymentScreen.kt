/*
 * Shows the driver's post-payment screen for a delivery order, built from a view model's state
 * flow, and sends user actions back to the view model as PostPaymentAction events.
 * DeliveryPostPaymentContent collects the state and passes it, with the view model's onEvent, to
 * the screen body and to the dialog handler. Beyond sheet and coroutine handles, the UI keeps no
 * state of its own. The screen picks one of two bodies based on whether the cashless post-payment
 * is rejected: a QR code with a check button, or an empty state with a clear button. A support
 * bottom sheet and an error dialog appear on top whenever the state names one.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery.postpayment

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.IconButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState as rememberModalBottomSheetState3
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.TextStyle
import kotlinx.coroutines.launch
import app.order5.isRejected
import app.ui.components.BaseToolbar
import app.ui.components.BannerButtonState
import app.ui.components.DriverButton
import app.ui.components.InfoView
import app.ui.components.InfoViewItem
import app.ui.components.MessageDialog
import app.ui.components.MessageDialogItem
import app.ui.components.NavigationConfig
import app.ui.components.TitleValueItem
import app.ui.components.TitleValue
import courier.main.animation.DialogColorSchema
import app.common.rememberQrCodeBitmapPainter
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.currentorder.delivery.postpayment.PostPaymentAction as Event
import ui.theme.DriverTheme
import app.theme4.AppColors
import app.theme4.AppDimens
import locale.stringResource

/**
 * Connects the view model to the stateless composables below, and recomposes both callers each
 * time screenState emits a new value.
 */
@Composable
fun DeliveryPostPaymentContent(viewModel: DeliveryPostPaymentViewModel) {
    val screenState by viewModel.screenState.collectAsState()

    DeliveryPostPaymentScreen(screenState, viewModel::onEvent)
    // This is called next to the screen rather than inside it, so a dialog follows dialogState no
    // matter which body is shown.
    HandleDialogs(screenState.dialogState, viewModel::onEvent)
}

/**
 * Builds the toolbar and the body from screenState alone and reports clicks through onEvent. The
 * outer layout supplies the scrim colour and wraps the Scaffold.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DeliveryPostPaymentScreen(screenState: ScreenState, onEvent: (Event) -> Unit) {
    // The sheet starts Hidden, and skipHalfExpanded makes any show go straight to full expansion.
    val state = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    ModalBottomSheetLayout(
        sheetContent = { },
        sheetState = state,
        sheetElevation = AppDimens.spaceNone,
        sheetBackgroundColor = Color.Transparent,
        scrimColor = AppColors.shadow,
        content = {
            Scaffold(
                topBar = {
                    Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        BaseToolbar(
                            title = stringResource(2131952403),
                            navigationConfig = NavigationConfig(
                                callback = { onEvent(Event.BackClicked) }
                            ),
                            elevation = AppDimens.spaceNone
                        ) {
                            // The help icon appears only while the payment is not rejected, so the
                            // rejected view has no support entry in the toolbar.
                            if (!screenState.cashlessPostPayment.isRejected) {
                                IconButton(
                                    onClick = { onEvent.invoke(Event.SupportClicked) }
                                ) {
                                    Icon(
                                        painter = painterResource(R.drawable.ic_help_filled),
                                        contentDescription = null
                                    )
                                }
                            }
                        }
                    }
                },
                content = { padding ->
                    Surface(
                        modifier = Modifier.fillMaxSize().padding(padding),
                        color = DriverTheme.colorsLegacy.backgroundMain
                    ) {
                        // Rejected payments get the empty state; every other case, including a
                        // payment still in progress, gets the QR payment view.
                        if (screenState.cashlessPostPayment.isRejected) {
                            EmptyState(screenState, onEvent)
                        } else {
                            PaymentState(screenState, onEvent)
                        }

                        // A null bottomSheet draws nothing. The support sheet stays composed until
                        // the view model sets bottomSheet to something else.
                        screenState.bottomSheet?.let { bottomSheet ->
                            if (bottomSheet == ScreenState.BottomSheet.SupportBottomSheet) {
                                SupportBottomSheet(onEvent)
                            }
                        }
                    }
                }
            )
        }
    )
}

/**
 * Shown for a rejected payment. The weighted InfoView fills the remaining height, which pushes the
 * button to the bottom. ClearClicked reads orderId and recipientId from the state at click time.
 */
@Composable
private fun EmptyState(
    screenState: ScreenState,
    onEvent: (Event) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        InfoView(
            modifier = Modifier.fillMaxSize().weight(1f),
            item = InfoViewItem(
                title = stringResource(2131952406),
                description = stringResource(2131952405),
                imageRes = 2131231148
            )
        )
        DriverButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppDimens.space12),
            state = BannerButtonState(
                text = stringResource(2131952778),
                onClick = {
                    onEvent(
                        Event.ClearClicked(
                            orderId = screenState.orderId,
                            recipientId = screenState.recipientId
                        )
                    )
                }
            )
        )
    }
}

/**
 * Shows a red message dialog whose only button reports CloseErrorDialogClicked. Removing the
 * dialog is left to the view model.
 */
@Composable
private fun ErrorDialog(
    @StringRes title: Int,
    @StringRes description: Int,
    onEvent: (Event) -> Unit
) {
    MessageDialog(
        item = MessageDialogItem(
            title = stringResource(title),
            description = stringResource(description),
            colorSchema = DialogColorSchema.RED
        ),
        onButtonClick = { onEvent(Event.CloseErrorDialogClicked) }
    )
}

/**
 * A null dialogState shows no dialog. Each of the three DialogState subtypes maps to a title and
 * description string pair. Because the when is used as a value, it must cover every subtype, so a
 * new subtype needs its own pair here.
 */
@Composable
fun HandleDialogs(
    dialogState: ScreenState.DialogState?,
    onEvent: (Event) -> Unit
) = dialogState?.let {
    // The pair from to is destructured into the two string resource ids passed to ErrorDialog.
    val (title, description) = when (it) {
        is ScreenState.DialogState.PaymentRejectedErrorDialogState -> 2131952647 to 2131952646
        is ScreenState.DialogState.InternetConnectionErrorDialogState -> 2131952641 to 2131952640
        is ScreenState.DialogState.SomethingWentWrongDialogState -> 2131952619 to 2131953787
    }
    ErrorDialog(
        title = title,
        description = description,
        onEvent = onEvent
    )
}

/**
 * The payment view. A weighted inner column takes all height above the button and centres the QR
 * code and both texts in that space.
 */
@Composable
private fun PaymentState(
    screenState: ScreenState,
    onEvent: (Event) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            modifier = Modifier.fillMaxSize().weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The QR code encodes paymentUrl. If cashlessPostPayment or its paymentUrl is null,
            // the image is skipped and the two texts stay centred on their own.
            screenState.cashlessPostPayment?.paymentUrl?.let { paymentUrl ->
                Image(
                    painter = rememberQrCodeBitmapPainter(content = paymentUrl),
                    contentDescription = null,
                    modifier = Modifier.size(AppDimens.space160)
                        .align(Alignment.CenterHorizontally),
                )
            }

            Text(
                text = stringResource(2131952407),
                modifier = Modifier.padding(top = AppDimens.space16),
                color = DriverTheme.colorsLegacy.textOnMain,
                fontSize = AppDimens.titleTextSize,
                textAlign = TextAlign.Center
            )

            // The second text is the annotated string from mapPaymentState, with its final part
            // shown in red.
            Text(
                text = mapPaymentState(),
                modifier = Modifier.padding(top = AppDimens.space32),
                color = DriverTheme.colorsLegacy.textOnMain,
                fontSize = AppDimens.titleTextSize,
                textAlign = TextAlign.Center
            )
        }

        // CheckStateClicked carries no ids, unlike ClearClicked and PaymentStateShown, so the view
        // model has to use the ids it already holds.
        DriverButton(
            modifier = Modifier.fillMaxWidth().padding(AppDimens.space12),
            state = BannerButtonState(
                text = stringResource(2131952409),
                onClick = { onEvent(Event.CheckStateClicked) }
            )
        )
    }

    // Reported once when the payment state is first shown
    LaunchedEffect(Unit) {
        // Because the key is Unit, the ids sent are the ones present on the first composition of
        // this view. Later changes to orderId or recipientId do not send the event again.
        onEvent(Event.PaymentStateShown(screenState.orderId, screenState.recipientId))
    }
}

/**
 * A fully expanded material3 sheet with no drag handle and zero window insets. Because the insets
 * are zero, the navigation bar height is added back by hand as bottom padding, which keeps the
 * support row above the system bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SupportBottomSheet(onEvent: (Event) -> Unit) {
    val navigationBarsPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // skipPartiallyExpanded makes the sheet open and close only between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState3(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    ModalBottomSheet(
        onDismissRequest = { onEvent(Event.BottomSheetDismissed) },
        sheetState = sheetState,
        shape = RectangleShape,
        containerColor = Color.Transparent,
        dragHandle = {},
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        content = {
            TitleValue(
                modifier = Modifier.padding(bottom = navigationBarsPadding)
                    .background(DriverTheme.colorsLegacy.backgroundCard),
                item = TitleValueItem(
                    drawableLeftRes = 2131231017,
                    drawableLeftTint = DriverTheme.colorsLegacy.textOnMain,
                    text = stringResource(2131952078),
                    textStyle = TextStyle(color = DriverTheme.colorsLegacy.textOnMain),
                    valueStyle = TextStyle(fontSize = AppDimens.titleTextSize)
                ),
                onClick = {
                    coroutineScope.launch {
                        // hide() suspends until the hide animation finishes, so the sheet is
                        // already off screen when SupportCallClicked reaches the view model.
                        sheetState.hide()

                        onEvent(Event.SupportCallClicked)
                    }
                }
            )
        }
    )
}

/**
 * Builds the line "prefix finalResult", with only finalResult coloured redLight. For example,
 * prefix "A" and finalResult "B" give "A B" with "B" red. The default arguments are read during
 * composition, and remember has no keys, so the string built on first composition is reused
 * afterwards.
 */
@Composable
private fun mapPaymentState(
    prefix: String = stringResource(2131952408),
    finalResult: String = stringResource(2131952410)
) = remember {
    buildAnnotatedString {
        append(prefix)
        // The single space separates the two parts, because neither string is given a trailing or
        // leading space here.
        append(" ")
        withStyle(style = SpanStyle(color = AppColors.redLight)) {
            append(finalResult)
        }
    }
}
