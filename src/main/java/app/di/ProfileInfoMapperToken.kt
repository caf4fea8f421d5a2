/*
 * Internal o_2 subclass whose type argument is ProfileInfoMapper.
 */
package app.di

import app.courier.usecase.ProfileInfoMapper
import gh.o_2

internal class ProfileInfoMapperToken : o_2<ProfileInfoMapper>()
