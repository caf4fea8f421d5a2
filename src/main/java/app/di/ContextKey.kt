package app.di

import android.content.Context
import org.kodein.type.TypeReference

/**
 * Same type as ContextToken; both resolve the untagged Context binding.
 */
class ContextKey : TypeReference<Context>()
