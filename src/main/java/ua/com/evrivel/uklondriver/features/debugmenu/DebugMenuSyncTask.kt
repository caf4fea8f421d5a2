/*
 * Reapplies the remote config through firebaseCase, then shows a short "Synced successfully"
 * toast.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

internal fun DebugMenuActivity.DebugMenuSyncTask() {
    firebaseCase.reapplyRemoteConfig()
    showShortToast("Synced successfully")
}
