package vehicledetails

import kotlinx.coroutines.CoroutineScope

internal class HandleAddBrandingLambda(
  private val presenter: VehicleDetailsPresenter,
) : suspend CoroutineScope.() -> String {

  /**
   * Resolves the branding link on the caller's dispatcher; scope goes unused.
   */
  override suspend operator fun invoke(scope: CoroutineScope): String =
    presenter
      .getContactResourcesUseCase
      .execute()
      .knowledgeBaseUrls
      .brandingUrl()

}
