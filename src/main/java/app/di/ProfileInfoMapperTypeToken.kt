/*
 * Internal o_2 subclass over ProfileInfoMapper, a third class with that argument.
 */
package app.di

import app.courier.usecase.ProfileInfoMapper
import gh.o_2

internal class ProfileInfoMapperTypeToken : o_2<ProfileInfoMapper>()
