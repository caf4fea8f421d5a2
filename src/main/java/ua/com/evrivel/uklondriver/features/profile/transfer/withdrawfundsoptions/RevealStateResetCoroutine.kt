package ua.com.evrivel.uklondriver.features.profile.transfer.withdrawfundsoptions

import androidx.compose.material.SwipeableState
import app.ui.SwipeState
import app.ui.resetRevealState
import kotlinx.coroutines.CoroutineScope

// Coroutine body that resets the swipe reveal state of a transfer method item
class RevealStateResetCoroutine(
    private val state: SwipeableState<SwipeState>
) : suspend CoroutineScope.() -> Unit {
    /**
     * Runs as a launched coroutine body. The scope p1 is unused; only the swipe state is reset.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        resetRevealState(state)
    }
}
