/*
 * Describes a chat participant for the chat UI, whose avatar URL comes either from a remote URL or
 * from a fixed local gender source.
 */
package chat.model

import app.domain.Gender

data class User(
    override val id: String,
    val name: String,
    val avatar: Avatar,
    val gender: Gender,
    val isOnline: Boolean
) : chatui.ChatUser {

    /**
     * Delegates to the avatar, so Remote yields its stored URL and Local yields its source's fixed
     * string.
     */
    override val avatarUrl: String
        get() = this.avatar.url

    sealed class Avatar {

        abstract val url: String

        data class Remote(override val url: String) : Avatar()

        data class Local(val localAvatarUrl: AvatarSource) : Avatar() {
            override val url: String
                get() = this.localAvatarUrl.url
        }

        /**
         * Each local source carries a fixed url string, which fromUrl maps back to the enum entry.
         */
        enum class AvatarSource(val url: String) {
            GENDER_MALE("local/gender=male"),
            GENDER_FEMALE("local/gender=female"),
            GENDER_OTHER("local/gender=other");

            companion object {
                // Unknown urls fall back to GENDER_OTHER
                fun fromUrl(url: String): AvatarSource {
                    // Matching is exact and case-sensitive, e.g. "local/gender=female" returns
                    // GENDER_FEMALE while "local/gender=Female" matches no entry.
                    AvatarSource.entries.forEach {
                        if (it.url == url) {
                            return it
                        }
                    }
                    return GENDER_OTHER
                }
            }
        }

    }

}
