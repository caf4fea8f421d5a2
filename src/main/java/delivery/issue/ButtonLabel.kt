/*
 * Draws the report-problem button's centred label inside a Row, using the body2 style with its
 * font size overridden and a small bottom padding.
 */
package delivery.issue

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme4.AppDimens
import locale.stringResource

@Composable
internal fun RowScope.ButtonLabel() {
    Text(
        text = stringResource(R.string.delivery_ticket__report_problem_button_title),
        modifier = Modifier.padding(bottom = AppDimens.space1Alt),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body2.copy(
            fontSize = AppDimens.textSize28
        )
    )
}
