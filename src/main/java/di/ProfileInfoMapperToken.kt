package di

import app.courier.usecase.ProfileInfoMapper
import org.kodein.type.TypeReference

/**
 * Type token that resolves ProfileInfoMapper with its generic type.
 */
class ProfileInfoMapperToken : TypeReference<ProfileInfoMapper>()
