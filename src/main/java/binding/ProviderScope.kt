/*
 * Gives eh.j two names in this package, ProviderScope and BindingProviderScope.
 */
package binding

typealias ProviderScope = eh.j

typealias BindingProviderScope = eh.j
