/*
 * Caches the driver's current vehicle, its product states and conditions, and a paged list of
 * available vehicles, fetching each from the base repository's API service and rethrowing failures
 * through its error mapper. Each vehicle fetch publishes to two state flows: a VehicleResult read
 * by getVehicle2 and observeVehicle, and a Resource returned by getVehicleInfoFlow. On
 * construction it collects two preference flows: a released vehicle clears the current vehicle and
 * product conditions and is re-emitted, and a photo control ticket change forces a vehicle refetch
 * before it is re-emitted. Paging state is shared by getAvailableVehicles and
 * getVehiclesForSelectionCount, and refreshData resets every cache so the next calls go to the
 * network.
 */
package order.repository

import app.datasource.HostDependencies
import app.driver2.DriverApi.VehicleApi2
import app.driver2.DriverApi.VehicleLoadType
import extensions.isTrue
import app.order5.ProductType
import app.resource.Resource
import app.vehicle.mapping.AvailableVehiclesMapper
import app.vehicle.mapping.RideConditionsMapper
import app.vehicle.mapping.RideConditionsRequestMapper
import app.vehicle.mapping.VehicleMapper
import app.vehicle.mapping.VehicleProductsMapper
import java.util.Collections
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import retrofit2.HttpException
import ua.com.evrivel.uklondriver.base.model.vehicle.AvailableVehicle
import ua.com.evrivel.uklondriver.base.model.vehicle.FilterSimpleProduct
import ua.com.evrivel.uklondriver.base.model.vehicle.ReleasedVehicle
import ua.com.evrivel.uklondriver.base.model.vehicle.Vehicle
import ua.com.evrivel.uklondriver.base.model.vehicle.VehiclePhotoControlTicketChanged
import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleProductConditions
import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleProductState
import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleResult
import ua.com.evrivel.uklondriver.data.remote.models.vehicle.VehicleProductConditionsMapper

@Suppress("TooManyFunctions")
class VehicleRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies
) : BaseRepository(dispatcher, dataProvider), VehicleApi2 {

    /**
     * The CACHE load type returns this list object itself rather than a copy, so callers see later
     * pages and clears.
     */
    private val availableVehicles = Collections.synchronizedList(mutableListOf<AvailableVehicle>())

    /**
     * True means the next non-cache call requests another page; it is set from each response's
     * hasMoreItems.
     */
    private var isListFullyLoaded = true
    private var pageOffset = 0
    /**
     * Null means not yet counted; otherwise it is the number of AvailableVehicle.Vehicle items
     * across the pages loaded since the last reset.
     */
    private var vehiclesCountForSelection: Int? = null
    private var productConditions: VehicleProductConditions? = null

    private var productsStates: List<VehicleProductState>? = null

    /**
     * Starts as Initial, so the first getVehicle2 call without forcing fetches the vehicle.
     */
    private val vehicleResultState = MutableStateFlow<VehicleResult>(VehicleResult.Initial)
    /**
     * Starting as Loading means the first getVehicleInfoFlow call always starts a fetch.
     */
    private val vehicleInfoState = MutableStateFlow<Resource<Vehicle?>>(Resource.Loading())

    /**
     * Without a buffer, each emit suspends until current collectors receive the value, and it is
     * dropped if there are none.
     */
    private val photoControlTicketChange = MutableSharedFlow<VehiclePhotoControlTicketChanged>()

    /**
     * Nothing is replayed to late collectors; the one extra slot lets an emission complete while a
     * collector is still handling the previous one.
     */
    private val vehiclesReleasedByManager = MutableSharedFlow<ReleasedVehicle>(
        replay = 0,
        extraBufferCapacity = 1
    )

    init {
        // Collection starts as soon as the repository is built, in the scope the base repository
        // provides.
        subscribeOnDataFlow()
    }

    override suspend fun getRideConditions(): List<FilterSimpleProduct> {
        return runCatching {
            getApiService()
                .getRideConditions()
                .let { RideConditionsMapper().mapRideConditions(it) }
        }.getOrElse {
            throw getErrorMapper().map(it)
        }
    }

    override suspend fun getVehiclesForSelectionCount(): Int {
        // Only the first page is counted. If that request fails, the count is cleared so the next
        // call loads it again.
        return vehiclesCountForSelection ?: try {
            // FORCIBLE_UPDATE sets the count to 0 and loads page one, so a first page with 15
            // Vehicle entries among 20 items leaves the count at 15.
            getAvailableVehicles(licensePlate = null, loadType = VehicleLoadType.FORCIBLE_UPDATE)
            vehiclesCountForSelection ?: 0
        } catch (e: Exception) {
            vehiclesCountForSelection = null
            0
        }
    }

    override fun observeVehicle(): Flow<Vehicle?> {
        return vehicleResultState.map { it.vehicle }
    }

    override suspend fun getVehicleInfoFlow(isForciblyUpdate: Boolean): Flow<Resource<Vehicle?>> {
        // A fetch is launched for Loading or Error as well as when forced, without waiting for it;
        // the returned flow then moves through Loading to Success or Error.
        if (isForciblyUpdate || vehicleInfoState.value !is Resource.Success) {
            getScope().launch { fetchVehicle() }
        }
        return vehicleInfoState
    }

    override suspend fun getVehicleProductsStates(isForciblyUpdate: Boolean): List<VehicleProductState> {
        // A cached list, even an empty one, is returned unless forced; only null triggers a
        // request.
        productsStates?.takeIf { !isForciblyUpdate }
            ?.let { return it }

        return runCatching {
            getApiService()
                .getVehicleProducts()
                .let { VehicleProductsMapper().mapVehicleProducts(it) }
        }.getOrElse {
            throw getErrorMapper().map(it)
        }.also {
            productsStates = it
        }
    }

    override suspend fun getVehicleProductConditions(
        productType: ProductType,
        isForciblyUpdate: Boolean
    ): VehicleProductConditions {
        // One value is cached whatever the productType, so a non-forced call for another product
        // returns the conditions cached by the earlier call.
        productConditions?.takeIf { !isForciblyUpdate }
            ?.let { return it }

        return runCatching {
            val productCode = ProductType.toCode(productType)
            getApiService()
                .getVehicleProductConditions(productCode)
                .let { VehicleProductConditionsMapper().mapRemote(it, productCode) }
        }.getOrElse {
            throw getErrorMapper().map(it)
        }.also {
            productConditions = it
        }
    }

    override suspend fun updateRideConditions(rideConditions: List<FilterSimpleProduct>) {
        runCatching {
            getApiService().updateAvailableRideConditions(RideConditionsRequestMapper().mapRequest(rideConditions))
        }.getOrElse {
            throw getErrorMapper().map(it)
        }
    }

    /**
     * The uid string is parsed, so a missing vehicle or a non-numeric uid gives null.
     */
    override suspend fun getVehicleId(): Int? = getVehicle2(isForciblyUpdate = false)?.uid?.toIntOrNull()

    override suspend fun getVehicle2(isForciblyUpdate: Boolean): Vehicle? {
        // Initial and Error both trigger a fetch, while Success(null) counts as cached, so a
        // vehicle reported missing is not refetched until forced or reset.
        return if (isForciblyUpdate || !isSuccessResult(vehicleResultState.value)) {
            fetchVehicle()
        } else {
            vehicleResultState.value.vehicle
        }
    }

    override suspend fun getAvailableVehicles(
        licensePlate: String?,
        loadType: VehicleLoadType
    ): List<AvailableVehicle> {
        // Any other load type skips the reset and loads the next page.
        when (loadType) {
            VehicleLoadType.CACHE -> {
                return availableVehicles
            }
            VehicleLoadType.FORCIBLE_UPDATE -> {
                availableVehicles.clear()
                isListFullyLoaded = true
                pageOffset = 0
                vehiclesCountForSelection = 0
            }
            else -> Unit
        }
        // For example, after a first page whose hasMoreItems is true, pageOffset is 20 and the
        // next call requests offset 20; once a response says no more items, further calls return
        // an empty list until a reset.
        return if (isListFullyLoaded) {
            val responseItems = runCatching {
                getApiService()
                    .getAvailableVehicles(
                        licensePlate = licensePlate.orEmpty(),
                        limit = PAGE_SIZE,
                        offset = pageOffset
                    ).also {
                        isListFullyLoaded = isTrue(it.hasMoreItems)
                    }.let { AvailableVehiclesMapper().mapAvailableVehicles(it) }
            }.getOrElse {
                throw getErrorMapper().map(it)
            }

            availableVehicles += responseItems
            // The offset always advances by a full page, even when fewer items came back.
            pageOffset += PAGE_SIZE

            vehiclesCountForSelection =
                (vehiclesCountForSelection ?: 0) + responseItems.count { it is AvailableVehicle.Vehicle }
            responseItems
        } else {
            emptyList()
        }
    }

    override suspend fun deleteVehicle(vehicleId: String) {
        runCatching { getApiService().deleteVehicle(vehicleId) }
            .recoverCatching { e ->
                if (e !is KotlinNullPointerException) {
                    throw getErrorMapper().map(e)
                }
            }
            .getOrElse {
                throw getErrorMapper().map(it)
            }
    }

    override suspend fun updateVehicleProductConditions(product: VehicleProductConditions) {
        runCatching {
            getApiService().updateVehicleProductConditions(
                productCode = product.productCode,
                vehicleProductConditionsRequest = VehicleProductConditionsMapper().mapLocal(product)
            )
        }.getOrElse { e ->
            if (e !is KotlinNullPointerException) {
                throw getErrorMapper().map(e)
            }
        }
    }

    override suspend fun releaseVehicle() {
        runCatching {
            getApiService().releaseVehicle()
        }.recoverCatching { e ->
            if (e !is KotlinNullPointerException) {
                throw getErrorMapper().map(e)
            }
        }.onSuccess {
            // The caches are reset only after the release succeeds, which includes the swallowed
            // KotlinNullPointerException case.
            refreshData()
        }.getOrElse {
            throw getErrorMapper().map(it)
        }
    }

    override suspend fun selectVehicle(vehicleId: String) {
        runCatching {
            getApiService().selectVehicle(vehicleId)
        }.getOrElse { e ->
            if (e !is KotlinNullPointerException) {
                throw getErrorMapper().map(e)
            }
        }
    }

    override suspend fun refreshData() {
        // Initial makes the next getVehicle2 call fetch, and Loading makes the next
        // getVehicleInfoFlow call fetch.
        vehicleResultState.emit(VehicleResult.Initial)
        vehicleInfoState.emit(Resource.Loading())
        productsStates = null
        productConditions = null
        isListFullyLoaded = true
        pageOffset = 0
        // Null rather than 0, so getVehiclesForSelectionCount reloads instead of reporting zero.
        vehiclesCountForSelection = null
        availableVehicles.clear()
    }

    override suspend fun observeReleasedVehicles(): SharedFlow<ReleasedVehicle> {
        return vehiclesReleasedByManager.asSharedFlow()
    }

    override fun observePhotoControlTicketChanges(): Flow<VehiclePhotoControlTicketChanged> {
        return photoControlTicketChange.asSharedFlow()
    }

    private suspend fun fetchVehicle(): Vehicle? {
        // Emitted first so info-flow observers see that a fetch is in progress.
        vehicleInfoState.emit(Resource.Loading())
        val vehicle = runCatching {
            getApiService().getVehicle()
                .let { VehicleMapper().mapMeVehicle(it) }
        }
            .recoverCatching {
                // A missing vehicle is reported as an empty result
                if (it is HttpException && it.code() == NOT_FOUND) {
                    // The 404 becomes a successful null result, so both states end as
                    // Success(null) instead of Error.
                    null
                } else {
                    throw it
                }
            }
            .onFailure {
                // Both states are marked as failed before the mapped error is rethrown, so
                // observers see the failure even though the caller gets an exception.
                vehicleResultState.emit(VehicleResult.Error)
                vehicleInfoState.emit(Resource.Error(it))
            }
            .getOrElse {
                throw getErrorMapper().map(it)
            }

        vehicleResultState.emit(VehicleResult.Success(vehicle))
        vehicleInfoState.emit(Resource.Success(vehicle))

        return vehicle
    }

    private suspend fun vehicleReleasedByManager(releasedVehicle: ReleasedVehicle) {
        // Success(null) makes getVehicle2 return null without fetching; product conditions are
        // cleared, but product states stay cached.
        vehicleResultState.emit(VehicleResult.Success(null))
        productConditions = null
        vehiclesReleasedByManager.emit(releasedVehicle)
    }

    private fun subscribeOnDataFlow() {
        getScope().launch {
            getPreferences().getReleasedVehicle().collect(::vehicleReleasedByManager)
        }
        getScope().launch {
            getPreferences().getPhotoControlTicket().collect(::onPhotoControlTicketChanged)
        }
    }

    private suspend fun onPhotoControlTicketChanged(model: VehiclePhotoControlTicketChanged) {
        // The refetch finishes before the change is re-emitted, so collectors that read the
        // vehicle in response get the updated one.
        getVehicle2(isForciblyUpdate = true)
        photoControlTicketChange.emit(model)
    }

    private fun isSuccessResult(result: VehicleResult): Boolean {
        return result is VehicleResult.Success
    }

    companion object {
        /**
         * Used both as the request limit and as the offset step per loaded page.
         */
        const val PAGE_SIZE = 20
        private const val NOT_FOUND = 404
    }
}
