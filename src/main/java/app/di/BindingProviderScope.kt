/*
 * Gives eh.j a second name in app.di; no new type exists.
 */
package app.di

typealias BindingProviderScope = eh.j
