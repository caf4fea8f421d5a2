/*
 * Entry points that activities use to open other screens, pickers and the camera. Most calls
 * forward to Launcher or CourierNavigator; only a few build their intents here. The caller is an
 * Activity, so the intents built here need no NEW_TASK, except the deferred-order confirmation,
 * which sets it explicitly. Image picking, photos and bank selection go through an
 * ActivityResultLauncher, so their results come back to the callback the caller registered.
 */
package navigation

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import app.courier.navigation.CourierNavigator
import app.locale.getStringSafe
import app.ui3.Launcher
import java.io.File
import java.io.Serializable
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.currentorder.CurrentOrderActivity
import ua.com.evrivel.uklondriver.features.demo.activeorder.DemoActiveOrderActivity
import ua.com.evrivel.uklondriver.features.orders.deferredorderconfirmation.DeferredOrderConfirmationActivity
import ua.com.evrivel.uklondriver.features.profile.transfer.payoneer.selectbank.SelectBanksActivity

/** Screens and pickers the order, profile and message screens open. */
object Navigator {

    /**
     * Opens the preview with a shared-element transition from view under transitionName.
     */
    fun openImagePreview(activity: Activity, view: View, transitionName: String) =
        Launcher.openImageWithTransition(activity, view, transitionName)

    /**
     * Same as openImagePreview, with an image path that may be null.
     */
    fun openImagePreviewByPath(activity: Activity, view: View, transitionName: String, path: String?) =
        Launcher.openImageWithTransition(activity, view, transitionName, path)

    /**
     * Identical to startMainActivity; both exist for the callers that use each name.
     */
    fun openMain(activity: Activity) = Launcher.startMainActivity(activity)

    fun startMainActivity(activity: Activity) = Launcher.startMainActivity(activity)

    /** The courier's main screen, as the only screen of the task. */
    fun openMainScreen(activity: Activity) = CourierNavigator.openMainCleared(activity)

    /** Tells the courier that the last action failed. */
    fun showError(activity: Activity) =
        Toast.makeText(activity, activity.getStringSafe(R.string.general_error), Toast.LENGTH_SHORT).show()

    /** A new message goes to support, through the about-service screen's contacts. */
    fun openNewMessageScreen(activity: Activity) = Launcher.startAboutServiceActivity(activity)

    /**
     * status is passed on to Launcher unchanged.
     */
    fun openRegisterStatus(activity: Activity, status: Serializable) = Launcher.startRegisterStatusActivity(activity, status)

    /**
     * Any app that offers images can answer. The chosen content URI comes back in the result
     * intent.
     */
    fun pickImage(launcher: ActivityResultLauncher<Intent>) =
        launcher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))

    /** The camera writes the photo into [file], shared through the app's file provider. */
    fun takePhoto(activity: Activity, launcher: ActivityResultLauncher<Intent>, file: File) {
        // The authority must match a FileProvider declared in the manifest as packageName +
        // ".fileprovider". getUriForFile throws IllegalArgumentException if the file lies outside
        // that provider's configured paths.
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)
        // The write grant lets the camera app write into the URI. The caller reads the photo from
        // the same file once the result arrives.
        launcher.launch(
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION),
        )
    }

    /**
     * orderType may be null and is passed on as is.
     */
    fun startArchiveOrderDetails(activity: Activity, archiveOrderId: String, orderType: Serializable?) =
        Launcher.startArchiveOrderDetailsActivity(activity, archiveOrderId, orderType)

    /**
     * No flags are set, so the screen goes on top of the caller's task.
     */
    fun startCurrentOrderActivity(activity: Activity, orderId: String, source: Serializable? = null) =
        activity.startActivity(
            Intent(activity, CurrentOrderActivity::class.java)
                .putExtra("EXTRA_CURRENT_ORDER_ID", orderId)
                .putExtra("EXTRA_OPEN_SOURCE", source),
        )

    fun startCurrentOrderDeliveryActivity(activity: Activity, orderId: String) = Launcher.startCurrentOrderDeliveryActivity(activity, orderId)

    /**
     * CLEAR_TOP reuses a confirmation screen already in the task and closes the screens above it.
     */
    fun startDeferredOrderConfirmationActivity(activity: Activity, orderId: String, source: Serializable) =
        activity.startActivity(
            Intent(activity, DeferredOrderConfirmationActivity::class.java)
                .putExtra("EXTRA_ORDER_ID", orderId)
                .putExtra("EXTRA_SOURCE", source)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK),
        )

    /**
     * Delegates to the activity's own start helper.
     */
    fun startDemoActiveOrderActivity(activity: Activity) = DemoActiveOrderActivity.start(activity)

    fun startInfoActivity(activity: Activity, infoType: Serializable) = Launcher.startInfoActivity(activity, infoType)

    fun startNewsAndProposalsDetailsActivity(activity: Activity, newsId: String) = Launcher.startNewsAndProposalsDetailsActivity(activity, newsId)

    /**
     * A null bank is stored as a null extra. The selected bank comes back through launcher's
     * callback.
     */
    fun startSelectBanksActivity(activity: Activity, bank: Serializable?, launcher: ActivityResultLauncher<Intent>) =
        launcher.launch(Intent(activity, SelectBanksActivity::class.java).putExtra("SELECTED_BANK_EXTRA", bank))
}
