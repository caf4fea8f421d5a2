package quatato

import mvi.MviEffect

/**
 * Close is emitted both when loading the order fails and when back is clicked.
 */
interface CourierQuataToEffect : MviEffect {
    data object Close : CourierQuataToEffect
}
