/*
 * Keeps one screen state in a MutableStateFlow and publishes it read-only, together with a
 * progress flow that emits only when the state's progress flag changes. Subclasses change state
 * through either updateState overload; both apply the reducer atomically through update, retrying
 * it if another update races. One-off effects go into a buffered channel and come out as the
 * effects flow. Events enter through onEvent, which forwards to handleEvent, a no-op unless
 * overridden.
 */
package app.mvi

import base.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

abstract class MviViewModel<ScreenState : HasProgress, Event : MviEvent, Effect : MviEvent> : BaseViewModel {
    val screenState: StateFlow<ScreenState>

    val progress: Flow<Boolean>

    val effects: Flow<Effect>

    private val stateLazy: Lazy<MutableStateFlow<ScreenState>>

    // Effects offered one after another (a navigation, then Close) are all kept for the screen, also
    // while it collects none (not yet started, or stopped): they wait in the channel until it collects.
    private val effectChannel: Channel<Effect> = Channel(8)

    private val mutableState: MutableStateFlow<ScreenState> get() = stateLazy.value
    protected val currentState: ScreenState get() = mutableState.value

    /**
     * Returns false instead of suspending when all eight buffer slots are taken or the channel is
     * closed, and the effect is then lost.
     */
    protected fun offerEffect(effect: Effect): Boolean {
        return effectChannel.trySend(effect).isSuccess
    }

    protected fun updateState(block: ScreenState.(ScreenState) -> ScreenState) {
        mutableState.update { it.block(it) }
    }

    protected fun <Reducer : (ScreenState) -> ScreenState> updateState(reducer: Reducer) {
        mutableState.update(reducer)
    }

    constructor(initialScreenState: ScreenState) : super() {
        stateLazy = lazy { MutableStateFlow(initialScreenState) }
        screenState = mutableState.asStateFlow()
        progress = mutableState.map { it.progress }.distinctUntilChanged()
        // With several collectors each effect reaches only one of them.
        effects = effectChannel.receiveAsFlow()
    }

    open fun handleEvent(event: Event): Unit = Unit

    open fun onEvent(event: Event) = handleEvent(event)
}
