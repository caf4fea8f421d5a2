/*
 * Builds the return-contact screen: a Scaffold whose bottom bar stacks two action buttons and
 * whose body shows a close button above an info block with title, description and image. All
 * behaviour comes from the three callbacks passed to CourierContactForReturnScreen, and none of
 * these composables keeps state of its own. The body Column applies the Scaffold's padding values,
 * so its content is laid out clear of the bottom bar.
 */
package returncontact

import app.theme4.AppColors
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.InfoView
import app.ui.components.InfoViewItem
import app.ui.components.MainActionButton
import locale.stringResource
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import ui.theme.DriverTheme
import app.theme4.AppDimens

@Composable
private fun BottomButtons(
  onContactWithSender: () -> Unit,
  onContactWithOperator: () -> Unit,
) {
  // Buttons are centred horizontally, and each gets the same horizontal padding to inset it from
  // the screen edges.
  Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
    MainActionButton(
      text = stringResource(StringResources.contactWithSender),
      modifier = Modifier.padding(horizontal = AppDimens.space8),
      onClick = onContactWithSender,
    )
    // Fixed vertical gap separating the two buttons.
    Spacer(Modifier.height(AppDimens.space12))
    // Unlike the first button, this one overrides the default button colours with a green
    // background and white content.
    MainActionButton(
      text = stringResource(StringResources.contactWithOperator),
      modifier = Modifier.padding(horizontal = AppDimens.space8),
      colors = ButtonDefaults.buttonColors(
        backgroundColor = AppColors.green,
        contentColor = AppColors.white,
      ),
      onClick = onContactWithOperator,
    )
    // Trailing spacer leaves room below the second button at the bottom edge.
    Spacer(Modifier.height(AppDimens.space16))
  }
}

@Composable
fun CloseButton(
  onClickListener: () -> Unit,
) {
  // A fixed-size green rounded square, inset by padding on all sides, wraps the icon button, whose
  // icon is drawn by ReturnScreenSingletons.lambda.
  Surface(
    modifier = Modifier
      .padding(AppDimens.space16)
      .size(AppDimens.space44),
    shape = RoundedCornerShape(AppDimens.space8Second),
    color = AppColors.green,
  ) {
    IconButton(
      onClick = onClickListener,
      content = ReturnScreenSingletons.lambda,
    )
  }
}

/**
 * onBackPressed is wired only to the close button here; this code adds no system back handling.
 */
@Composable
fun CourierContactForReturnScreen(
  onBackPressed: () -> Unit,
  onContactWithSender: () -> Unit,
  onContactWithOperator: () -> Unit,

  ) {
  Scaffold(
    bottomBar = { BottomButtons(onContactWithSender, onContactWithOperator) },
    backgroundColor = DriverTheme.colorsLegacy.backgroundMain,
  ) { paddingValues: PaddingValues ->
    Column(modifier = Modifier.padding(paddingValues), horizontalAlignment = Alignment.Start) {
      // Sits at the top-start corner because the Column aligns children to Start.
      CloseButton(onClickListener = onBackPressed)
      InfoView(
        item = InfoViewItem(
          title = stringResource(StringResources.returnTitle),
          description = stringResource(StringResources.returnDescription),
          imageRes = DrawableIds.returnImage,
        ),
      )
    }
  }
}
