/*
 * Gives eh.j the name ProviderScope, so both names denote one type.
 */
package app.di.scope

typealias ProviderScope = eh.j
