/*
 * Captures Context as a type argument; CourierModule2 resolves CourierBackgroundSubscriber's
 * Context with it.
 */
package app.courier.di

import android.content.Context
import types.TypeReference

internal class ContextBindingToken : TypeReference<Context>()
