package app.di

import android.content.Context
import org.kodein.type.TypeReference

/**
 * Captures Context as a runtime type for binding and lookup.
 */
class ContextToken : TypeReference<Context>()
