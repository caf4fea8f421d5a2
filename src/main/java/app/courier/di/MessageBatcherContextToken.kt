/*
 * Second Context token, separate from ContextBindingToken; CourierModule2 resolves
 * MessageBatcher's Context through it.
 */
package app.courier.di

import android.content.Context
import types.TypeReference

internal class MessageBatcherContextToken : TypeReference<Context>()
