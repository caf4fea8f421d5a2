/*
 * Renders the withdraw-funds options screen from a ViewState and sends user actions out through
 * ClickListeners or an Event callback, keeping no state beyond each row's swipe state.
 * WithdrawFundsOptionsScreen wraps a Scaffold in a modal bottom sheet. ShowContent turns a Content
 * state into either a private-entrepreneur notice or the list of transfer methods with an optional
 * save button, and any other state falls back to a retryable error view. HandleDialogs maps
 * Content.DialogState to one of several red confirmation or message dialogs, each reporting its
 * button presses as Event values. Swipeable rows reveal a delete action only for bind-payment-card
 * methods.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.withdrawfundsoptions

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import courier.main.animation.DialogColorSchema
import app.ui.components.BannerButtonState
import app.ui.components.ContactBottomSheetDialog
import app.ui.components.DriverButton
import app.ui.components.InfoView
import app.ui.components.InfoViewItem
import app.ui.components.MessageDialogItem
import app.ui.components.RequestDialogItem
import app.ui.components.SwipeActionButtonDelete
import app.ui.components.TransferMethodItem as TransferMethodComponent
import components.requestDialog
import components.showMessageDialog
import app.ui.components.transferMethod
import ui.theme.DriverTheme
import app.text.annotated.formatDeletePaymentCardText
import formatting.formatOrderLimitTitleText
import kotlinx.coroutines.launch
import locale.stringResource
import reveal.RevealSwipe
import app.ui.SwipeDirection
import reveal.maxRevealOffset
import reveal.rememberSwipeState
import reveal.snapBack
import app.theme4.AppColors
import app.theme4.AppDimens
import app.theme4.LegacyTypography
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.profile.transfer.withdrawfundsoptions.WithdrawFundsOptionsViewModel.Event
import ua.com.evrivel.uklondriver.features.profile.transfer.withdrawfundsoptions.WithdrawFundsOptionsViewModel.ViewState
import ua.com.evrivel.uklondriver.features.profile.transfer.withdrawfundsoptions.WithdrawFundsOptionsViewModel.ViewState.Content
import app.profile.transfer.ToggleState
import app.profile.transfer.ClickListeners

/**
 * Whether the sheet is open is left to the caller-owned bottomSheetState; this function only
 * decides what the sheet contains and what the screen body shows.
 */
@Composable
fun WithdrawFundsOptionsScreen(
  viewState: ViewState,
  bottomSheetState: ModalBottomSheetState,
  clickListeners: ClickListeners,
) {
  // The sheet adds no elevation or background colour of its own, so what shows is the contact
  // dialog's own drawing over a scrim in AppColors.shadow.
  ModalBottomSheetLayout(
    sheetState = bottomSheetState,
    sheetElevation = AppDimens.spaceNone,
    sheetBackgroundColor = Color.Transparent,
    scrimColor = AppColors.shadow,
    sheetContent = {
      (viewState as? Content)?.bottomSheetContent?.let {
        // Sheet content exists only when the state is Content and carries bottomSheetContent.
        // Otherwise a 1 dp Spacer fills the slot, so the sheet never has empty content, for
        // example while the screen shows its error view.
        ContactBottomSheetDialog(
          title = stringResource(R.string.enterprise_title),
          contacts = it.driverCareContacts,
          closeBottomSheet = clickListeners.closeBottomSheet,
          onContactSupportClicked = clickListeners.onContactSupportClicked,
        )
      } ?: Spacer(modifier = Modifier.height(1.dp))
    },
  ) {
    // The top bar holds only a back arrow wired to onBackPressed, with an empty title. The body
    // sends Content to ShowContent, and any other ViewState gets ShowError, whose button calls
    // onReloadCallback.
    Scaffold(
      topBar = {
        TopAppBar(
          title = {},
          navigationIcon = {
            IconButton(onClick = clickListeners.onBackPressed) {
              Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
            }
          },
        )
      },
      content = {
        when (viewState) {
          is Content -> ShowContent(viewState, clickListeners)
          else -> ShowError(onClick = clickListeners.onReloadCallback)
        }
      },
    )
  }
}

/**
 * Shared by the three connection-error dialog states, which differ only in the resource ids passed
 * here. Every one reports its close as the same Event.ErrorDialogCloseClicked, so the receiver
 * cannot tell which error was dismissed.
 */
@Composable
private fun ShowErrorDialog(
  @StringRes titleRes: Int,
  @StringRes descriptionRes: Int,
  onEvent: (Event) -> Unit,
) {
  val dialogItem =
    (
      MessageDialogItem(
        title = stringResource(titleRes),
        description = stringResource(descriptionRes),
        colorSchema = DialogColorSchema.RED,
      )
    )
  showMessageDialog(item = dialogItem, action = { onEvent(Event.ErrorDialogCloseClicked) })
}

/**
 * Confirms deleting a card shown by its truncated PAN. The description is an annotated string
 * built from isActive and panTruncated rather than a plain resource. Confirming sends both
 * isActive and cardId; cancelling sends only isActive.
 */
@Composable
private fun ShowDeletePaymentCardRequestDialog(
  isActive: Boolean,
  panTruncated: String,
  cardId: String,
  onEvent: (Event) -> Unit,
) {
  val description = formatDeletePaymentCardText(isActive, panTruncated)
  val dialogItem =
    RequestDialogItem(
      title = stringResource(R.string.card_delete_dialog_title),
      descriptionAnnotated = description,
      negativeButtonText = stringResource(R.string.general_cancel_uppercase),
      positiveButtonText = stringResource(R.string.general_delete_uppercase),
    )
  requestDialog(
    item = dialogItem,
    colorSchema = DialogColorSchema.RED,
    onPositiveClick = { onEvent(Event.DeleteCardDialogPositiveClicked(isActive, cardId = cardId)) },
    onNegativeClick = { onEvent(Event.DeleteCardDialogNegativeClicked(isActive)) },
  )
}

/**
 * Same confirmation for the card variant without a PAN: the description is a fixed resource, and
 * both buttons emit the A2C-specific Event types, so the receiver can tell the two delete paths
 * apart.
 */
@Composable
private fun ShowDeletePaymentCardA2CRequestDialog(
  isActive: Boolean,
  cardId: String,
  onEvent: (Event) -> Unit,
) {
  val dialogItem =
    RequestDialogItem(
      title = stringResource(R.string.card_delete_dialog_title),
      description = stringResource(R.string.card_delete_a2c_dialog_description),
      negativeButtonText = stringResource(R.string.general_cancel_uppercase),
      positiveButtonText = stringResource(R.string.general_delete_uppercase),
    )
  requestDialog(
    item = dialogItem,
    colorSchema = DialogColorSchema.RED,
    onPositiveClick = { onEvent(Event.DeletePaymentCardA2CDialogPositiveClicked(isActive, cardId)) },
    onNegativeClick = { onEvent(Event.DeletePaymentCardA2CDialogNegativeClicked(isActive)) },
  )
}

/**
 * Shown when card deletion is refused because of an active order; its single continue button emits
 * HasActiveOrderErrorDialogClosed.
 */
@Composable
private fun ShowHasActiveOrderErrorDialog(onEvent: (Event) -> Unit) {
  val dialogItem =
    (
      MessageDialogItem(
        title = stringResource(R.string.delete_card_has_active_order_title),
        description = stringResource(R.string.order_has_active_status),
        colorSchema = DialogColorSchema.RED,
        buttonText = stringResource(R.string.button_continue_uppercase),
      )
    )
  showMessageDialog(item = dialogItem, action = { onEvent(Event.HasActiveOrderErrorDialogClosed) })
}

/**
 * Asks what to do after the active card was removed. The positive button (exit) and the negative
 * button (stay) map to two distinct Events.
 */
@Composable
private fun ShowNavigationBackRemovedActiveCardDialog(onEvent: (Event) -> Unit) {
  val dialogItem =
    RequestDialogItem(
      title = stringResource(R.string.remove_card_r2b_title),
      description = stringResource(R.string.remove_card_r2b_description),
      negativeButtonText = stringResource(R.string.set_active_account_r2b_negative_button_uppercase),
      positiveButtonText = stringResource(R.string.button_exit_uppercase),
    )
  requestDialog(
    item = dialogItem,
    colorSchema = DialogColorSchema.RED,
    onPositiveClick = { onEvent(Event.ShowNavigationBackRemovedActiveCardDialogExitClicked) },
    onNegativeClick = { onEvent(Event.ShowNavigationBackRemovedActiveCardDialogStayClicked) },
  )
}

/**
 * Maps each dialog state to its dialog composable and passes the state's fields through unchanged.
 * A null state composes nothing.
 */
@Composable
fun HandleDialogs(
  dialogState: Content.DialogState?,
  onEvent: (Event) -> Unit,
) {
  when (dialogState) {
    Content.DialogState.DeleteCardHasActiveOrderErrorDialog ->
      ShowHasActiveOrderErrorDialog(onEvent)

    is Content.DialogState.DeleteCardWithPan ->
      ShowDeletePaymentCardRequestDialog(
        dialogState.isActive,
        dialogState.panTruncated,
        dialogState.cardId,
        onEvent,
      )

    is Content.DialogState.DeleteCardWithCard ->
      ShowDeletePaymentCardA2CRequestDialog(
        dialogState.isActive,
        dialogState.cardId,
        onEvent,
      )

    // The three connection-error states share the no-connection title and differ only in the
    // description: general error, server unavailable or gateway timeout.
    Content.DialogState.GeneralErrorDialog ->
      ShowErrorDialog(
        R.string.general_no_connection,
        R.string.toast_general_error_2,
        onEvent,
      )

    Content.DialogState.ServerUnavailableErrorDialog ->
      ShowErrorDialog(
        R.string.general_no_connection,
        R.string.toast_server_unavailable,
        onEvent,
      )

    Content.DialogState.ServerGatewayTimeoutErrorDialog ->
      ShowErrorDialog(
        R.string.general_no_connection,
        R.string.toast_server_gateway_timeout,
        onEvent,
      )

    Content.DialogState.NavigationBackRemovedActiveCardDialog -> {
      ShowNavigationBackRemovedActiveCardDialog(onEvent)
    }

    null -> Unit
  }
}

/**
 * Full-screen fallback for every non-Content state. Its reset button only invokes the supplied
 * onClick, which the screen wires to onReloadCallback.
 */
@Composable
private fun ShowError(onClick: () -> Unit) {
  val item =
    (
      InfoViewItem(
        title = stringResource(R.string.general_error),
        description = stringResource(R.string.general_error_desc),
        imageRes = R.drawable.ic_empty_circle_big,
        button = InfoViewItem.Button(text = stringResource(R.string.general_reset), callback = onClick),
      )
    )

  InfoView(item = item)
}

/**
 * A non-null privateEntrepreneurName takes precedence over everything else in Content. The
 * transfer-method list, restriction note and save button are then not composed at all.
 */
@Composable
private fun ShowContent(
  viewState: Content,
  clickListeners: ClickListeners,
) {
  val privateEntrepreneurName = viewState.privateEntrepreneurName
  if (privateEntrepreneurName != null) {
    ShowPrivateEntrepreneurCase(privateEntrepreneurName, clickListeners)
  } else {
    ShowWithdrawOptionsCase(viewState, clickListeners)
  }
}

/**
 * Footer with a centered prompt and a tappable "no thanks" row. The row's click passes the name
 * argument to onPrivateEntrepreneurDetailsClicked; ShowWithdrawOptionsCase calls this with
 * privateEntrepreneurInfoUrl.
 */
@Composable
private fun PrivateEntrepreneurDetails(
  name: String,
  clickListeners: ClickListeners,
) {
  Column(
    modifier =
      Modifier
        .fillMaxWidth()
        .padding(
          start = AppDimens.space16,
          top = AppDimens.space8,
          end = AppDimens.space16,
          bottom = AppDimens.space16,
        ),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(
      text = stringResource(R.string.join_partner_program),
      style = LegacyTypography.bodyStyle,
      textAlign = TextAlign.Center,
    )
    // Only this row (icon plus label) is clickable, not the whole footer.
    Row(
      modifier =
        Modifier
          .padding(top = AppDimens.space14)
          .clickable(onClick = { clickListeners.onPrivateEntrepreneurDetailsClicked(name) }),
      horizontalArrangement = Arrangement.spacedBy(AppDimens.space8),
    ) {
      Image(
        painter = painterResource(id = R.drawable.ic_back),
        contentDescription = "",
        modifier = Modifier.size(AppDimens.space60),
        colorFilter = ColorFilter.tint(AppColors.white),
      )
      Text(
        text = stringResource(R.string.button_no_thanks),
        style = LegacyTypography.mainStyle.copy(color = AppColors.white),
      )
    }
  }
}

/**
 * Two blocks separated by SpaceBetween: an explanation plus the entrepreneur name in a rounded
 * tile, and a centered support prompt whose row calls onContactSupportButtonClicked.
 */
@Composable
fun ShowPrivateEntrepreneurCase(
  name: String,
  clickListeners: ClickListeners,
) {
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.SpaceBetween,
  ) {
    Column(
      modifier = Modifier.padding(start = AppDimens.space16, end = AppDimens.space16),
    ) {
      Text(
        text = stringResource(R.string.private_entrepreneur_description),
        modifier = Modifier.padding(top = AppDimens.space14, bottom = AppDimens.space14),
        style = LegacyTypography.bodyStyle,
      )
      Row(
        modifier =
          Modifier
            .fillMaxWidth()
            .background(DriverTheme.getColorsLegacy().backgroundMain, RoundedCornerShape(AppDimens.space10)),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Text(
          text = name,
          modifier =
            Modifier.padding(
              start = AppDimens.space16,
              top = AppDimens.space14,
              end = AppDimens.space16,
              bottom = AppDimens.space14,
            ),
          style = LegacyTypography.mainStyle.copy(fontSize = AppDimens.titleTextSize),
        )
      }
    }
    Column(
      modifier =
        Modifier
          .fillMaxWidth()
          .padding(start = AppDimens.space16, end = AppDimens.space16, bottom = AppDimens.space16),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Text(
        text = stringResource(R.string.special_login_desc),
        style = LegacyTypography.bodyStyle,
        textAlign = TextAlign.Center,
      )
      Row(
        modifier =
          Modifier
            .padding(top = AppDimens.space16)
            .clickable(onClick = { clickListeners.onContactSupportButtonClicked() }),
        horizontalArrangement = Arrangement.spacedBy(AppDimens.space8),
      ) {
        Image(
          painter = painterResource(id = R.drawable.ic_login_with_special_account),
          contentDescription = "",
          modifier = Modifier.size(AppDimens.space60),
          colorFilter = ColorFilter.tint(AppColors.white),
        )
        Text(
          text = stringResource(R.string.help_button_contact_support),
          style = LegacyTypography.mainStyle.copy(color = AppColors.white),
        )
      }
    }
  }
}

/**
 * The upper column takes weight 1f, so it absorbs all leftover height. The optional entrepreneur
 * footer and the save button therefore sit at the bottom, below the scrollable list.
 */
@Composable
private fun ShowWithdrawOptionsCase(
  viewState: Content,
  clickListeners: ClickListeners,
) {
  Column(
    verticalArrangement = Arrangement.SpaceBetween,
  ) {
    Column(
      modifier =
        Modifier
          .fillMaxWidth()
          .weight(1f),
    ) {
      Text(
        text = stringResource(R.string.bank_card_and_high_interest_for_work_methods),
        modifier =
          Modifier.padding(
            start = AppDimens.space16,
            top = AppDimens.space14,
            end = AppDimens.space16,
            bottom = AppDimens.space8,
          ),
        style = LegacyTypography.bodyStyle,
      )
      // Rows are added by index without keys, so state remembered per row follows list position,
      // not the method itself. TransferMethodItem handles this by resetting its swipe whenever the
      // item at its position changes.
      LazyColumn(
        contentPadding = PaddingValues(horizontal = AppDimens.space16, vertical = AppDimens.space8),
        verticalArrangement = Arrangement.spacedBy(AppDimens.space8),
      ) {
        items(
          count = viewState.transferMethods.size,
          itemContent = { TransferMethodItem(viewState.transferMethods[it], clickListeners) },
        )
        // When withdrawal is restricted, a limit notice is appended as one extra item after the
        // last method, so it scrolls with the list.
        if (viewState.isWithdrawRestricted) {
          item {
            Text(
              text = formatOrderLimitTitleText(),
              modifier =
                Modifier
                  .fillMaxWidth()
                  .padding(top = AppDimens.space16),
            )
          }
        }
      }
    }
    // The footer appears only when an info URL is present; that string is passed in as the
    // footer's name parameter.
    if (viewState.privateEntrepreneurInfoUrl != null) {
      PrivateEntrepreneurDetails(viewState.privateEntrepreneurInfoUrl, clickListeners)
    }
    // ToggleState.NONE hides the save button entirely. ENABLED shows it active, and any other
    // value shows it disabled.
    if (viewState.saveButtonState != ToggleState.NONE) {
      DriverButton(
        modifier =
          Modifier
            .fillMaxWidth()
            .padding(start = AppDimens.space8, end = AppDimens.space8, bottom = AppDimens.space144),
        state =
          BannerButtonState(
            text = stringResource(R.string.withdraw_funds_options_button),
            onClick = { clickListeners.onSaveClicked() },
            isEnabled = viewState.saveButtonState == ToggleState.ENABLED,
          ),
      )
    }
  }
}

/**
 * One swipeable row per transfer method. Its swipe state is remembered per composition slot and
 * has to be reset explicitly, both when the row's item changes and after delete is tapped.
 */
@Composable
private fun TransferMethodItem(
  item: TransferMethodComponent,
  clickListeners: ClickListeners,
) {
  val swipeState = rememberSwipeState()

  // Keyed on item: when a different method is bound to this slot, for example after a list update
  // shifts positions, the row snaps closed instead of keeping the previous row's revealed delete
  // button.
  LaunchedEffect(key1 = item) {
    snapBack(swipeState)
  }
  val coroutineScope = rememberCoroutineScope()
  // Click handlers are not suspend functions, so closing the reveal is launched in the
  // composition-bound scope, which is cancelled if the row leaves composition.
  val onDeleted: () -> Unit = {
    coroutineScope.launch { snapBack(swipeState) }
  }
  // Swiping is enabled only for BindPaymentCard methods and only from end to start, revealing a
  // delete button up to maxRevealOffset wide. Tapping it first starts the snap-back, then reports
  // the item through onRevealItemClicked, which handles whatever follows.
  RevealSwipe(
    enableSwipe = item.type is TransferMethodComponent.TransferType.BindType.BindPaymentCard,
    directions = setOf(SwipeDirection.EndToStart),
    backgroundCardEndColor = DriverTheme.getColorsLegacy().backgroundMain,
    maxRevealDp = maxRevealOffset,
    state = swipeState,
    hiddenContentEnd = {
      SwipeActionButtonDelete(
        modifier = Modifier.fillMaxHeight(),
        onClick = {
          onDeleted()
          clickListeners.onRevealItemClicked(item)
        },
      )
    },
  ) {
    // The visible row is drawn by the transferMethod extension, which receives the tap and
    // long-tap listeners unchanged.
    item.transferMethod(
      click = clickListeners.onItemClicked,
      longClick = clickListeners.onLongItemClicked,
    )
  }
}
