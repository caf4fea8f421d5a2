/*
 * Gives eh.j the name ProviderScope for code in package injection.
 */
package injection

typealias ProviderScope = eh.j
