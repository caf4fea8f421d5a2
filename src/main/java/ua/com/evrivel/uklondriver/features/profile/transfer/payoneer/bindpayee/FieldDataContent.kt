/*
 * Draws one form field as a header row with the field's name, followed by a card row whose body
 * depends on the config's subtype. The bank and date bodies are read-only text with a chevron.
 * They show green text once a value exists and the hint otherwise. The editable-text and IBAN
 * bodies are single-line text fields that keep their typed text locally. They pass it to
 * onValueChanged only after 500 ms without changes. The caller handles clicks and validation,
 * since these bodies only read isValid from the receiver to pick a colour.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.payoneer.bindpayee

import app.theme4.AppColors
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.delay
import locale.stringResource
import mz.BankFieldState
import mz.DateOfBirth
import mz.EditableText
import mz.Iban
import ui.theme.DriverTheme
import app.theme4.AppDimens
import java.util.Locale
import app.common.DateFormatter
import ua.com.evrivel.uklondriver.R

@Composable
fun FieldDataContent(
    fieldConfig: ScreenState.FieldConfig<*>,
    onClick: (() -> Unit)? = null,
    onValueChanged: ((String) -> Unit)? = null
) {
    // The header Column and the body Row are emitted as siblings, so the caller's layout decides
    // how they stack.
    Column(
        Modifier.fillMaxWidth()
            .background(DriverTheme.colorsLegacy.backgroundMain)
    ) {
        Text(
            modifier = Modifier.padding(
                horizontal = AppDimens.space16,
                vertical = AppDimens.space12
            ),
            text = fieldConfig.fieldNameStringRes.stringResource(),
            style = DriverTheme.typographyLegacy.bodyStyle,
            color = DriverTheme.colorsLegacy.textOnMain,
        )
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.background(DriverTheme.colorsLegacy.backgroundCard)
            .defaultMinSize(minHeight = AppDimens.space64)
            .let { modifier ->
                // Only clickable when a click handler is given
                onClick?.let {
                    // The interaction source is remembered here so pressed state survives
                    // recomposition, and ripple() gives the press feedback.
                    modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = it
                    )
                } ?: modifier
            }
    ) {
        // Any config type not matched below falls to else and leaves the card row empty, just a
        // blank card of at least space64 height.
        when (fieldConfig) {
            is ScreenState.FieldConfig.EditableTextFieldConfig -> fieldConfig.currentValue.FieldBodyEditable(onValueChanged = onValueChanged)
            is ScreenState.FieldConfig.BankFieldConfig -> fieldConfig.currentValue.FieldBodyBank()
            is ScreenState.FieldConfig.DateOfBirthFieldConfig -> fieldConfig.currentValue.FieldBodyBirthday()
            is ScreenState.FieldConfig.IbanFieldConfig -> fieldConfig.currentValue.FieldBodyIban(onValueChanged = onValueChanged)
            else -> Unit
        }
    }
}

@Composable
private fun BankFieldState.FieldBodyBank() {
    // A null bankInfo or a null name both fall back to the hint below.
    val bankName = this.bankInfo?.name
    Row(
        modifier = Modifier.fillMaxWidth()
            .background(color = DriverTheme.colorsLegacy.backgroundCard)
            .padding(AppDimens.space16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A chosen bank name is shown in green. With no bank, the hint is shown in textOnMain.
        val hintColors = if (bankName != null) AppColors.green else DriverTheme.colorsLegacy.textOnMain
        Text(
            text = bankName ?: hintRes.stringResource(),
            color = hintColors,
            style = DriverTheme.typographyLegacy.mainStyle
        )
        // The weighted spacer takes all free width, which pushes the chevron to the row's end.
        Spacer(modifier = Modifier.weight(1F))

        // The chevron has a null contentDescription, so accessibility services treat it as
        // decoration.
        Image(
            modifier = Modifier.size(AppDimens.cardPadding),
            painter = painterResource(id = R.drawable.ic_chevron_right_24),
            colorFilter = ColorFilter.tint(DriverTheme.colorsLegacy.textOnMain),
            contentDescription = null,
        )
    }
}

@Composable
private fun DateOfBirth.FieldBodyBirthday() {
    // A null dateInMillis gives a null formatted value, so the hint is shown instead of a date.
    val valueFormatted = dateInMillis?.let { DateFormatter.formatDateLongMonthYear(it) }
    Row(
        modifier = Modifier.fillMaxWidth()
            .background(color = DriverTheme.colorsLegacy.backgroundCard)
            .padding(AppDimens.space16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Same colour rule as the bank body: green once a date is set, textOnMain for the hint.
        val hintColors = if (valueFormatted != null) AppColors.green else DriverTheme.colorsLegacy.textOnMain
        Text(
            text = valueFormatted ?: hintRes.stringResource(),
            color = hintColors,
            style = DriverTheme.typographyLegacy.mainStyle
        )
        Spacer(modifier = Modifier.weight(1F))
        Image(
            modifier = Modifier.size(AppDimens.cardPadding),
            painter = painterResource(id = R.drawable.ic_chevron_right_24),
            colorFilter = ColorFilter.tint(DriverTheme.colorsLegacy.textOnMain),
            contentDescription = null,
        )
    }
}

@Composable
private fun EditableText.FieldBodyEditable(onValueChanged: ((String) -> Unit)?) {
    // The shown text lives in this local state and always starts empty. The receiver's own text is
    // never read back into the field; only isValid drives the colour.
    var current by remember {
        // remember has no keys, so the typed text survives recomposition but starts empty again if
        // this body leaves and re-enters composition.
        mutableStateOf(TextFieldValue(""))
    }

    // The colour is recomputed on each recomposition from the receiver. It only turns green after
    // the caller supplies a receiver whose isValid is true, typically in response to
    // onValueChanged.
    val styleField = DriverTheme.typographyLegacy.mainStyle.copy(
        color = if (this.isValid) AppColors.green else DriverTheme.colorsLegacy.textOnCard
    )

    // Words capitalization only asks the keyboard to capitalise the first letter of each word. It
    // does not change text that is typed or pasted.
    TextField(
        modifier = Modifier.fillMaxWidth().background(DriverTheme.colorsLegacy.backgroundCard),
        value = current,
        textStyle = styleField,
        onValueChange = { value ->
            current = value
        },
        placeholder = {
            Text(
                text = hintRes.stringResource(),
                color = DriverTheme.colorsLegacy.textOnMain,
                style = DriverTheme.typographyLegacy.mainStyle
            )
        },
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = DriverTheme.colorsLegacy.backgroundCard,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            cursorColor = DriverTheme.colorsLegacy.textOnCard
        ),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        ),
        singleLine = true
    )

    // Report the text once it has not changed for half a second
    LaunchedEffect(current) {
        // The effect is keyed on the whole TextFieldValue. Each edit or cursor move cancels the
        // pending delay and starts a new one, so typing "a" then "ab" within 500 ms reports only
        // "ab". The first composition also reports "" after 500 ms.
        delay(500L)
        onValueChanged?.invoke(current.text)
    }
}

@Composable
private fun Iban.FieldBodyIban(onValueChanged: ((String) -> Unit)?) {
    // Same local-state pattern as the editable body. The field starts empty and is never filled
    // from the receiver.
    var current by remember {
        mutableStateOf(TextFieldValue(""))
    }

    // Green only when the receiver's isValid is true, otherwise textOnCard.
    val styleField = DriverTheme.typographyLegacy.mainStyle.copy(
        color = if (this.isValid) AppColors.green else DriverTheme.colorsLegacy.textOnCard
    )

    // Characters capitalization asks the keyboard for capital letters. Typed text is still passed
    // to onValueChanged exactly as entered, without uppercasing.
    TextField(
        modifier = Modifier.fillMaxWidth().background(DriverTheme.colorsLegacy.backgroundCard),
        value = current,
        textStyle = styleField,
        onValueChange = { value ->
            current = value
        },
        placeholder = {
            Text(
                text = (ibanCountryCode.value.uppercase(Locale.ROOT) + hintRes.stringResource()),
                color = DriverTheme.colorsLegacy.textOnMain,
                style = DriverTheme.typographyLegacy.mainStyle,
                maxLines = 1
            )
        },
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = DriverTheme.colorsLegacy.backgroundCard,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            cursorColor = DriverTheme.colorsLegacy.textOnCard
        ),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Characters,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        singleLine = true,
        maxLines = 1
    )

    // Report the text once it has not changed for half a second
    LaunchedEffect(current) {
        // Debounced like the editable body. Because the key includes the selection, a cursor move
        // alone re-reports the unchanged text after 500 ms.
        delay(500L)
        onValueChanged?.invoke(current.text)
    }
}
