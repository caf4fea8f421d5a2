package app.di

import gh.TypeReference
import l7.e_2

/**
 * The captured type is e_2 from package l7, whatever the class name suggests.
 */
class GsonProvider : TypeReference<e_2>()
