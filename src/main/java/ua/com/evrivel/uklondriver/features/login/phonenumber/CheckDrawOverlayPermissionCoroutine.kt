/*
 * Chooses between continuing login and requesting the overlay permission, based on device support,
 * Android version and local settings.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

internal suspend fun LoginViewModel.checkDrawOverlayPermissionCoroutine() {
    val overlayUseCase = getDrawOverlaysUseCase
    
    // Check if device supports overlay
    if (!overlayUseCase.isOverlaySupported()) {
        markOverlayRequested(true)
        updateState(SetDrawOverlayState)
        return
    }
    
    // Android 10+
    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.P) {
        if (!overlayUseCase.isOverlayAllowed()) {
            requestDrawOverlayPermission()
            return
        }
    }
    
    // Android 6-9 check system permission
    if (android.os.Build.VERSION.SDK_INT in android.os.Build.VERSION_CODES.M..android.os.Build.VERSION_CODES.P) {
        if (!overlayUseCase.isOverlayPermissionGranted()) {
            // With sectors enabled, a missing permission is not requested and the flow proceeds
            // through the final else.
            if (!localDataProvider.isSectorsEnabled()) {
                requestDrawOverlayPermission()
                return
            }
        }
    }
    
    // Lollipop
    if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.LOLLIPOP) {
        if (localDataProvider.isSectorsEnabled()) {
            proceedAfterNotificationsBridge()
        } else {
            if (localDataProvider.isUpdateRequired()) {
                proceedAfterNotificationsBridge()
            } else {
                requestDrawOverlayPermission()
            }
        }
    } else {
        proceedAfterNotificationsBridge()
    }
}
