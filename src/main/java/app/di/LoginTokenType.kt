/*
 * Module-internal empty o_2 subclass for ProfileInfoMapper, used by OtcLoginFactory.
 */
package app.di

import app.courier.usecase.ProfileInfoMapper
import gh.o_2

internal class LoginTokenType : o_2<ProfileInfoMapper>()
