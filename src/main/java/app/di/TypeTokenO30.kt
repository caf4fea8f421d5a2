/*
 * Empty TypeReference subclass recording ProfileScore as its type argument.
 */
package app.di

import app.profile.ProfileScore
import types.TypeReference

class TypeTokenO30 : TypeReference<ProfileScore>()
