/*
 * Closes a modal bottom sheet from a coroutine, then runs a follow-up action that the caller
 * supplies.
 */
package ua.com.evrivel.uklondriver.features.settings

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class CloseBottomSheetAction(
    private val scope: CoroutineScope,
    private val state: ModalBottomSheetState
) : (() -> Unit) -> Unit {

    override fun invoke(postAction: () -> Unit) {
        scope.launch {
            // hide() suspends until the sheet is hidden; if it is cancelled, postAction is
            // skipped.
            state.hide()
            postAction()
        }
    }
}
