/*
 * Gives the type eh.j the name ProviderScope in this package.
 */
package provider

typealias ProviderScope = eh.j
