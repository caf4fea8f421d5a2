/*
 * Fixes ViewStateProvider as the o_2 type argument in a named subclass.
 */
package app.di

import app.obnora.ViewStateProvider
import gh.o_2

class HistoryBindingKeyOne : o_2<ViewStateProvider>()
