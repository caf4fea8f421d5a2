/*
 * Renders a screen where the courier enters a four-digit confirmation code, with a header showing
 * the client's phone, four single-character input boxes, an optional invalid-code message, and
 * report and confirm buttons. Each box reads its digit from viewState.confirmationCode.digits and
 * reports edits upward as a new text plus the box index through onUpdateConfirmationCode. Nothing
 * is stored locally, so the state holder must write the edit back for it to appear. Which box
 * holds focus is driven by state.focusPosition. Confirming sends the joined code string through
 * onSendConfirmationCode.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.dradelia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.analytics.impl.StringResources
import app.theme4.AppColors
import app.theme4.AppDimens
import app.ui.components.BaseToolbar
import app.ui.components.MainActionButton
import app.ui.components.NavigationConfig
import courier.CourierDradeLiaCallbacks
import locale.stringResource
import ui.theme.DriverTheme

/**
 * The bottom bar recomputes the joined code from viewState on every recomposition, so the confirm
 * button tracks the latest digits. The report button reaches callbacks.onReportClick through
 * BottomButtons' onBackClick parameter.
 */
@Composable
fun CourierDradeLiaScreen(
    clientPhone: String,
    viewState: CourierDradeLiaScreenState,
    callbacks: CourierDradeLiaCallbacks
) {
    Scaffold(
        topBar = {
            BaseToolbar(
                title = stringResource(StringResources.courierDradeLiaTitle),
                navigationConfig = NavigationConfig(
                    callback = callbacks.onBackClicked
                )
            )
        },
        bottomBar = {
            BottomButtons(
                code = viewState.confirmationCode.joinDigits(),
                onBackClick = callbacks.onReportClick,
                onSendClick = callbacks.onSendConfirmationCode
            )
        },
        backgroundColor = DriverTheme.colorsLegacy.backgroundMain
    ) { innerPadding: PaddingValues ->
        CourierDradeLiaContent(Modifier.padding(innerPadding), clientPhone, viewState, callbacks)
    }
}

@Composable
private fun CourierDradeLiaContent(
    modifier: Modifier,
    clientPhone: String,
    state: CourierDradeLiaScreenState,
    callbacks: CourierDradeLiaCallbacks
) = Column(
    modifier = modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // The error text is composed only while state.invalidCode is true, below the boxes.
    HeaderView(clientPhone)
    CodeView(state, callbacks.onUpdateConfirmationCode)
    if (state.invalidCode) InvalidCodeError()
}

@Composable
private fun BottomButtons(
    code: String,
    onBackClick: () -> Unit,
    onSendClick: (String) -> Unit
) = Column(
    Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // This button uses a white background with red content and invokes onBackClick, which the
    // screen wires to the report callback.
    MainActionButton(
        text = stringResource(StringResources.courierDradeLiaReport),
        modifier = Modifier.padding(
            horizontal = AppDimens.space12, vertical = 0.dp
        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppColors.white, contentColor = AppColors.redLight
        ),
        onClick = onBackClick
    )
    Spacer(Modifier.height(AppDimens.space12))
    // This button is enabled only when the joined code has exactly four characters, so "12" leaves
    // it disabled and "1234" enables it. The click sends the code string captured at this
    // composition.
    MainActionButton(
        text = stringResource(StringResources.courierDradeLiaConfirm),
        modifier = Modifier.padding(
            horizontal = AppDimens.space12, vertical = 0.dp
        ),
        enabled = code.length == 4,
        onClick = { onSendClick(code) }
    )
    Spacer(Modifier.height(AppDimens.space12))
}

@Composable
private fun HeaderView(clientPhone: String) {
    Text(
        text = stringResource(StringResources.courierDradeLiaHeader),
        modifier = Modifier.padding(
            top = AppDimens.space8
        ),
        color = DriverTheme.colorsLegacy.textOnCard,
        fontSize = AppDimens.textSize16,
        textAlign = TextAlign.Center
    )
    Text(
        text = clientPhone,
        color = DriverTheme.colorsLegacy.textOnMain,
        fontSize = AppDimens.titleTextSize,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun CodeView(state: CourierDradeLiaScreenState, onCodeChange: (String, Int) -> Unit) {
    val digits = state.confirmationCode.digits
    // There is one requester per box, with index i belonging to box i across 0..3.
    val focusRequesters = List(4) { FocusRequester() }

    // The last box maps to itself, so moving "next" from box 3 keeps focus there, while box 1 maps
    // to requester 2.
    fun nextFocusRequester(digitIndex: Int) = when (digitIndex) {
        3 -> focusRequesters.last()
        else -> focusRequesters[digitIndex + 1]
    }

    // Box 0 maps to itself, so moving "previous" from the first box leaves focus in place.
    fun previousFocusRequester(digitIndex: Int) = when (digitIndex) {
        0 -> focusRequesters.first()
        else -> focusRequesters[digitIndex - 1]
    }

    Row(
        modifier = Modifier.padding(
            top = AppDimens.space32,
            bottom = AppDimens.space10
        ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The digits list must hold at least four entries, or indexing throws. A null digit is
        // shown as an empty box.
        for (i in 0..3) {
            CodeBoxView(
                index = i,
                value = digits[i].orEmpty(),
                onValueChange = onCodeChange,
                modifier = Modifier
                    .focusRequester(focusRequesters[i])
                    .focusProperties {
                        next = nextFocusRequester(i)
                        previous = previousFocusRequester(i)
                    }
            )
            // The spacer is placed only between boxes, giving three gaps for four boxes.
            if (i != 3) Spacer(modifier = Modifier.width(AppDimens.space8))
        }
        // The call is placed inside the row so its effect can use the requesters after the boxes
        // have attached them.
        RequestFocus(state, focusRequesters)
    }
}

@Composable
private fun CodeBoxView(
    index: Int,
    value: String,
    onValueChange: (String, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current

    // The field value is rebuilt from value each time, with the cursor after the text, so new
    // typing lands after any existing digit.
    BasicTextField(
        value = TextFieldValue(text = value, selection = TextRange(value.length)),
        onValueChange = {
            if (value != it.text && it.text.length <= 1) {
                onValueChange(it.text, index)
            }
            if (value != it.text && it.text.length > 1) {
                // When a box holding "3" receives a typed "7", the field text becomes "37", and
                // only the last character "7" is forwarded, which replaces the old digit.
                onValueChange(it.text.last().toString(), index)
            }
        },
        modifier = modifier
            .size(AppDimens.space36, AppDimens.space44)
            .onKeyEvent { keyEvent ->
                if (value.isEmpty() && keyEvent.key == Key.Backspace) {
                    focusManager.moveFocus(FocusDirection.Previous)
                }
                false
            },
        singleLine = false,
        textStyle = TextStyle(
            color = DriverTheme.colorsLegacy.textOnMain,
            fontSize = AppDimens.titleTextSize,
            textAlign = TextAlign.Center
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next
        ),
        cursorBrush = SolidColor(DriverTheme.colorsLegacy.textOnMain),
        decorationBox = { innerTextField -> CodeBoxDecorationView(innerTextField) },
    )
}

/**
 * The decoration gives each box a card background with rounded top corners and square bottom
 * corners, plus a green underline.
 */
@Composable
private fun CodeBoxDecorationView(content: @Composable () -> Unit) =
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = DriverTheme.colorsLegacy.backgroundCard,
                shape = RoundedCornerShape(
                    topStart = AppDimens.space4Fifth,
                    topEnd = AppDimens.space4Fifth,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        // The text is centred in the box and the divider is pinned to the bottom edge, so the
        // underline stays in place whatever the digit.
        content()
        Divider(
            modifier = Modifier.align(Alignment.BottomCenter),
            color = AppColors.green,
            thickness = AppDimens.space1Alt,
            startIndent = 0.dp
        )
    }

/**
 * This message is shown only when CourierDradeLiaContent sees state.invalidCode set.
 */
@Composable
private fun InvalidCodeError() {
    Text(
        text = stringResource(StringResources.courierDradeLiaInvalid),
        color = AppColors.redLight,
        fontSize = AppDimens.textSize14,
        textAlign = TextAlign.Center
    )
}

/**
 * The effect restarts whenever focusPosition or the digits list changes, so focus is requested
 * again after each digit update even when the position itself is unchanged. Any value other than
 * -1 must be 0 to 3, or the lookup throws.
 */
@Composable
private fun RequestFocus(
    state: CourierDradeLiaScreenState,
    focusRequesters: List<FocusRequester>
) = LaunchedEffect(
    key1 = state.focusPosition,
    key2 = state.confirmationCode.digits
) {
    // -1 means no box should take focus
    if (state.focusPosition != -1) focusRequesters[state.focusPosition].requestFocus()
}
