/*
 * Fixes the MVI types for finished-order screens (state, demo-dialog actions, effects) and starts
 * from a default ScreenState.
 */
package app.orders.finished

import app.mvi.MviViewModel

abstract class BaseFinishedViewModel: MviViewModel<ScreenState, DemoDialogAction, OrderFinishedEffect>(
    initialScreenState = ScreenState()
)
