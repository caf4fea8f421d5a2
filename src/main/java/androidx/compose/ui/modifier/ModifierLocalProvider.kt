package androidx.compose.ui.modifier

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier

/**
 * A [Modifier.Element] that provides a value to [ModifierLocalConsumer]s.
 *
 * @see ModifierLocal
 */
@Stable
interface ModifierLocalProvider<T> : Modifier.Element {
    /**
     * The key identifying the value provided by [value].
     */
    val key: ProvidableModifierLocal<T>

    /**
     * The value provided for [key].
     */
    val value: T
}
