/*
 * Gives eh.j the name ProviderScope for code in package inject.
 */
package inject

typealias ProviderScope = eh.j
