package androidx.compose.ui.modifier

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier

/**
 * A [Modifier.Element] that consumes locals provided by a [ModifierLocalProvider] with
 * a compatible key.
 *
 * @see ModifierLocal
 */
@Stable
interface ModifierLocalConsumer : Modifier.Element {
    /**
     * Called when the modifier locals readable through the [ModifierLocalReadScope] are updated.
     */
    fun ModifierLocalReadScope.onModifierLocalsUpdated()
}
