/*
 * Builds a new CameraPositionState on every call, starting from the library's default camera
 * position.
 */
package ua.com.evrivel.uklondriver.features.orders.deferredorderconfirmation

import com.google.maps.android.compose.CameraPositionState

class MapStateFactory : () -> CameraPositionState {

    override fun invoke(): CameraPositionState = CameraPositionState()
}
