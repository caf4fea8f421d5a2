/*
 * Runs the screen where a driver enters a four-digit confirmation code for a delivery drop-off. In
 * onStart the activity passes the order and drop-off ids from the intent to the view model. The
 * Compose UI observes the view model's state LiveData and draws a header with the client phone,
 * four single-character fields, an error line and two buttons. Each typed digit goes to
 * viewModel.enterDigit, and the rebuilt state feeds back into the fields. Changes to state.type
 * drive progress, toasts, error logging and finishing through handleState, while state.dialogState
 * picks which dialog to show and state.focusPosition moves focus between the boxes.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery.dradelia

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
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
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.DialogProperties
import base.compose.BaseComposeActivity
import components.AppBar
import app.ui.components.MainActionButton
import app.ui.components.MessageDialog
import app.ui.components.MessageDialogItem
import app.ui.components.NavigationConfig
import components.RequestDialog
import app.ui.components.RequestDialogItem
import app.theme4.AppColors
import design.Dimens
import courier.main.animation.DialogColorSchema
import extensions.getStringSafe
import kotlinx.coroutines.delay
import locale.string
import app.ui3.Launcher
import org.kodein.di.instance
import ui.theme.DriverTheme
import theme.DriverThemeContent
import ua.com.evrivel.uklondriver.R

class DradeLiaActivity : BaseComposeActivity() {

    /**
     * Resolved through Kodein DI; every composable and state handler below reads from and reports
     * to this one instance.
     */
    private val viewModel: DradeLiaViewModel by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            DriverThemeContent {
                DradeLiaScreen()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity becomes visible, so setOrderData is called again
        // after returning from the background; a missing order id comes through as null and a
        // missing drop-off id as 0.
        val orderId = intent.getStringExtra("extra_order_id")
        val dropoffId = intent.getIntExtra("extra_dropoff_id", 0)
        viewModel.setOrderData(orderId, dropoffId)
    }

    @Composable
    private fun DradeLiaScreen() {
        // Until the view model publishes a state, a default DradeLiaScreenState is used.
        val state by viewModel.state.observeAsState(DradeLiaScreenState())

        // The phone is read from the intent on each composition; if the extra is absent the header
        // shows an empty line.
        DradeLiaContent(
            phone = intent.getStringExtra("extra_client_phone") ?: "",
            state = state
        )
        val keyboardController = LocalSoftwareKeyboardController.current
        // Keyed on dialogState, so this runs on first composition and again on each dialog change,
        // asking for the soft keyboard every time.
        LaunchedEffect(state.dialogState) {
            showKeyboard(keyboardController)
        }
        // Keyed on type, so handleState runs once per distinct type; if a new state keeps the same
        // type, the handler is not run again.
        LaunchedEffect(state.type) {
            handleState(state.type)
        }
        HandleDialogs(dialogState = state.dialogState)
    }


    @Composable
    private fun HandleDialogs(dialogState: DradeLiaScreenState.DialogState) {
        when (dialogState) {
            DradeLiaScreenState.DialogState.NONE -> Unit
            DradeLiaScreenState.DialogState.REPORT_DELIVERY_ISSUE -> ReportDeliveryIssueDialog()
            DradeLiaScreenState.DialogState.TOO_MANY_INVALID_CODE_ISSUE -> TooManyInvalidCodeIssueDialog()
        }
    }

    @Composable
    private fun ReportDeliveryIssueDialog() {
        // Back press and outside taps are disabled, so the dialog only closes through one of the
        // two view model actions.
        RequestDialog(
            item = RequestDialogItem(
                title = string(res = R.string.report_problem_short),
                description = string(res = R.string.report_problem_description),
                positiveButtonText = string(res = R.string.report_problem_confirm),
                negativeButtonText = string(res = R.string.cancel)
            ),
            colorSchema = DialogColorSchema.RED,
            positiveAction = viewModel::onReportProblemAgreed,
            negativeAction = viewModel::onReportProblemCancel,
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        )
    }

    @Composable
    private fun TooManyInvalidCodeIssueDialog() {
        // The button clears the dialog state in the view model before the activity is finished.
        MessageDialog(
            item = MessageDialogItem(
                title = string(res = R.string.too_many_invalid_code_dialog_title),
                description = string(res = R.string.too_many_invalid_code_desc),
                colorSchema = DialogColorSchema.RED,
                buttonText = string(res = R.string.order_status_payment_error_dialog_btn)
            ),
            onButtonClick = {
                viewModel.dismissDialog()
                finish()
            },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        )
    }

    @Composable
    private fun DradeLiaContent(phone: String, state: DradeLiaScreenState) {
        val background = DriverTheme.colors.backgroundMain
        // The back arrow tells the view model before finishing. The bottom bar gets the current
        // code string so it can enable Continue.
        Scaffold(
            topBar = {
                AppBar(
                    title = string(res = R.string.confirm_arrival),
                    navigationConfig = NavigationConfig(
                        callback = {
                            viewModel.onGoBack()
                            finish()
                        }
                    )
                )
            },
            bottomBar = {
                BottomButtons(code = state.confirmationCode.code)
            },
            backgroundColor = background,
            content = { padding ->
                ContentView(modifier = Modifier.padding(padding), phone = phone, state = state)
            }
        )
    }

    @Composable
    private fun ContentView(modifier: Modifier, phone: String, state: DradeLiaScreenState) {
        Column(
            modifier = modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            HeaderView(phone)
            CodeView(state = state)
            ErrorView(type = state.type)
        }
    }

    @Composable
    private fun HeaderView(phone: String) {
        Text(
            text = string(res = R.string.proof_code_header),
            modifier = Modifier.padding(top = Dimens.space8),
            color = AppColors.grey500,
            fontSize = Dimens.textSize14,
            textAlign = TextAlign.Center
        )

        Text(
            text = phone,
            color = AppColors.green,
            fontSize = Dimens.textSize24,
            textAlign = TextAlign.Center
        )
    }

    @Composable
    private fun CodeView(state: DradeLiaScreenState) {
        val code = state.confirmationCode
        // The length 4 is also hard-coded in nextFocusRequester, BottomButtons and
        // showInvalidCodeError, so changing it here means changing those too; code.digits must
        // have at least this many entries.
        val codeLength = 4
        // One requester per box; the same list is wired into each box's focus properties and
        // handed to RequestFocus.
        val focusRequesters = List(codeLength) { FocusRequester() }

        Row(
            modifier = Modifier.padding(top = Dimens.space16, bottom = Dimens.space20),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            for (i in 0 until codeLength) {
                val currentFocusRequester = focusRequesters[i]
                val modifier = Modifier
                    .focusRequester(currentFocusRequester)
                    .focusProperties {
                        // The chain is clamped at both ends: the last box's next is itself and the
                        // first box's previous is itself, so these links never move focus out of
                        // the row.
                        next = nextFocusRequester(focusRequesters, i)
                        previous = previousFocusRequester(focusRequesters, i)
                    }
                // Each box is fully controlled by state: a keystroke only shows once the view
                // model has published the new digit. A null digit is drawn as an empty box.
                CodeBoxView(modifier = modifier, position = i, text = code.digits[i] ?: "")
                // Spacers go only between boxes, so four boxes get three spacers.
                if (i != codeLength - 1) {
                    Spacer(modifier = Modifier.width(Dimens.space56Wide))
                }
            }

            RequestFocus(state = state, focusRequesters = focusRequesters)
        }
    }

    @Composable
    private fun CodeBoxView(modifier: Modifier = Modifier, position: Int, text: String) {
        val focusManager = LocalFocusManager.current
        // The cursor is always placed after the existing text, so a new key appends to it. For
        // example, a box holding "5" that gets a "7" reports "57", and the length>1 branch below
        // submits only "7".
        BasicTextField(
            value = TextFieldValue(text = text, selection = TextRange(text.length)),
            onValueChange = {
                if (isTextChanged(text, it.text) && it.text.length <= 1) {
                    submitDigit(it.text, position)
                }
                // When several characters arrive at once, only the last one is kept
                if (isTextChanged(text, it.text) && it.text.length > 1) {
                    // Pasting "1234" into one box submits just "4" for that position.
                    submitDigit(it.text.last().toString(), position)
                }
            },
            modifier = modifier
                .size(width = Dimens.space72, height = Dimens.space8Alt)
                .onKeyEvent {
                    // Backspace in a box that is already empty moves focus to the previous box.
                    // Returning false leaves the event unconsumed, so the field still handles it.
                    if (text.isEmpty() && it.key == Key.Backspace) {
                        focusManager.moveFocus(focusDirection = FocusDirection.Previous)
                    }
                    false
                },
            textStyle = TextStyle(
                color = AppColors.green,
                fontSize = Dimens.textSize24,
                textAlign = TextAlign.Center
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            cursorBrush = SolidColor(AppColors.green),
            decorationBox = { innerTextField ->
                CodeBoxDecorationView(content = innerTextField)
            }
        )
    }

    @Composable
    private fun CodeBoxDecorationView(content: @Composable () -> Unit) {
        // The rounded top corners and the divider pinned to the bottom make each box look like an
        // underlined cell.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = DriverTheme.colors.backgroundCard,
                    shape = RoundedCornerShape(
                        topStart = Dimens.space4,
                        topEnd = Dimens.space4
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            content()
            Divider(
                color = AppColors.grey300,
                thickness = Dimens.space1,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }

    @Composable
    private fun ErrorView(type: DradeLiaScreenState.ScreenType) {
        // Only INVALID_CODE shows text here; every other type leaves this area empty.
        if (type == DradeLiaScreenState.ScreenType.INVALID_CODE) {
            Text(
                text = string(res = R.string.proof_code_invalid_code),
                color = AppColors.redLight,
                fontSize = Dimens.textSize16,
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    private fun BottomButtons(code: String) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            MainActionButton(
                text = string(res = R.string.delivery_issue_action),
                modifier = Modifier.padding(horizontal = Dimens.space36),
                colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.white, contentColor = AppColors.redLight),
                onClick = { viewModel.onReportProblem() },
            )
            Spacer(modifier = Modifier.height(Dimens.space36))
            // Enabled only when the code string has exactly four characters; that same string is
            // sent for checking.
            MainActionButton(
                text = string(res = R.string.continue_),
                modifier = Modifier.padding(horizontal = Dimens.space36),
                enabled = code.length == 4,
                onClick = { viewModel.sendConfirmationCode(code) }
            )
            Spacer(modifier = Modifier.height(Dimens.space36))
        }
    }

    @Composable
    private fun RequestFocus(state: DradeLiaScreenState, focusRequesters: List<FocusRequester>) {
        // Because the digits are also a key, focus is requested again after every digit change,
        // even when focusPosition stays the same. A value of -1 means no focus request; any other
        // value must be in 0..3 or the list lookup throws.
        LaunchedEffect(state.focusPosition, state.confirmationCode.digits) {
            val position = state.focusPosition
            if (position != -1) {
                focusRequesters[position].requestFocus()
            }
        }
    }

    private fun nextFocusRequester(
        focusRequesters: List<FocusRequester>,
        index: Int
    ): FocusRequester {
        // Index 3 is the last box, so its next target is itself.
        return if (index == 3) focusRequesters.last() else focusRequesters[index + 1]
    }

    private fun previousFocusRequester(
        focusRequesters: List<FocusRequester>,
        index: Int
    ): FocusRequester {
        // Index 0 points back at itself, so moving back from the first box goes nowhere.
        return if (index == 0) focusRequesters.first() else focusRequesters[index - 1]
    }

    private fun submitDigit(digit: String, position: Int) {
        // Anything that is not one digit or empty is dropped without reaching the view model. For
        // example, "a" is ignored while "" clears the box.
        if (!isSingleDigitOrEmpty(digit)) return
        viewModel.enterDigit(position = position, digit = digit)
    }

    private fun isSingleDigitOrEmpty(it: String): Boolean {
        // TextUtils.isDigitsOnly tests each char with Character.isDigit, so digits from non-Latin
        // scripts also pass; the empty-string check is explicit so that clearing is allowed.
        return it.length <= 1 && (it.isEmpty() || TextUtils.isDigitsOnly(it))
    }

    private fun isTextChanged(text: String, comparableText: String): Boolean {
        return text != comparableText
    }

    private suspend fun showKeyboard(keyboardController: SoftwareKeyboardController?) {
        // Waits 100 ms, then asks for the keyboard; if there is no keyboard controller, nothing
        // happens.
        delay(100)
        keyboardController?.show()
    }

    /**
     * Maps each ScreenType to its side effects. Only SUCCESS and SUCCESS_TICKET end the screen
     * here, and PROGRESS is the only case that shows the progress indicator.
     */
    private fun handleState(state: DradeLiaScreenState.ScreenType) {
        when (state) {
            DradeLiaScreenState.ScreenType.PROGRESS -> showProgress()
            DradeLiaScreenState.ScreenType.ERROR -> {
                // A generic localized toast is shown instead of the error details, and progress is
                // then hidden so the driver can retry.
                showShortToast(msg = getStringSafe(res = R.string.general_error))
                hideProgress()
            }

            DradeLiaScreenState.ScreenType.NONE -> hideProgress()

            // Progress for this case is hidden inside showInvalidCodeError, after the error is
            // logged and focus is set.
            DradeLiaScreenState.ScreenType.INVALID_CODE -> {
                showInvalidCodeError()
            }

            // The dialog itself appears only when the view model's state moves dialogState to
            // TOO_MANY_INVALID_CODE_ISSUE.
            DradeLiaScreenState.ScreenType.MANY_INVALID_CODE -> {
                showTooManyInvalidCodeError()
            }

            DradeLiaScreenState.ScreenType.SUCCESS -> {
                hideProgress()
                finish()
            }

            DradeLiaScreenState.ScreenType.SUCCESS_TICKET -> {
                hideProgress()
                // The ticket screen is started before finish so the driver lands on it instead of
                // the previous screen.
                Launcher.startDeliveryIssueTicketReceivedActivity(this@DradeLiaActivity)
                finish()
            }
        }
    }

    private fun showTooManyInvalidCodeError() {
        hideProgress()
        // Logs a fixed error code together with the localized description shown in the dialog,
        // then tells the view model the limit was hit.
        viewModel.logError(
            code = 19021,
            text = getStringSafe(res = R.string.too_many_invalid_code_desc)
        )
        viewModel.onTooManyInvalidCode()
    }

    private fun showInvalidCodeError() {
        viewModel.logError(
            code = 19020,
            text = getStringSafe(res = R.string.proof_code_invalid_code)
        )
        // Position 3 is the last box; RequestFocus picks up the new position and focuses it so the
        // driver can start fixing the code from the end.
        viewModel.setFocusPosition(3)
        hideProgress()
    }

    /**
     * Empty companion with no members.
     */
    companion object
}
