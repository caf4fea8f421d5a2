/*
 * Shape spec that holds corner radii as a float pair; the public constructor leaves radiusResPair
 * null.
 */
package app.ui.shape

class CornerRadiusSpec private constructor(
    val radiusPair: Pair<Float, Float>? = null,
    val radiusResPair: Pair<Int, Int>? = null,
) : ShapeSpec() {

    constructor(radiusX: Float, radiusY: Float) : this(radiusPair = Pair(radiusX, radiusY))
}
