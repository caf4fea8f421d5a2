/*
 * Empty o_2 subclass with the type argument ViewStateProvider.
 */
package app.di

import app.obnora.ViewStateProvider
import gh.o_2

internal class ViewStateProviderToken : o_2<ViewStateProvider>()
