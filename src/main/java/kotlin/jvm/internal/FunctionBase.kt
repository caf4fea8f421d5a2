/*
 * Marks a Function type that also reports its arity as an Int.
 */
package kotlin.jvm.internal

internal interface FunctionBase<out R> : Function<R> {
    val arity: Int
}
