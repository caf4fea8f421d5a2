/*
 * Builds the pulsing scale value used by animated Compose elements. `getAnimation` maps an
 * `AnimationType` to either a heartbeat `State<Float>` or null, and the heartbeat comes from an
 * infinite transition that swings a float between two bounds and back.
 */
package courier.main.animation

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * The result is nullable, so callers must handle null for `NONE`, for example by leaving the
 * element at its normal scale.
 */
@Composable
fun getAnimation(
    label: String,
    type: AnimationType,
    initialValue: Float = 1.0f,
    targetValue: Float = 1.05f
) = when (type) {
    AnimationType.HEARTBEAT -> {
        getHeartBeatAnimation(
            label = label,
            initialValue = initialValue,
            targetValue = targetValue
        )
    }

    AnimationType.NONE -> {
        null
    }
}

@Composable
fun getHeartBeatAnimation(
    label: String,
    initialValue: Float = 1.0f,
    targetValue: Float = 1.05f
): State<Float> {
    // The label names both the transition and its float animation, so the two share one label in
    // Compose tooling.
    val infiniteTransition = rememberInfiniteTransition(label = label)
    // Each leg lasts 700 ms and Reverse mirrors it, so with the defaults one full pulse goes 1.0 →
    // 1.05 → 1.0 in 1400 ms and then repeats without end.
    return infiniteTransition.animateFloat(
        initialValue = initialValue,
        targetValue = targetValue,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 700),
            repeatMode = RepeatMode.Reverse
        ),
        label = label
    )
}
