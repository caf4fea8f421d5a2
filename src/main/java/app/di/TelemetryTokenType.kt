/*
 * o_2<ViewStateProvider> subclass that shares its type argument with ViewStateToken.
 */
package app.di

import app.obnora.ViewStateProvider
import gh.o_2

class TelemetryTokenType : o_2<ViewStateProvider>()
