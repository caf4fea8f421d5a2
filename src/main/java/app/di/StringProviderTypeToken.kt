package app.di

import app.resources.StringProvider
import org.kodein.type.TypeReference

/**
 * Captures StringProvider so the lookup key keeps its full type.
 */
class StringProviderTypeToken : TypeReference<StringProvider>()
