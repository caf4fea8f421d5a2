/*
 * Renders a label beside a checkbox, with the box on the left or the right according to
 * item.isLeftCheckbox. No checked state is kept here, so the caller must pass an updated item for
 * the change to show.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme4.AppColors
import ui.theme.DriverTheme

@Composable
fun TextCheckBox(
  modifier: Modifier = Modifier, item: TextCheckBoxItem? = null, params: TextCheckBoxItem? = null,
  checkBoxCallback: ((checked: Boolean) -> Unit)
) {
  // Prefers item over params. If both are null, requireNotNull throws IllegalArgumentException.
  val item = requireNotNull(item ?: params)
  Row(
    modifier = modifier,
    horizontalArrangement = item.arrangement,
    verticalAlignment = Alignment.CenterVertically
  ) {
    if (item.isLeftCheckbox) ShowCheckBox(item, checkBoxCallback)

    // Tapping the label sends the opposite of isChecked: an unchecked item reports true, the same
    // value a checkbox tap would report.
    Text(
      text = item.text,

      modifier = Modifier
        .weight(1f)
        .clickable(onClick = { checkBoxCallback(!item.isChecked) }),

      color = DriverTheme.colorsLegacy.textOnMain,
      fontSize = item.fontSize
    )

    if (!item.isLeftCheckbox) ShowCheckBox(item, checkBoxCallback)
  }
}

@Composable
private fun ShowCheckBox(item: TextCheckBoxItem, checkBoxCallback: ((checked: Boolean) -> Unit)) {
  val colors = CheckboxDefaults.colors(
    checkedColor = AppColors.redLight,
    uncheckedColor = DriverTheme.colorsLegacy.textOnCard,
    checkmarkColor = AppColors.white
  )

  Checkbox(
    checked = item.isChecked,
    onCheckedChange = { checkBoxCallback(it) },
    colors = colors,
  )
}
