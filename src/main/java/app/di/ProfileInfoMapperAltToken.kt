/*
 * Internal, carries ProfileInfoMapper; FastLoginPresenterFactory keys on ProfileInfoMapperToken
 * instead.
 */
package app.di

import app.courier.usecase.ProfileInfoMapper
import gh.TypeReference

internal class ProfileInfoMapperAltToken : TypeReference<ProfileInfoMapper>()
