/*
 * Builds a chat avatar from rider info, using the remote avatar URL when present and otherwise a
 * local gender-based source.
 */
package chat.model

import app.domain.Gender
import app.rider.RiderInfo

fun toAvatar(riderInfo: RiderInfo): User.Avatar {
    return riderInfo.avatarUrl?.let {
        User.Avatar.Remote(it)
    } ?: run {
        // Reached only when avatarUrl is null; each gender maps to its own local source.
        val genderAvatar = when (riderInfo.gender) {
            Gender.MALE -> User.Avatar.AvatarSource.GENDER_MALE
            Gender.FEMALE -> User.Avatar.AvatarSource.GENDER_FEMALE
            Gender.OTHER -> User.Avatar.AvatarSource.GENDER_OTHER
        }
        return User.Avatar.Local(genderAvatar)
    }

}
