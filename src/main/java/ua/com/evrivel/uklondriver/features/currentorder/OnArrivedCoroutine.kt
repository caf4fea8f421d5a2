/*
 * Tracks Waze auto-return and arrival, but only when the Waze use case reports enabled.
 */
package ua.com.evrivel.uklondriver.features.currentorder

internal suspend fun CurrentOrderActivity.onArrivedCoroutine(activity: CurrentOrderActivity) {
    if (activity.getWazeUseCaseOf().isEnabled()) {
        activity.getPresenterOf().trackWazeAutoReturn()
        activity.getTrackerOf().onArrived()
    }
}
