package app.di

import gh.TypeReference
import vf.m2_2

/**
 * Токен типа для [vf.m2_2].
 */
class M2TypeTokenF : TypeReference<m2_2>()
