/*
 * Builds a modal dialog from an ActionDialogItem: a title bar, a scrollable message with an
 * optional illustration, an optional checkbox or switch row, and one or two buttons along the
 * bottom. ComposeActionDialog creates the checked state and passes the same MutableState to the
 * action row, which writes it, and to the buttons, which read it at click time, so cancel and
 * confirm receive the value shown on screen. Whether a cancel callback exists decides both the
 * button count and the confirm button's colours. Dismissing the dialog calls callbacks.dismiss.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import extensions.isTrue
import app.theme4.AppColors
import app.theme4.AppDimens
import ui.theme.DriverTheme
import courier.main.animation.DialogColorSchema

/**
 * Stacks title, message area, optional action row and buttons in that order inside a rounded card;
 * colorSchema tints the title text, divider and buttons.
 */
@Composable
fun ComposeActionDialog(
  item: ActionDialogItem,
  callbacks: ActionCallbacks,
  colorSchema: DialogColorSchema = DialogColorSchema.GREEN,
  dialogProperties: DialogProperties = DialogProperties()
) {
  Dialog(onDismissRequest = { callbacks.dismiss() }, properties = dialogProperties) {
    Card(
      shape = RoundedCornerShape(AppDimens.space4Fifth),
      backgroundColor = AppColors.white
    ) {
      Column(
        modifier = Modifier.background(DriverTheme.colorsLegacy.backgroundCard),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
      ) {
        Title(item, colorSchema)
        // weight(1f, false) lets this column take only the height left after the title, action row
        // and buttons, so a long message scrolls inside it instead of pushing the buttons out of
        // the dialog; with fill off, short content does not stretch.
        Column(
          modifier = Modifier
            .verticalScroll(rememberScrollState())
            .weight(1f, false),
          horizontalAlignment = Alignment.Start,
          verticalArrangement = Arrangement.Top
        ) {
          Message(item)
          // The illustration is drawn only when drawableId is set; its tint may be null.
          item.drawableId?.let { Illustration(it, item.drawableTint) }
        }

        // The state is seeded from checked only on first composition. Later changes to
        // item.action.checked do not reset what the user toggled.
        val checkState: MutableState<Boolean>? =
          item.action?.let { remember { mutableStateOf(it.checked) } }

        // The !! cannot fail here because checkState is non-null only when item.action was
        // non-null above.
        checkState?.let { Action(item.action!!, it, callbacks.checkChanged) }
        // checkState is null when the item has no action; the buttons then pass checked?.value
        // (null) through isTrue.
        DialogButtons(item, checkState, callbacks, colorSchema)
      }
    }
  }
}

/**
 * Wraps the external callback so each change first writes the shared state, which redraws the
 * control and is read later by the buttons, then notifies the caller if a callback was given.
 */
@Composable
private fun Action(
  action: ActionDialogItem.ActionProperties,
  checked: MutableState<Boolean>,
  onCheckedChanged: ((Boolean) -> Unit)?
) {
  val onChecked: (Boolean) -> Unit = { isChecked: Boolean ->
    checked.value = isChecked
    if (onCheckedChanged != null) onCheckedChanged(isChecked)
  }

  // Both action styles share the same state and change handler and differ only in the control
  // drawn.
  when (action.style) {
    ActionDialogItem.ActionProperties.ActionStyle.CHECK_BOX -> {
      ActionCheckbox(action.text, checked, onChecked)
    }

    ActionDialogItem.ActionProperties.ActionStyle.TOGGLE -> {
      ActionToggle(action.text, checked, onChecked)
    }
  }
}

@Composable
private fun ActionCheckbox(
  text: String,
  checked: MutableState<Boolean>,
  onCheckedChanged: (Boolean) -> Unit
) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(
        top = AppDimens.space16,
        end = AppDimens.space12,
        bottom = AppDimens.space16
      ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    Checkbox(
      checked = checked.value,
      onCheckedChange = onCheckedChanged,
      modifier = Modifier.padding(horizontal = AppDimens.space6),
      colors = CheckboxDefaults.colors(
        checkedColor = AppColors.redLight,
        uncheckedColor = DriverTheme.colorsLegacy.textOnMain,
        checkmarkColor = DriverTheme.colorsLegacy.textOnCard
      )
    )
    // Tapping the label sends the negation of the current value through the same handler, so it
    // acts like tapping the checkbox.
    Text(
      text = text,
      modifier = Modifier
        .weight(1f)
        .clickable { onCheckedChanged(!checked.value) },
      color = DriverTheme.colorsLegacy.textOnMain,
      fontSize = AppDimens.textSize16
    )
  }
}

@Composable
private fun ActionToggle(
  text: String,
  checked: MutableState<Boolean>,
  onCheckedChanged: (Boolean) -> Unit
) {
  // Unlike the checkbox row, this row has no top padding.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(
        end = AppDimens.space12,
        bottom = AppDimens.space16
      ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    DriverSwitch(
      checked.value,
      true,
      onCheckedChanged,
      Modifier.padding(horizontal = AppDimens.space6)
    )
    // The label toggles the value the same way as in the checkbox row.
    Text(
      text = text,
      modifier = Modifier
        .weight(1f)
        .clickable { onCheckedChanged(!checked.value) },
      color = DriverTheme.colorsLegacy.textOnMain,
      fontSize = AppDimens.textSize16
    )
  }
}

@Composable
private fun DialogButtons(
  item: ActionDialogItem,
  checked: MutableState<Boolean>?,
  callbacks: ActionCallbacks,
  colorSchema: DialogColorSchema
) {
  Box(
    modifier = Modifier,
    contentAlignment = Alignment.TopStart
  ) {
    // The divider and the button row are both children of this Box, so the row is laid out from
    // the same top-start corner as the divider.
    TabRowDefaults.Divider(
      thickness = AppDimens.space1,
      color = colorSchema.color()
    )
    // hasPositive is true exactly when a cancel callback is set. Example: with cancel null, one
    // confirm button fills the row with a white background and schema-coloured text; with cancel
    // set, a white cancel button and a schema-coloured confirm button each take half the width.
    val hasPositive = callbacks.cancel != null
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      if (hasPositive) {
        DialogButton(
          modifier = Modifier.weight(1f),
          text = item.cancelText,
          colors = transparentBackgroundButtonColors(colorSchema),
          onClick = { callbacks.cancel?.invoke(checked?.value.isTrue()) }
        )
      }

      DialogButton(
        modifier = Modifier.weight(1f),
        text = item.confirmText,
        colors = getDialogButtonColors(hasPositive, colorSchema),
        onClick = { callbacks.confirm(checked?.value.isTrue()) }
      )
    }
  }
}

/**
 * Draws one dialog button whose text area height is first measured from a two-line sample, so
 * every button gets the same text height whatever its label.
 */
@Composable
private fun DialogButton(
  modifier: Modifier,
  text: String,
  colors: ButtonColors,
  onClick: () -> Unit = {}
) {
  // A height of 0 dp marks the button as not yet measured.
  var buttonHeight by remember { mutableStateOf(Dp(0f)) }
  val density = LocalDensity.current
  // Elevation is zero in both states, and only the bottom-end corner is rounded.
  Button(
    onClick = onClick,
    modifier = modifier.defaultMinSize(minHeight = AppDimens.space48),
    enabled = true,
    elevation = ButtonDefaults.elevation(defaultElevation = Dp(0f), pressedElevation = Dp(0f)),
    shape = RoundedCornerShape(bottomEnd = AppDimens.space4Fifth),
    colors = colors,
    contentPadding = PaddingValues(AppDimens.space8, AppDimens.space12)
  ) {
    // First pass: laying out "\n" gives the height of two empty lines; onTextLayout converts it
    // from pixels to dp with the current density and stores it, and that state change recomposes
    // into the else branch. Example: if the sample measures 40 dp, a one-word label is then drawn
    // in a 40 dp box and centred vertically by wrapContentHeight.
    if (buttonHeight == Dp(0f)) {
      // Draw text to measure its height only in first pass
      Text(
        "\n",
        modifier = Modifier.fillMaxWidth(),
        fontSize = AppDimens.textSize16,
        style = MaterialTheme.typography.body2,
        onTextLayout = { textLayoutResult ->
          buttonHeight = with(density) { textLayoutResult.size.height.toDp() }
        }
      )
    } else {
      // Draw the text with the measured height
      Text(
        text,
        modifier = Modifier
          .height(buttonHeight)
          .wrapContentHeight(),
        fontSize = AppDimens.textSize16,
        style = MaterialTheme.typography.body2
      )
    }
  }
}

@Composable
private fun Illustration(@DrawableRes icon: Int, tint: Color?) {
  // Without a given tint, the image is tinted with the theme's main text colour.
  // contentDescription is empty.
  Image(
    painter = painterResource(icon),
    contentDescription = "",
    modifier = Modifier
      .padding(bottom = AppDimens.space12)
      .height(AppDimens.space135)
      .fillMaxWidth(),
    colorFilter = ColorFilter.tint(tint ?: DriverTheme.colorsLegacy.textOnMain)
  )
}

@Composable
private fun Message(item: ActionDialogItem) {
  // The same padding modifier is shared by both text branches below.
  val style = Modifier
    .padding(horizontal = AppDimens.space12)
    .padding(
      top = AppDimens.space20,
      bottom = AppDimens.space12
    )
  
  // message takes precedence; description is shown only when message is null.
  if (item.message != null) {
    Text(
      text = item.message,
      modifier = style,
      color = DriverTheme.colorsLegacy.textOnMain,
      fontSize = AppDimens.textSize16,
      textAlign = TextAlign.Start
    )
  } else {
    Text(
      text = item.description,
      modifier = style,
      color = DriverTheme.colorsLegacy.textOnMain,
      fontSize = AppDimens.textSize16,
      textAlign = TextAlign.Start
    )
  }
  
}

@Composable
private fun Title(item: ActionDialogItem, colorSchema: DialogColorSchema) {
  // The title bar has a fixed height, and the title is centred in it.
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .height(AppDimens.space56)
      .background(DriverTheme.colorsLegacy.backgroundMain),
    contentAlignment = Alignment.Center
  ) {
    TitleText(
      Modifier
        .fillMaxWidth()
        .padding(horizontal = AppDimens.space16),
      item.title,
      AppDimens.titleTextSize,
      AppDimens.textSize24,
      colorSchema.color()
    )
  }
}

@Composable
private fun coloredBackgroundButtonColors(colorSchema: DialogColorSchema): ButtonColors {
  return ButtonDefaults.buttonColors(
    backgroundColor = colorSchema.color(),
    contentColor = AppColors.grey500
  )
}

@Composable
private fun transparentBackgroundButtonColors(colorSchema: DialogColorSchema): ButtonColors {
  return ButtonDefaults.buttonColors(
    backgroundColor = AppColors.white,
    contentColor = colorSchema.color()
  )
}

/**
 * positive is hasPositive from DialogButtons, so confirm gets a coloured background only when a
 * cancel button sits beside it; otherwise it uses the same white style as cancel.
 */
@Composable
private fun getDialogButtonColors(
  positive: Boolean,
  colorSchema: DialogColorSchema
): ButtonColors {
  return if (positive) {
    coloredBackgroundButtonColors(colorSchema)
  } else {
    transparentBackgroundButtonColors(colorSchema)
  }
}
