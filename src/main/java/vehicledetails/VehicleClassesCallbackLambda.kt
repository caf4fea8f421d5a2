package vehicledetails

import kotlinx.coroutines.CoroutineScope

internal class VehicleClassesCallbackLambda(
  private val presenter: VehicleDetailsPresenter,
) : suspend CoroutineScope.() -> String {

  /**
   * Runs on the caller's dispatcher; the scope receiver is never used.
   */
  override suspend fun invoke(scope: CoroutineScope): String =
    presenter
      .getContactResourcesUseCase
      .execute()
      .knowledgeBaseUrls
      .vehicleClasses()

}
