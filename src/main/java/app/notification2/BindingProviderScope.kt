/*
 * Lets notification code refer to the type eh.j as BindingProviderScope.
 */
package app.notification2

typealias BindingProviderScope = eh.j
