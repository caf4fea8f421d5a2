/*
 * Subclassing captures the Android Context type in the superclass signature, past erasure.
 */
package app.di

import android.content.Context
import types.TypeReference

class ServiceTypeToken62 : TypeReference<Context>()
