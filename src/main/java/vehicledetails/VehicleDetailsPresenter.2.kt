/*
 * Each class is a suspend function with a CoroutineScope receiver; it holds the presenter and runs
 * one of its use cases or gateways, and it never uses the scope argument. ProductsLambda and
 * VehicleLambda move their call onto presenter.ioDispatcher. The others run in whatever context
 * the caller launched them in.
 */
package vehicledetails

import app.whome.ProfileInfo
import images.VehicleImages
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ua.com.evrivel.uklondriver.base.model.vehicle.Vehicle
import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleProductState

/**
 * Fetches the contact resources on every call and returns the branding link from their knowledge
 * base URLs; OnAddBrandingClickedLambda gives the same value.
 */
internal class HandleAddBrandingLambda(
  private val presenter: VehicleDetailsPresenter,
) : suspend CoroutineScope.() -> String {

  override suspend operator fun invoke(scope: CoroutineScope): String =
    presenter
      .getContactResourcesUseCase
      .execute()
      .knowledgeBaseUrls
      .brandingUrl()

}

internal class OnAddBrandingClickedLambda(
  private val presenter: VehicleDetailsPresenter,
) : suspend CoroutineScope.() -> String {

  override suspend fun invoke(scope: CoroutineScope): String =
    presenter.getContactResourcesUseCase.execute().knowledgeBaseUrls.brandingUrl()

}

/**
 * The three onboarding-close lambdas all return a fresh fetch of the order statistics, whichever
 * way the onboarding was closed.
 */
internal class OnCloseOnboardingApprovedLambda(
  private val presenter: VehicleDetailsPresenter,
) : suspend CoroutineScope.() -> ProfileInfo.OrderStatistics {

  override suspend operator fun invoke(scope: CoroutineScope): ProfileInfo.OrderStatistics =
    presenter.getOrderStatisticsUseCase.execute()

}

internal class OnCloseOnboardingCanceledLambda(
  private val presenter: VehicleDetailsPresenter,
) : suspend CoroutineScope.() -> ProfileInfo.OrderStatistics {

  override suspend operator fun invoke(scope: CoroutineScope): ProfileInfo.OrderStatistics =
    presenter.getOrderStatisticsUseCase.execute()

}

internal class OnCloseOnboardingClickedLambda(
  private val presenter: VehicleDetailsPresenter,
) : suspend CoroutineScope.() -> ProfileInfo.OrderStatistics {

  override suspend operator fun invoke(scope: CoroutineScope): ProfileInfo.OrderStatistics =
    presenter.getOrderStatisticsUseCase.execute()

}

internal class OnReleaseVehicleConfirmedLambda(
  private val presenter: VehicleDetailsPresenter,
) : suspend CoroutineScope.() -> Unit {

  /**
   * Returns Unit; any failure from the release call propagates to the coroutine that launched it.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    presenter.releaseVehicleUseCase.execute()
  }

}

internal class OnTakeViewLambda(
  private val presenter: VehicleDetailsPresenter,
) : suspend CoroutineScope.() -> VehicleImages {

  /**
   * Always asks for images with size "sm".
   */
  override suspend fun invoke(scope: CoroutineScope): VehicleImages =
    presenter.vehicleImagesGateway.fetchVehicleImages(size = "sm")

}

internal class ProductsLambda(
  private val presenter: VehicleDetailsPresenter,
) : suspend CoroutineScope.() -> List<VehicleProductState> {

  /**
   * withContext suspends the caller until the product list comes back from the IO dispatcher.
   */
  override suspend operator fun invoke(scope: CoroutineScope): List<VehicleProductState> =
    withContext(
      context = presenter.ioDispatcher,
      block = { presenter.getVehicleProductsUseCase.getVehicleProducts() }
    )

}

internal class VehicleClassesCallbackLambda(
  private val presenter: VehicleDetailsPresenter,
) : suspend CoroutineScope.() -> String {

  /**
   * Works like the branding lambda but returns the vehicle classes link.
   */
  override suspend fun invoke(scope: CoroutineScope): String =
    presenter
      .getContactResourcesUseCase
      .execute()
      .knowledgeBaseUrls
      .vehicleClasses()

}

internal class VehicleLambda(
  private val presenter: VehicleDetailsPresenter,
) : suspend CoroutineScope.() -> Vehicle {

  /**
   * Fetches the vehicle on the IO dispatcher, the same way ProductsLambda loads products.
   */
  override suspend operator fun invoke(scope: CoroutineScope): Vehicle =
    withContext(
      context = presenter.ioDispatcher,
      block = { presenter.vehicleApi.getVehicle() }
    )
}
