package app.di

import gh.TypeReference
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Токен типа для [MainCoroutineDispatcher].
 */
class M2TypeTokenF : TypeReference<MainCoroutineDispatcher>()
