/*
 * Renders the screen for editing a tax identification number: a toolbar with back and info
 * actions, then a scrollable body with the number field, an optional warning and a save button.
 * The screen keeps no data of its own beyond a remembered pattern and the scroll position.
 * Everything shown is read from ViewState, and every user action goes out through
 * TaxIdentificationCallbacks. Typed text therefore appears only once the caller supplies a new
 * ViewState. One flag, isTinWrong, drives both the red field text and the warning.
 */
package ua.com.evrivel.uklondriver.features.profile.account.taxidentification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import app.common.removeSpaces
import app.theme4.AppColors
import app.theme4.AppDimens
import app.ui.components.BaseToolbar
import app.ui.components.MainActionButton
import app.ui.components.NavigationConfig
import locale.stringResource
import taxidentification.TaxIdentificationCallbacks
import taxidentification.TaxIdentificationComposables
import ua.com.evrivel.uklondriver.R
import ui.theme.DriverTheme
import app.resource.DeviceChecks as InputPatterns

/**
 * The back arrow and the info icon only forward to callbacks. The body is padded by the Scaffold's
 * paddingValues so it is not drawn under the toolbar.
 */
@Composable
fun ChangeTaxIdentificationNumberScreen(viewState: ViewState, callbacks: TaxIdentificationCallbacks) {
  Scaffold(
    topBar = {
      BaseToolbar(
        title = stringResource(R.string.tax_identification_number),
        navigationConfig = NavigationConfig(callback = {
          callbacks.onBackPressed()
        }),
      ) {
        // Trailing toolbar action. Its icon comes from the shared iconLambda, and a click calls
        // onTinInfoClicked.
        IconButton(
          onClick = {
            callbacks.onTinInfoClicked()
          },
          content = TaxIdentificationComposables.iconLambda
        )
      }
    },
    content = { paddingValues ->
      Surface(
        modifier = Modifier.fillMaxSize().padding(paddingValues),
        color = DriverTheme.colorsLegacy.backgroundMain
      ) {
        ShowContent(viewState, callbacks)
      }
    }
  )
}

/**
 * Public entry for the body. It holds the field group followed by the save button, and the whole
 * column scrolls when it is taller than the screen.
 */
@Composable
fun ShowContent(state: ViewState, callbacks: TaxIdentificationCallbacks) {
  Column(
    modifier = Modifier.verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.SpaceBetween,
    horizontalAlignment = Alignment.Start,
  ) {
    // The inner Column keeps the warning directly under the field rather than spacing it away as a
    // separate child of the outer column.
    Column {
      TaxIdentificationNumber(state, callbacks)

      if (state.isTinWrong) {
        WrongTinWarning()
      }
    }

    // Clicks are possible only while isSaveButtonEnabled is true. onSaveClicked is passed as the
    // handler itself rather than wrapped in a lambda.
    MainActionButton(
      text = stringResource(R.string.save_alt),
      modifier = Modifier.padding(
        horizontal = AppDimens.space16,
        vertical = AppDimens.space16
      ),
      enabled = state.isSaveButtonEnabled,
      textSize = AppDimens.textSize22,
      onClick = callbacks.onSaveClicked
    )
  }
}

@Composable
private fun TaxIdentificationNumber(state: ViewState, callbacks: TaxIdentificationCallbacks) {
  // remember keeps the first pattern read for as long as this composable stays in the composition.
  val patternMatcher = remember { InputPatterns.digitsPattern }
  // For example, isTinWrong = true gives redLight input text plus the warning, while false gives
  // green.
  val textColor = if (state.isTinWrong) AppColors.redLight else AppColors.green

  Text(
    text = stringResource(R.string.tax_identification_number),
    modifier = Modifier.padding(
      start = AppDimens.space16,
      top = AppDimens.space8,
      bottom = AppDimens.space8
    ),
    fontSize = AppDimens.textSize16,
    color = AppColors.green,
  )

  Text(
    text = stringResource(R.string.tax_number_hint),
    modifier = Modifier.padding(
      start = AppDimens.space16,
      top = AppDimens.space8,
      bottom = AppDimens.space8
    ),
    fontSize = AppDimens.textSize16,
    color = DriverTheme.colorsLegacy.backgroundCardMid,
  )

  // The field is controlled: it displays state.taxIdentificationNumber, with null shown as empty.
  // An edit rejected by the check below never reaches the callback, so the field keeps showing the
  // previous value. It uses a numeric keyboard with a Done action on a single line, with both
  // indicator lines transparent.
  TextField(
    modifier = Modifier.fillMaxWidth()
      .defaultMinSize(minHeight = AppDimens.space56)
      .background(DriverTheme.colorsLegacy.backgroundCard),
    value = state.taxIdentificationNumber ?: "",
    onValueChange = { text ->
      val textWithoutSpaces = text.removeSpaces()

      // Only an empty value or one that matches the pattern is passed on
      if (textWithoutSpaces.isEmpty() || patternMatcher.matches(textWithoutSpaces)) {
        // Passes the text returned by removeSpaces, not the raw input, so the state holds the
        // cleaned value.
        callbacks.onTinTextChanged(textWithoutSpaces)
      }
    },
    textStyle = DriverTheme.typographyLegacy.bodyStyle.copy(color = textColor),
    placeholder = TaxIdentificationComposables.textLambda,
    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
    singleLine = true,
    colors = TextFieldDefaults.textFieldColors(
      backgroundColor = DriverTheme.colorsLegacy.backgroundCard,
      cursorColor = AppColors.green,
      focusedIndicatorColor = Color.Transparent,
      unfocusedIndicatorColor = Color.Transparent
    )
  )
}

/**
 * Red text taken from the taxes_number_already_exists resource, with a small top gap to sit just
 * under the field.
 */
@Composable
private fun WrongTinWarning() {
  Text(
    text = stringResource(R.string.taxes_number_already_exists),
    modifier = Modifier.padding(
      start = AppDimens.space16,
      top = AppDimens.space4,
      end = AppDimens.space16
    ),
    color = AppColors.redLight,
  )
}
