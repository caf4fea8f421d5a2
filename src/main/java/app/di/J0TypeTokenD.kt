package app.di

import gh.TypeReference
import vf.j0_2

/**
 * Токен типа для [vf.j0_2].
 */
class J0TypeTokenD : TypeReference<j0_2>()
