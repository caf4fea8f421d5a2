/*
 * Renders the dialogs of the Payoneer payee binding screen from a nullable dialog state and
 * reports each user choice back as a BindPayoneerPayeeIntent. HandleDialogs picks the dialog, and
 * the error dialog and date-of-birth picker only emit intents without keeping any open or closed
 * flag of their own, so a dialog stays on screen until the caller changes or clears the state. The
 * date picker only offers dates at least 18 years before the current moment.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.payoneer.bindpayee

import app.theme4.AppColors
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import app.ui.components.MessageDialogItem
import components.showMessageDialog
import courier.main.animation.DialogColorSchema
import locale.stringResource
import ui.theme.DriverTheme
import ua.com.evrivel.uklondriver.R
import java.util.Calendar
import java.util.TimeZone

/**
 * The dialog shown depends only on info at each recomposition, so nothing remains open once info
 * becomes null.
 */
@Composable
fun HandleDialogs(
    info: ScreenState.DialogState?,
    onEvent: (BindPayoneerPayeeIntent) -> Unit
) {
    when (info) {
        is ScreenState.DialogState.DatePicker ->
            DateOfBirthPickerDialog(info.selectedDateMillis, onEvent)

        ScreenState.DialogState.GeneralError ->
            ShowErrorDialog(onEvent)

        null -> {}
    }
}

@Composable
private fun ShowErrorDialog(onEvent: (BindPayoneerPayeeIntent) -> Unit) {
    val messageDialog = MessageDialogItem(
        title = stringResource(R.string.common_error_dialog_title),
        description = stringResource(R.string.dialog_payoneer_bind_payee_general_error),
        colorSchema = DialogColorSchema.RED
    )

    // This dialog is shown while info stays GeneralError, so closing must report GeneralErrorOkClick.
    showMessageDialog(messageDialog, {
        onEvent(BindPayoneerPayeeIntent.GeneralErrorOkClick)
    })
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun DateOfBirthPickerDialog(
    dateOfBirthMillis: Long?,
    onEvent: (BindPayoneerPayeeIntent) -> Unit
) {
    // The state is remembered across recompositions, so a later change to dateOfBirthMillis does
    // not move the initial selection while this dialog stays composed.
    val datePickerState = rememberDatePickerState(
        // 1 January 1990, 00:00 UTC
        initialSelectedDateMillis = dateOfBirthMillis ?: 631152000000L,
        selectableDates = object : SelectableDates {
            // Compares the day's UTC milliseconds with the moment exactly 18 years before now in
            // the default time zone. Only strictly earlier days pass, so no one under 18 can be
            // chosen.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                val now = Calendar.getInstance(TimeZone.getDefault())
                now.add(Calendar.YEAR, -18)
                return (utcTimeMillis < now.time.toInstant().toEpochMilli())
            }

            // Filters the year list more coarsely: with a current year of N, years up to N − 18
            // are offered, and the day check above still rejects days in year N − 18 that fall
            // after the cutoff.
            override fun isSelectableYear(year: Int): Boolean {
                val now = Calendar.getInstance()
                return year <= now.get(Calendar.YEAR) - 18
            }
        }
    )

    // Outside dismissal and Cancel both send DateOfBirthPickerClosed; only OK sends a date, which may be
    // null if nothing is selected.
    DatePickerDialog(
        onDismissRequest = { onEvent(BindPayoneerPayeeIntent.DateOfBirthPickerClosed) },
        confirmButton = {
            TextButton(onClick = {
                onEvent(BindPayoneerPayeeIntent.DateOfBirthPickerDateChosen(datePickerState.selectedDateMillis))
            }) { Text(stringResource(R.string.common_ok)) }
        },
        dismissButton = {
            TextButton(onClick = { onEvent(BindPayoneerPayeeIntent.DateOfBirthPickerClosed) }) {
                Text(stringResource(R.string.common_cancel))
            }
        }
    ) {
        // The mode toggle is hidden, so dates can only be picked from the calendar, where the
        // selectable-dates rules above apply.
        DatePicker(
            state = datePickerState,
            showModeToggle = false,
            colors = DatePickerDefaults.colors().copy(
                selectedDayContainerColor = AppColors.green,
                selectedDayContentColor = AppColors.white,
                selectedYearContainerColor = AppColors.green,
                selectedYearContentColor = AppColors.white
            )
        )
    }
}
