package app.di

import gh.TypeReference
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Токен типа для [CoroutineDispatcher].
 */
class J0TypeTokenC : TypeReference<CoroutineDispatcher>()
