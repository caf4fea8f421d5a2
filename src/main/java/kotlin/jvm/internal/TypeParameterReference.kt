/*
 * Renders a type parameter as text. For example, variance OUT and name T give "out T"; any
 * variance other than IN or OUT adds no prefix.
 */
package kotlin.jvm.internal

import reflect.KTypeParameter
import reflect.KVariance

internal class TypeParameterReference : KTypeParameter {
    companion object {
        fun render(typeParameter: KTypeParameter) = buildString {
            when (typeParameter.variance) {
                KVariance.IN -> append("in ")
                KVariance.OUT -> append("out ")
                else -> {}
            }
            append(typeParameter.name)
        }
    }
}
