/*
 * One-shot effects the quatato screen emits. Close is the case declared here.
 */
package quatato

import app.mvi.MviEvent

interface CourierQuataToEffect : MviEvent {
    data object Close : CourierQuataToEffect
}
