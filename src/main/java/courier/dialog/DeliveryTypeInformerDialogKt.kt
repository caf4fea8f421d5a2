/*
 * Picks the to-door or to-branch title and description string resources from the flag and shows
 * them in a shared request dialog, with the cost filled into the description. Both button
 * callbacks go to onDismiss, and back press and outside clicks are enabled as dismissal triggers.
 */
package courier.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import app.analytics.impl.StringResources
import app.ui.components.ComposeRequestDialog
import app.ui.components.RequestDialogItem
import locale.stringResource
import locale.stringResourceWithArgs

@Composable
private fun DeliveryTypeInformerDialogInfo(toDoor: Boolean, toDoorCost: String, onDismiss: () -> Unit) {
    // Each id is a val assigned once per branch, so both are set on every path.
    val title:Int
    val subText:Int
    if(toDoor){
        title= StringResources.TO_DOOR_TITLE
        subText= StringResources.TO_DOOR_DESCRIPTION
    }else{
      title=StringResources.TO_BRANCH_TITLE
      subText=StringResources.TO_BRANCH_DESCRIPTION
    }
    ComposeRequestDialog.requestDialog(
        RequestDialogItem(
            title = stringResource(title),
            description = stringResourceWithArgs(subText,toDoorCost),
            positiveButtonText = stringResource(StringResources.POSITIVE_BUTTON),
            negativeButtonText = "",
        ),
        onPositive = onDismiss,
        onNegative = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        ),
    )
}

/**
 * Public entry used by the dialog fragment; it only delegates to the private builder.
 */
@Composable
fun DeliveryTypeInformer(toDoor: Boolean, toDoorCost: String, onDismiss: () -> Unit) {
    DeliveryTypeInformerDialogInfo(toDoor,toDoorCost,onDismiss)
}
