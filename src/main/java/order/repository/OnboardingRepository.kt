/*
 * Keeps driver onboarding statuses in step between a remote API and local storage read through
 * getSoundService(). requestMerge fetches the remote list, reads a local status for every
 * OnboardingType, and makeMerge keeps whichever status ranks higher by toPriority. The merged list
 * is stored in onboardings and emitted on a replay flow. Lagging sides are written back only on a
 * merge that had to fetch the remote list. setOnboardingStatus accepts only forward moves: it
 * writes locally, then remotely, then merges again.
 */
package order.repository

import app.data.onboarding.OnboardingMapper
import app.datasource.HostDependencies
import app.domain.OnboardingStatus
import app.domain.OnboardingType
import app.driver.onboarding.DriverOnboarding
import app.driver2.DriverApi
import app.util.createReplayFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDriverOnboardingRequestDto

class OnboardingRepository(
    dispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies
) : BaseRepository(dispatcher, dataProvider), DriverApi.OnboardingApi2 {
    /**
     * Cache of the mapped API response. An empty list counts as not fetched, so
     * getRemoteOnboardings calls the API again and requestMerge turns syncing on.
     */
    private var remoteOnboardings: List<DriverOnboarding> = emptyList()
    /**
     * Merged result returned by getDriverOnboardings and checked by isStatusUpgrade. It stays
     * empty until the first merge and after refreshData.
     */
    private var onboardings: List<DriverOnboarding> = emptyList()

    private val onboardingsState: MutableSharedFlow<List<DriverOnboarding>> = createReplayFlow()

    private val mapper = OnboardingMapper()

    /**
     * Returns one entry per OnboardingType. A stored value is parsed with fromValue; without one,
     * the status is derived from older flags.
     */
    private suspend fun getLocalOnboardings(): List<LocalOnboardingDataDto> {
        return OnboardingType.entries.map {
            val status = getSoundService().getOnboardingValue(it.key)
                ?.let { OnboardingStatus.fromValue(it) }
                ?: getLegacyLocalStatus(it)
            return@map LocalOnboardingDataDto(it, status)
        }
    }


    /**
     * A higher number wins in a merge or an upgrade. For example, remote SKIPPED (10) against
     * local COMPLETED (30) keeps COMPLETED. UNSPECIFIED sits at Int.MIN_VALUE, so every other
     * status outranks it.
     */
    private fun toPriority(status: OnboardingStatus): Int {
        return when (status) {
            OnboardingStatus.UNSPECIFIED -> Int.MIN_VALUE
            OnboardingStatus.NEW -> 0
            OnboardingStatus.SKIPPED -> 10
            OnboardingStatus.CANCELED -> 20
            OnboardingStatus.COMPLETED -> 30
        }
    }

    private suspend fun getRemoteOnboardings(): List<DriverOnboarding> {
        // A filled cache is returned without a network call.
        if (remoteOnboardings.isNotEmpty()) return remoteOnboardings
        try {
            with(getApiService().getDriverOnboardings()){
                return mapper.mapOnboardings(this).also {
                    remoteOnboardings = it
                }
            }
        }catch (error: Throwable){
            // A failure is rethrown through the error mapper, and the cache is left unchanged.
            throw getErrorMapper().map(error)
        }
    }

    /**
     * A type missing from the merged list counts as UNSPECIFIED, so any other status is an
     * upgrade. For example, old CANCELED (20) with new SKIPPED (10) gives false.
     */
    private fun isStatusUpgrade(onboardingType: OnboardingType, newStatus: OnboardingStatus): Boolean {
        val oldStatus = onboardings.find { it.type == onboardingType } ?.status ?: OnboardingStatus.UNSPECIFIED
        val oldPriority = toPriority(oldStatus)
        val newPriority = toPriority(newStatus)

        return newPriority > oldPriority
    }

    private suspend fun getLegacyLocalStatus(type: OnboardingType): OnboardingStatus {
        return when (type) {
            // DEMO has no older flag, so without a stored value it is always NEW.
            OnboardingType.DEMO -> OnboardingStatus.NEW
            OnboardingType.MAIN -> if (getSoundService().isOrderRated()) OnboardingStatus.COMPLETED else OnboardingStatus.NEW
            OnboardingType.PHOTOCONTROL -> if (getSoundService().isOverlayShown()) OnboardingStatus.COMPLETED else OnboardingStatus.NEW
        }
    }

    /**
     * The result holds only types present in the remote list. A local-only type is dropped.
     */
    private fun makeMerge(remote: List<DriverOnboarding>, local: List<LocalOnboardingDataDto>, shouldSync: Boolean) {
        val syncRemote = ArrayList<DriverOnboarding>()
        val syncLocal = ArrayList<DriverOnboarding>()

        // Recomputes the highlight flag from the entry's final status and requirements.
        fun DriverOnboarding.withUpdatedStatus() = copy(isHighlighted = mapper.isRequired(type, status, requirements))

        onboardings = remote.map { remoteEntry ->
            val localEntry = local.find { it.type == remoteEntry.type} ?: return@map remoteEntry
            val localData = localEntry.status
            when {
                //Online state was updated and need to be updated locally
                toPriority(remoteEntry.status) > toPriority(localData) -> {
                    // The remote status is ahead, so it is queued to be written to local storage.
                    syncLocal.add(remoteEntry)
                    remoteEntry.withUpdatedStatus()
                }

                // Local state was updated offline and need to be updated on server
                toPriority(remoteEntry.status) < toPriority(localData) -> {
                    // The local status is ahead, so the entry takes it and is queued to be sent to
                    // the API.
                    remoteEntry.copy(
                        status = localData,
                        isHighlighted = mapper.isRequired(remoteEntry.type, localData, remoteEntry.requirements)
                    ).also {
                        syncRemote.add(it)
                    }.withUpdatedStatus()
                }

                else -> {
                    remoteEntry.withUpdatedStatus()
                }
            }
        }
        // onboardings is assigned before this launch. Readers can therefore see the new list
        // before the flow emits it, and requestMerge returns before the emission.
        getScope().launch {
            onboardingsState.emit(onboardings)
            if (!shouldSync) return@launch else {
                syncOnboardings(syncRemote, syncLocal)
            }
        }
    }

    private suspend fun requestMerge() {
        // Read before fetching: true only when this call has to fetch, so write-back runs once per
        // fresh remote load.
        val sync = remoteOnboardings.isEmpty()
        val remote = getRemoteOnboardings()
        val local = getLocalOnboardings()
        makeMerge(remote, local, sync)
    }

    private suspend fun updateStatusRemote(type: OnboardingType, status: OnboardingStatus) {
        // Failures do not propagate. The cached remote status changes on success, and also on an
        // KotlinNullPointerException failure. Any other failure leaves the cache as it was.
        runCatching {
            withContext(ioDispatcher) {
                getApiService().updateDriverOnboardingStatus(type.key, EvrivelDriverGatewayDtoDriverOnboardingRequestDto(
                    status = mapper.toRequestStatus(status)
                ))
            }
        }.onSuccess {
            // Only the entry of the updated type changes; all other cached entries stay as they
            // are.
            remoteOnboardings = remoteOnboardings.map {
                if (it.type == type) {
                    it.copy(status = status)
                }else{
                    it
                }
            }
        }.onFailure {
            when(it){
                is KotlinNullPointerException -> {
                    remoteOnboardings = remoteOnboardings.map {
                        if (it.type == type) {
                            it.copy(status = status)
                        }else{
                            it
                        }
                    }
                }
            }
        }
    }

    /**
     * NEW and UNSPECIFIED throw. A status that does not outrank the merged one is ignored
     * silently. The check runs at once against onboardings, while the writes run later in a
     * coroutine.
     */
    override fun setOnboardingStatus(onboardingType: OnboardingType, newStatus: OnboardingStatus) {
        if (newStatus == OnboardingStatus.NEW || newStatus == OnboardingStatus.UNSPECIFIED) {
            throw IllegalArgumentException("This method is not support updating onboarding status to ${newStatus.name}")
        }
        if (!isStatusUpgrade(onboardingType, newStatus)) return
        getScope().launch {
            getSoundService().setOnboardingStatus(onboardingType.key, newStatus.key)
            updateStatusRemote(onboardingType, newStatus)
            // The remote cache is usually filled here, so this merge does not write back.
            requestMerge()
        }
    }

    override suspend fun refreshData() {
        super<BaseRepository>.refreshData()
        // Clearing both caches makes the next requestMerge fetch again and enable write-back.
        remoteOnboardings = emptyList()
        onboardings = emptyList()
    }

    /**
     * Returns true until any value is stored under the commission key; closeOnboarding stores
     * CANCELED, which turns it false.
     */
    override suspend fun shouldShowOnboarding(): Boolean =
        getSoundService().getOnboardingValue(COMMISSION_PROGRAMS_ONBOARDING) == null

    override suspend fun closeOnboarding() =
        getSoundService().setOnboardingStatus(COMMISSION_PROGRAMS_ONBOARDING, OnboardingStatus.CANCELED.key)

    override suspend fun isAvailable(): Boolean {
        return getSoundService().isCameraPermissionAsked()
    }

    override suspend fun refresh() {
        getSoundService().clearFavorites()
    }

    override suspend fun getDriverOnboardings(): List<DriverOnboarding> {
        return onboardings
    }

    override fun observeOnboardings(): SharedFlow<List<DriverOnboarding>> {
        return onboardingsState.asSharedFlow()
    }

    override suspend fun requestSync() {
        requestMerge()
    }

    /**
     * Remote updates are sent one at a time, and each failure is swallowed inside
     * updateStatusRemote. Local writes follow in the same coroutine.
     */
    private fun syncOnboardings(remote: List<DriverOnboarding>, local: List<DriverOnboarding>) {
        getScope().launch {
            withContext(ioDispatcher){
                if (remote.isNotEmpty()){
                    remote.forEach {
                        updateStatusRemote(it.type, it.status)
                    }
                }
                if (local.isNotEmpty()){
                    local.forEach {
                        getSoundService().setOnboardingStatus(it.type.key, it.status.key)
                    }
                }
            }
        }
    }

    private data class LocalOnboardingDataDto(
        val type: OnboardingType,
        val status: OnboardingStatus
    )

    private companion object {
        /** Stored beside the driver onboardings' statuses, outside OnboardingType. */
        const val COMMISSION_PROGRAMS_ONBOARDING = "commission_programs"
    }
}
