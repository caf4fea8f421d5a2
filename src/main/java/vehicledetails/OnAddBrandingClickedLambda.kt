package vehicledetails

import kotlinx.coroutines.CoroutineScope

internal class OnAddBrandingClickedLambda(
  private val presenter: VehicleDetailsPresenter,
) : suspend CoroutineScope.() -> String {

  /**
   * Same lookup as HandleAddBrandingLambda, also on the caller's dispatcher.
   */
  override suspend fun invoke(scope: CoroutineScope): String =
    presenter.getContactResourcesUseCase.execute().knowledgeBaseUrls.brandingUrl()

}
