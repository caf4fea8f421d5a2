/*
 * Reads the courier onboarding video URL from the dispatcher's contact resources, returning null
 * when there is no knowledge base.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.main

class FetchOnboardingVideoUrl(
    private val viewModel: CourierMainViewModel,
) {

    suspend operator fun invoke(): String? {
        val contactResources = viewModel.contactResourcesUseCase.getDispatcherInfo()
        return contactResources.knowledgeBase?.courierOnboardingVideo
    }
}
