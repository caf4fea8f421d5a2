/*
 * Module-internal TypeReference subclass that pins ProfileInfoMapper as its type argument.
 */
package di

import app.courier.usecase.ProfileInfoMapper
import gh.TypeReference

internal class ProfileInfoMapperToken : TypeReference<ProfileInfoMapper>()
