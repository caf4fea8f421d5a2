/*
 * Extension properties report whether a group holds at least one usable link. They treat a null
 * group, and any null or empty string, as having no link.
 */
package app.contacts3

/**
 * With a null receiver, both safe calls yield null, so the result is false.
 */
val ContactResources.KnowledgeBaseUrls?.hasKnowledgeBaseUrls
    get() = !this?.driverHelperUrl.isNullOrEmpty() ||
        !this?.driverOnboardingVideo.isNullOrEmpty()

val ContactResources.LegalInfo?.hasLegalInfo
    get() = !this?.privacyPolicyLink.isNullOrEmpty() ||
        !this?.publicOfferLink.isNullOrEmpty()

/**
 * whatsapp is not checked, so a group holding only whatsapp gives false.
 */
val ContactResources.SocialNetworks?.hasSocialNetworks
    get() = !this?.telegram.isNullOrEmpty() ||
        !this?.instagram.isNullOrEmpty() ||
        !this?.youtube.isNullOrEmpty() ||
        !this?.facebook.isNullOrEmpty()
