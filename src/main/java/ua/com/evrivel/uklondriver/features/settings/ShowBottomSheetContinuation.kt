/*
 * Wraps a modal bottom sheet state so that a coroutine can open the sheet by invoking this object.
 */
package ua.com.evrivel.uklondriver.features.settings

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal class ShowBottomSheetContinuation(private val state: ModalBottomSheetState) {

    suspend operator fun invoke() {
        state.show()
    }
}
