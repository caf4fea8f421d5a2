/*
 * Pair2 is the same type as Kotlin's Pair, so both names mix freely.
 */
package common

typealias Pair2<A, B> = Pair<A, B>
