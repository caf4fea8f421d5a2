/*
 * Draws a Compose screen where the user enters payee details to bind a Payoneer account, driven by
 * a ScreenState collected from the view model. State flows down from BindPayoneerPayeeScreen into
 * the content composables, and every user action goes back up as a BindPayoneerPayeeIntent passed
 * to the view model's onEvent. Fields appear only when their data in the state is non-null, so the
 * view model decides which fields are shown. Dialogs are handled from the same state and report
 * through the same onEvent.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.payoneer.bindpayee

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import components.BaseToolbar
import app.ui.components.BannerButtonState
import app.ui.components.DriverButton
import app.ui.components.NavigationConfig
import app.theme4.AppDimens
import locale.stringResource
import ui.theme.DriverTheme
import ua.com.evrivel.uklondriver.R

@Composable
@Suppress("LongMethod")
private fun BindPayoneerPayeeContent(state: ScreenState, onEvent: (BindPayoneerPayeeIntent) -> Unit) {
    // The Scaffold's padding values go to the Surface so the content starts below the toolbar
    // instead of under it.
    Scaffold(
        topBar = {
            BaseToolbar(
                title = stringResource(R.string.bind_payoneer_payee),
                navigationConfig = NavigationConfig { onEvent(BindPayoneerPayeeIntent.BackClicked) }
            )
        }
    ) { paddingValues ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            color = DriverTheme.colorsLegacy.backgroundCard
        ) {
            // The whole form scrolls as one column, so a tall list of fields still lets the user
            // reach the bottom button.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Fields come first, then the informer note, then the validation text and button,
                // always in this order.
                FieldsBlock(state, onEvent)
                Spacer(modifier = Modifier.height(AppDimens.space20))
                CorrectInformerBlock()
                Spacer(modifier = Modifier.weight(1f))
                BottomBlock(state, onEvent)
            }
        }
    }
}

@Composable
fun BindPayoneerPayeeScreen(viewModel: BindPayoneerPayeeViewModel) {
    // collectAsState recomposes the screen each time the view model emits a new ScreenState.
    val state = viewModel.screenState.collectAsState()
    BindPayoneerPayeeContent(state.value, viewModel::onEvent)
    // Dialogs are read from dialogState of the same snapshot as the content and send their results
    // back through the same onEvent.
    HandleDialogs(state.value.dialogState, viewModel::onEvent)
}

@Composable
private fun FieldsBlock(state: ScreenState, onEvent: (BindPayoneerPayeeIntent) -> Unit) {
    // Fields render in a fixed order: last name, first name, birthday, bank, IBAN. Any field whose
    // data is null is skipped, and the next one moves up. Typed fields send the new text as an
    // intent on every change, so the view model holds the current value.
    state.lastNameFieldData?.let {
        FieldDataContent(it, onValueChanged = { newValue -> onEvent(BindPayoneerPayeeIntent.LastNameChanged(newValue)) })
    }
    state.firstNameFieldData?.let {
        FieldDataContent(it, onValueChanged = { newValue -> onEvent(BindPayoneerPayeeIntent.FirstNameChanged(newValue)) })
    }
    state.birthdayFieldData?.let {
        // Birthday and bank are not typed. A click only sends an event, and the view model opens
        // the picker or the bank list.
        FieldDataContent(it, onClick = { onEvent(BindPayoneerPayeeIntent.DateOfBirthClicked) })
    }
    state.bankFieldConfig?.let {
        FieldDataContent(it, onClick = { onEvent(BindPayoneerPayeeIntent.SelectedBankClicked) })
    }
    state.ibanFieldConfig?.let {
        // The IBAN is typed like the names, and each edit is sent as IbanChanged.
        FieldDataContent(it, onValueChanged = { newValue -> onEvent(BindPayoneerPayeeIntent.IbanChanged(newValue)) })
    }
}

/**
 * A static note with no inputs: an information icon beside text about checking the data, indented
 * by space12 on both sides.
 */
@Composable
private fun CorrectInformerBlock() {
    Row(
        modifier = Modifier
            .padding(horizontal = AppDimens.space12),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null because the text next to the icon carries the meaning.
        Image(
            painter = painterResource(id = R.drawable.ic_information),
            contentDescription = null,
            modifier = Modifier.size(AppDimens.textSize24Alt)
        )
        Spacer(modifier = Modifier.width(AppDimens.space10))
        Text(
            text = stringResource(R.string.checking_correctness_data_informer),
            style = DriverTheme.typographyLegacy.body,
            color = DriverTheme.colorsLegacy.textOnCard
        )
    }
}

@Composable
private fun BottomBlock(state: ScreenState, onEvent: (BindPayoneerPayeeIntent) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppDimens.space8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The description and its spacer appear only while state.isValidationError is true.
        // Otherwise the button sits right under the column's top padding.
        if (state.isValidationError) {
            Text(
                text = stringResource(R.string.bind_payoneer_payee_descr),
                style = DriverTheme.typographyLegacy.body,
                color = DriverTheme.colorsLegacy.textOnMain
            )
            Spacer(modifier = Modifier.height(AppDimens.space16))
        }
        // While isButtonEnabled is false, the button is disabled and BindClicked cannot be sent.
        DriverButton(
            modifier = Modifier.fillMaxWidth(),
            state = BannerButtonState(
                text = stringResource(R.string.send),
                onClick = { onEvent(BindPayoneerPayeeIntent.BindClicked) },
                enabled = state.isButtonEnabled
            )
        )
    }
}
