/*
 * Subclass records android Context as TypeReference's type argument beyond erasure.
 */
package app.di

import android.content.Context
import types.TypeReference

class ContextTypeToken  : TypeReference<Context>()
