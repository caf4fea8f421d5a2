/*
 * Records ProfileInfoHolder as the type carried by this TypeReference subclass.
 */
package di

import types.TypeReference
import app.profile.ProfileInfoHolder

class ProfileInfoHolderToken : TypeReference<ProfileInfoHolder>()
