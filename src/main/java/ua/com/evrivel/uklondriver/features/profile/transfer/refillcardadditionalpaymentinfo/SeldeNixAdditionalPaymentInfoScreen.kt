/*
 * Renders a form screen that collects the extra payment details a transfer needs (account holder
 * name, IBAN, TIN, passport) and shows the matching confirm and error dialogs. All displayed
 * values come from SeldeNixViewState, and every user edit or tap leaves through SeldeNixCallbacks,
 * so the screen never changes field values itself. The only local state is layout measurement: the
 * height of the pinned bottom panel, and the y offsets of section headers that the IBAN and TIN
 * fields scroll to when they gain focus. Dialogs are driven separately. HandleDialogs maps a
 * SeldeNixEffect to a dialog, and each dialog button sends a SeldeNixEvent back through the
 * supplied lambda.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.refillcardadditionalpaymentinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource as androidStringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.positionInParent
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import locale.stringResource
import components.AppBar
import app.ui.components.NavigationConfig
import app.ui.components.RequestDialogItem
import app.ui.components.TitleValueItem
import app.ui.components.TitleValue
import app.ui.components.SimpleTextItem
import app.ui.components.SimpleText
import app.ui.components.TextCheckBoxItem
import app.ui.components.TextCheckBox
import app.ui.components.MessageDialogItem
import components.showMessageDialog
import components.requestDialog
import app.ui.components.MainActionButton
import common.removeSpaces
import resource.IdleInfo
import app.theme4.AppColors
import app.theme4.AppDimens
import courier.main.animation.DialogColorSchema
import ui.theme.DriverTheme
import seldenix.SeldeNixViewState
import seldenix.SeldeNixCallbacks
import ua.com.evrivel.uklondriver.R
import java.util.Locale

/**
 * Root of the screen: a Scaffold with an app bar whose navigation icon calls onBackPressed, around
 * ShowContent. It renders no dialogs itself; those come only from HandleDialogs, which takes an
 * effect rather than the view state.
 */
@Composable
fun AdditionalPaymentInfoScreen(
    viewState: SeldeNixViewState,
    callbacks: SeldeNixCallbacks
) {
    //region Composable
    Scaffold(
        topBar = {
            AppBar(
                title = stringResource(id = R.string.payment_info),
                navigationConfig = NavigationConfig(callback = { callbacks.onBackPressed() })
            )
        },
        content = {
            Surface(
                modifier = Modifier.fillMaxSize().padding(it),
                color = DriverTheme.getColorsLegacy().backgroundMain
            ) {
                // `it` is the Scaffold's inner padding, so applying it keeps the content from
                // sitting under the top bar.
                ShowContent(state = viewState, callbacks = callbacks)
            }
        }
    )
    //endregion
}

//region Dialogs
@Composable
private fun ShowSeldeNixRequestDialog(request: SeldeNixEffect.SeldeNixRequest, sendEvent: (event: SeldeNixEvent) -> Unit) {
    // The description template is filled positionally with five arguments in this order: transfer
    // label, currency symbol, truncated card number, "from" label, sum. A template change must
    // keep that order. Locale.ENGLISH fixes how any numeric placeholders are formatted, whatever
    // the device locale. Approve sends SeldeNixApproveClicked; cancel sends DialogClosed.
    requestDialog(
        item = RequestDialogItem(
            title = stringResource(id = R.string.check_information),
            description = String.format(
                Locale.ENGLISH,
                stringResource(id = R.string.dialog_check_data_refill_card_description_template),
                stringResource(id = R.string.transfer),
                request.currencySymbol,
                request.panTruncated,
                stringResource(id = R.string.from),
                request.sum
            ),
            positiveButtonText = stringResource(id = R.string.approve),
            negativeButtonText = stringResource(id = R.string.cancel)
        ),
        positiveCallback = { sendEvent.invoke(SeldeNixEvent.SeldeNixApproveClicked) },
        negativeCallback = { sendEvent.invoke(SeldeNixEvent.DialogClosed) }
    )
}

/**
 * Red-schemed error dialog. Its single OK button sends DialogClosed, the same event as cancelling
 * the request dialog, so the receiver cannot tell the two apart.
 */
@Composable
private fun GeneralErrorDialog(sendEvent: (event: SeldeNixEvent) -> Unit) {
    showMessageDialog(
        item = MessageDialogItem(
            title = stringResource(id = R.string.error),
            description = stringResource(id = R.string.general_error_rework),
            colorSchema = DialogColorSchema.RED
        ),
        okCallback = { sendEvent.invoke(SeldeNixEvent.DialogClosed) }
    )
}

/**
 * Show screen dialogs by its effect events
 */
@Composable
fun HandleDialogs(effect: SeldeNixEffect?, onEvent: (event: SeldeNixEvent) -> Unit) {
    // Only GeneralError and SeldeNixRequest show a dialog. A null effect or any other effect
    // renders nothing here.
    when (effect) {
        // GeneralError is matched by equality, while SeldeNixRequest is matched by type because it
        // carries the currency, card and sum shown in the dialog.
        SeldeNixEffect.GeneralError -> GeneralErrorDialog(onEvent)
        is SeldeNixEffect.SeldeNixRequest -> ShowSeldeNixRequestDialog(request = effect, sendEvent = onEvent)
        null -> {}
        else -> {}
    }
}

//endregion

//region Private Composables
@Composable
fun ShowContent(
    state: SeldeNixViewState,
    callbacks: SeldeNixCallbacks
) {
    // The Box layers two children: the scrolling form, and a bottom panel aligned to BottomCenter
    // that is drawn over the form's lower edge.
    Box {
        // A single scroll state is shared with the IBAN and TIN sections, so focusing either field
        // can scroll this same column.
        val scrollContentState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()
        val density = LocalDensity.current

        var bottomPanelHeight by remember { mutableStateOf(0.dp) }

        Column(
            modifier = Modifier
                .verticalScroll(state = scrollContentState)
                .padding(bottom = bottomPanelHeight)
        ) {
            // Sections appear in a fixed order (holder name, IBAN, TIN, passport, warning, info
            // note), and each one is switched on independently by its own flag.
            if (state.isAccountHolderNameRequired) {
                HolderNameRequiredCase(
                    state = state,
                    callbacks = callbacks
                )
            }

            if (state.isIbanRequired) {
                IbanRequiredCase(
                    viewState = state,
                    callbacks = callbacks,
                    coroutineScope = coroutineScope,
                    scrollState = scrollContentState
                )
            }

            if (state.isNeedShowTin) {
                TinRequiredCase(
                    viewState = state,
                    callbacks = callbacks,
                    coroutineScope = coroutineScope,
                    scrollState = scrollContentState
                )
            }

            if (state.isNeedShowPassport) {
                PassportCase(state = state)
            }

            // The warning only appears when at least one string resource id is listed.
            if (state.wrongDataRes.isNotEmpty()) {
                WrongDataWarningCase(viewState = state)
            }

            SimpleText(
                modifier = Modifier.padding(horizontal = AppDimens.space16, vertical = AppDimens.space20),
                item = SimpleTextItem(
                    drawableRes = R.drawable.ic_info_card,
                    text = stringResource(id = R.string.refill_card_alert_description),
                    drawableTint = AppColors.blue,
                    backgroundColor = DriverTheme.getColorsLegacy().backgroundMain
                )
            )
        } //Column

        // onGloballyPositioned runs after every layout of this panel. When the agreement checkbox
        // appears or disappears, the new height flows back into the form's bottom padding, so the
        // form's last item is not hidden behind the panel.
        Column(modifier = Modifier
            .background(DriverTheme.getColorsLegacy().backgroundMain)
            .align(Alignment.BottomCenter)
            .onGloballyPositioned {
                with(density) { bottomPanelHeight = it.size.height.toDp() }
            }
        ) {
            // The agreement is hidden when the TIN is already set or when isTinAgreementChecked is
            // null. A null value means "no agreement", not "unchecked".
            if (!state.isTinSet && state.isTinAgreementChecked != null) {
                ShowTinAgreement(isChecked = state.isTinAgreementChecked, callbacks = callbacks)
            }

            // The button's enabled state comes entirely from isTransferButtonEnabled. Nothing on
            // this screen checks the field values before calling onTransferClicked.
            MainActionButton(
                text = stringResource(id = R.string.transfer),
                modifier = Modifier.padding(horizontal = AppDimens.space8, vertical = AppDimens.space16).height(AppDimens.space48),
                enabled = state.isTransferButtonEnabled,
                onClick = callbacks.onTransferClicked
            )
        }
    }
}

/**
 * A controlled checkbox placed on the left of its text. isChecked comes from the view state, so a
 * tap only shows as a change once tinAgreementCheckBoxCallback leads to new state.
 */
@Composable
private fun ShowTinAgreement(
    isChecked: Boolean,
    callbacks: SeldeNixCallbacks
) {
    TextCheckBox(
        modifier = Modifier,
        item = TextCheckBoxItem(
            isLeftCheckbox = true,
            text = stringResource(id = R.string.tin_agreement_explanation),
            isChecked = isChecked,
            arrangement = Arrangement.Start
        ),
        checkBoxCallback = callbacks.tinAgreementCheckBoxCallback
    )
}

/**
 * Draws a clickable "TIN required" header that calls onInfoClicked and records its own y position.
 * It then shows either a read-only TIN (when isTinSet) or an editable field that scrolls back to
 * this header on focus.
 */
@Composable
private fun TinRequiredCase(
    viewState: SeldeNixViewState,
    callbacks: SeldeNixCallbacks,
    coroutineScope: CoroutineScope,
    scrollState: ScrollState
) {
    // Holds the header's y position in pixels within the scrolling column's content. It stays 0
    // until the first layout, so a focus before then scrolls to the top. Example: a header at y =
    // 480 px makes animateScrollTo(480) bring it to the top of the viewport.
    var tinTextOffset by remember { mutableStateOf(0f) }

    Row(
        modifier = Modifier
            .padding(start = AppDimens.space16, top = AppDimens.space8, bottom = AppDimens.space8)
            .clickable { callbacks.onInfoClicked() }
            .onGloballyPositioned { tinTextOffset = it.positionInParent().y },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.tin_required),
            color = DriverTheme.getColorsLegacy().textOnMain,
            fontSize = AppDimens.textSize16
        )
        Spacer(modifier = Modifier.width(AppDimens.space8))
        Image(
            painter = painterResource(id = R.drawable.ic_help),
            contentDescription = "",
            colorFilter = ColorFilter.tint(DriverTheme.getColorsLegacy().textOnCard)
        )
    }

    if (viewState.isTinSet) {
        ShowTinSet(tin = viewState.tin)
    } else {
        ShowTinNotSet(
            coroutineScope = coroutineScope,
            scrollState = scrollState,
            offset = tinTextOffset,
            viewState = viewState,
            callbacks = callbacks
        )
    }
}

/**
 * Read-only TIN display with a check icon on the right, used once the TIN is set. It is public so
 * it can be reused outside this screen.
 */
@Composable
fun ShowTinSet(tin: String) {
    TitleValue(
        modifier = Modifier.fillMaxWidth(),
        item = TitleValueItem(
            text = tin,
            drawableRightRes = R.drawable.ic_check,
            drawableRightTint = DriverTheme.getColorsLegacy().textOnMain,
            textStyle = DriverTheme.getTypographyLegacy().bodyStyle.copy(DriverTheme.getColorsLegacy().textOnCard),
            backgroundColor = DriverTheme.getColorsLegacy().backgroundCard
        )
    )
}

@Composable
private fun ShowTinNotSet(
    coroutineScope: CoroutineScope,
    scrollState: ScrollState,
    offset: Float,
    viewState: SeldeNixViewState,
    callbacks: SeldeNixCallbacks
) {
    // remember has no key, so the mask is read once and kept for as long as this field stays in
    // the composition.
    val tinTextMask = remember { IdleInfo.getTinInputMask }
    // While isTinSet is true, the TIN text is drawn in AppColors.redLight. Otherwise it uses the
    // secondary text color.
    val tinHintTextColor = if (viewState.isTinSet) AppColors.redLight else DriverTheme.getColorsLegacy().textOnCard

    // When the field gains focus, a coroutine in the screen's scope animates the shared scroll
    // state to the header offset passed in from TinRequiredCase.
    TextField(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppDimens.space56)
            .background(DriverTheme.getColorsLegacy().backgroundCard)
            .onFocusEvent { if (it.isFocused) coroutineScope.launch { scrollState.animateScrollTo(offset.toInt()) } },
        value = viewState.tin,
        onValueChange = {
            val value = it.removeSpaces()
            if (value.isEmpty() || tinTextMask.matches(value)) {
                // Spaces are stripped first, and the result is forwarded only if it is empty or
                // matches the mask. Rejected input is dropped, and because `value` comes from
                // state, the field keeps its previous text. Example: typing "12 34" forwards
                // "1234" only if the mask matches it.
                callbacks.onTinTextChanged(value)
            }
        },
        placeholder = { Text(text = stringResource(id = R.string.empty_hint), style = DriverTheme.getTypographyLegacy().bodyStyle) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        textStyle = DriverTheme.getTypographyLegacy().bodyStyle.copy(tinHintTextColor),
        singleLine = true,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = DriverTheme.getColorsLegacy().backgroundCard,
            cursorColor = AppColors.green,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        )
    )
}

@Composable
private fun IbanRequiredCase(
    viewState: SeldeNixViewState,
    callbacks: SeldeNixCallbacks,
    coroutineScope: CoroutineScope,
    scrollState: ScrollState
) {
    // y position of the IBAN heading, measured the same way as the TIN header offset. The field
    // below scrolls here on focus, and the value is 0 before the first layout.
    var ibanTextOffset by remember { mutableStateOf(0f) }
    // While isIbanWrong is true, the IBAN text is drawn in AppColors.redLight. Otherwise it uses
    // the secondary text color.
    val ibanHintTextColor = if (viewState.isIbanWrong) AppColors.redLight else DriverTheme.getColorsLegacy().textOnCard

    Text(
        modifier = Modifier
            .padding(start = AppDimens.space16, top = AppDimens.space8, bottom = AppDimens.space8)
            .onGloballyPositioned { ibanTextOffset = it.positionInParent().y },
        text = stringResource(id = R.string.iban_required),
        color = DriverTheme.getColorsLegacy().textOnMain,
        fontSize = AppDimens.textSize16
    )
    // Every edit is forwarded unfiltered to onIbanTextChanged; checking it is left to whatever
    // sets isIbanWrong. Character capitalization only tells the keyboard how to behave, so pasted
    // lowercase text still arrives unchanged. The placeholder puts ibanPrefix in front of the
    // hint, using the Android string lookup rather than the project's stringResource.
    TextField(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppDimens.space56)
            .background(DriverTheme.getColorsLegacy().backgroundCard)
            .onFocusEvent { if (it.isFocused) coroutineScope.launch { scrollState.animateScrollTo(ibanTextOffset.toInt()) } },
        value = viewState.iban,
        onValueChange = { callbacks.onIbanTextChanged(it) },
        placeholder = {
            Text(
                text = viewState.ibanPrefix + androidStringResource(id = R.string.empty_hint),
                style = DriverTheme.getTypographyLegacy().bodyStyle
            )
        },
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters,
            keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
        textStyle = DriverTheme.getTypographyLegacy().bodyStyle.copy(ibanHintTextColor),
        singleLine = true,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = DriverTheme.getColorsLegacy().backgroundCard,
            cursorColor = AppColors.green,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        )
    )
}

/**
 * The holder name field forwards raw text to onAccountHolderNameTextChanged. Unlike the IBAN and
 * TIN fields, it does not scroll on focus and its color never changes.
 */
@Composable
fun HolderNameRequiredCase(
    state: SeldeNixViewState,
    callbacks: SeldeNixCallbacks
) {
    Text(
        modifier = Modifier.padding(start = AppDimens.space16, top = AppDimens.space8, bottom = AppDimens.space8),
        text = stringResource(id = R.string.rich_info_account_holder_name_required_reason),
        color = DriverTheme.getColorsLegacy().textOnMain,
        fontSize = AppDimens.textSize16
    )
    TextField(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppDimens.space56)
            .background(DriverTheme.getColorsLegacy().backgroundCard),
        value = state.accountHolderName,
        onValueChange = { callbacks.onAccountHolderNameTextChanged(it) },
        placeholder = { Text(text = stringResource(id = R.string.empty_hint), style = DriverTheme.getTypographyLegacy().bodyStyle) },
        textStyle = DriverTheme.getTypographyLegacy().bodyStyle.copy(DriverTheme.getColorsLegacy().textOnCard),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
        singleLine = true,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = DriverTheme.getColorsLegacy().backgroundCard,
            cursorColor = AppColors.green,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        )
    )
}

/**
 * Read-only passport section: a heading plus the passport number with a check icon. It takes no
 * callbacks, so the user cannot edit this value here.
 */
@Composable
fun PassportCase(state: SeldeNixViewState) {
    var passportTextOffset by remember { mutableStateOf(0f) }

    Column(modifier = Modifier.onGloballyPositioned { passportTextOffset = it.positionInParent().y }) {
        Text(
            modifier = Modifier.padding(start = AppDimens.space16, top = AppDimens.space8, bottom = AppDimens.space8),
            text = stringResource(id = R.string.passport_required),
            style = DriverTheme.getTypographyLegacy().bodyStyle.copy(color = DriverTheme.getColorsLegacy().textOnMain),
        )
        TitleValue(
            modifier = Modifier.fillMaxWidth(),
            item = TitleValueItem(
                text = state.passportNumber,
                drawableRightRes = R.drawable.ic_check,
                drawableRightTint = DriverTheme.getColorsLegacy().textOnMain,
                textStyle = DriverTheme.getTypographyLegacy().bodyStyle.copy(DriverTheme.getColorsLegacy().textOnCard),
                backgroundColor = DriverTheme.getColorsLegacy().backgroundCard
            )
        )
    }
}

/**
 * Builds one red sentence: the "contact us" text, a space, then every listed resource joined by "
 * <and> ". Example: ids for A and B give "<contact_us> A <and> B", and a single id gives just
 * "<contact_us> A". Calling stringResource inside map is allowed because map is an inline
 * function.
 */
@Composable
private fun WrongDataWarningCase(viewState: SeldeNixViewState) {
    val sdl = stringResource(id = R.string.and)
    val contactUs = stringResource(id = R.string.contact_us)

    val wrongDataString = viewState.wrongDataRes
        .map { stringResource(id = it) }
        .joinToString(separator = " $sdl ", prefix = "$contactUs ")

    Text(
        modifier = Modifier.padding(start = AppDimens.space16, top = AppDimens.space32, end = AppDimens.space16),
        text = wrongDataString,
        color = AppColors.redLight
    )
}
//endregion
