package app.di

import org.kodein.type.TypeReference

/**
 * Same type as BooleanToken, so either resolves the same untagged binding.
 */
class BooleanToken2 : TypeReference<Boolean>()
