/*
 * Renders one row with an optional tinted icon on the left, a title over a description in the
 * middle, and two stacked values aligned to the end. TitleDescriptionTwoValues picks the outer
 * container from item.isCardItem, and both branches pass the item and callback to Content, which
 * calls LeftDrawable for the icon. When a callback is given, it receives item.id, or an empty
 * string if the id is null.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import courier.main.animation.clickableRipple
import app.theme4.AppDimens
import ui.theme.DriverTheme

/*
	Display a title, description, 2 values, and a left image.
*/
@Composable
fun TitleDescriptionTwoValues(
	item: TitleDescriptionTwoValuesItem,
	onClick: ((id: String) -> Unit)? = null
) {
	// Only card items get the rounded Card wrapper; otherwise the same row is emitted with no
	// container.
	if (item.isCardItem)
		Card(
			shape = RoundedCornerShape(AppDimens.space4Third)
		) {
			Content(item = item, onClick = onClick)
		}
	else
		Content(item = item, onClick = onClick)
}

@Composable
private fun Content(
	item: TitleDescriptionTwoValuesItem,
	onClick: ((id: String) -> Unit)?
) {
	Row(Modifier
		.fillMaxWidth()
		.background(item.background ?: DriverTheme.colors.backgroundMain)
		.clickableRipple(onClick != null) { onClick?.invoke(item.id.orEmpty()) }
		.padding(horizontal = AppDimens.space12, vertical = AppDimens.space10)
		,
		verticalAlignment = Alignment.CenterVertically
	) {
		LeftDrawable(item = item)

		// Weight 1f gives the text column all width left after the icon and values; its start gap
		// is dropped when there is no icon.
		Column(Modifier.weight(1f)
			.padding(start = if (item.drawableLeftRes == null) AppDimens.spaceNone else AppDimens.space10))
		{
			Text(
				text = item.text,
				style = DriverTheme.typography.mainStyle()
			)

			// The description falls back to body style, while value1 and value2 below have no
			// fallback style.
			Text(
				text = item.description.value,
				style = item.description.textStyle ?: DriverTheme.typography.bodyStyle(),
				modifier = Modifier.padding(top = AppDimens.space4)
			)
		}

		// 2 values
		Column(horizontalAlignment = Alignment.End) {
			Text(
				text = item.value1.value,
				style = item.value1.textStyle,
				modifier = Modifier.padding(end = AppDimens.space4)
			)

			Text(
				text = item.value2.value,
				style = item.value2.textStyle,
				modifier = Modifier.padding(end = AppDimens.space4)
			)
		}
	}
}

@Composable
private fun LeftDrawable(item: TitleDescriptionTwoValuesItem) {
	// A null drawableLeftRes draws nothing, and a null tint leaves the image uncoloured.
	item.drawableLeftRes?.let {
		val imageTint = item.drawableLeftTint?.let { tint -> ColorFilter.tint(tint) }
		Image(
			painter = painterResource(it),
			contentDescription = "",
			modifier = Modifier.size(AppDimens.textSize24Alt),
			colorFilter = imageTint
		)
	}
}
