/*
 * Internal o_2 subclass over ProfileInfoMapper, separate from ProfileInfoMapperToken.
 */
package app.di

import app.courier.usecase.ProfileInfoMapper
import gh.o_2

internal class ProfileInfoMapperTypeKey : o_2<ProfileInfoMapper>()
