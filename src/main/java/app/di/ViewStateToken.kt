/*
 * Empty o_2 subclass typed to ViewStateProvider, like TelemetryTokenType.
 */
package app.di

import app.obnora.ViewStateProvider
import gh.o_2

class ViewStateToken : o_2<ViewStateProvider>()
