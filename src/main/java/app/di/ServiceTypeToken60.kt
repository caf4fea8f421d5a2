/*
 * Records ProfileScore in the superclass signature, which erasure would otherwise drop.
 */
package app.di

import app.profile.ProfileScore
import types.TypeReference

class ServiceTypeToken60 : TypeReference<ProfileScore>()
