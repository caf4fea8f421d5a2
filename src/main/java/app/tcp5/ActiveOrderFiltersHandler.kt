/*
 * Decodes a SearchConfigs packet and publishes three views of it: the active order filters, the
 * fast search settings as received, and the fast search coordinate. Each view has its own shared
 * flow with replay of one and DROP_OLDEST. With that setup tryEmit never suspends and always
 * succeeds, and a late subscriber gets the latest value. The three emits happen in fixed order
 * within one handle call, but collectors of different flows may observe them at different times.
 */
package app.tcp5

import app.logging2.Logger2
import app.numeric.isZeroFloat
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ua.com.evrivel.uklondriver.base.model.filters.ActiveOrderFilter
import ua.com.evrivel.uklondriver.base.model.filters.ChainOfOrdersCoordinate
import unnamed.GeoPoint
import unnamed.HomeSearchSettings
import unnamed.SearchConfigs

/**
 * Обработчик настроек фильтров (активных и быстрых).
 * Парсит [SearchConfigs], достает активные фильтры, настройки быстрого поиска
 * и координату поиска и эмитит их в Flow.
 */
class ActiveOrderFiltersHandler : PacketHandler {
    private val activeFiltersChannel = MutableSharedFlow<List<ActiveOrderFilter>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val activeFiltersFlow: SharedFlow<List<ActiveOrderFilter>>
        get() = activeFiltersChannel.asSharedFlow()

    private val fastSearchFilterChannel = MutableSharedFlow<HomeSearchSettings>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val fastSearchFilterFlow: SharedFlow<HomeSearchSettings>
        get() = fastSearchFilterChannel.asSharedFlow()

    /**
     * Nullable because a coordinate with a zero latitude or longitude is published as null, which
     * replaces any earlier coordinate in the replay.
     */
    private val searchCoordinateChannel = MutableSharedFlow<ChainOfOrdersCoordinate?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val searchCoordinateFlow: SharedFlow<ChainOfOrdersCoordinate?>
        get() = searchCoordinateChannel.asSharedFlow()

    private fun parseActiveFilters(activeOrderFiltersChangedDto: SearchConfigs) =
        activeOrderFiltersChangedDto.configsList.map { configDto ->
            ActiveOrderFilter(
                filterId = configDto.filterUid,
                broadcastEnabled = configDto.broadcastEnabled,
                offerEnabled = configDto.offerEnabled
            )
        }

    private fun mapSearchCoordinate(locationDto: GeoPoint): ChainOfOrdersCoordinate? {
        // Either axis alone is enough: (50.4, 0.0) and (0.0, 0.0) both give null, and only a point
        // with both axes non-zero becomes a coordinate.
        return if (locationDto.latitude.isZeroFloat() || locationDto.longitude.isZeroFloat()) {
            null
        } else {
            ChainOfOrdersCoordinate(
                lat = locationDto.latitude,
                lng = locationDto.longitude
            )
        }
    }

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (String) -> Unit
    ) {
        val dto = SearchConfigs.parseFrom(packet.protoBytes)

        Logger2.instance.logVerbose("TCP_Received: ActiveOrderFiltersChangedDto [56] is parsed: \n$dto")

        // The confirmation is sent with the message uid before any flow is updated.
        if (dto.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(dto.uid)
        }

        val activeOrderFilters = parseActiveFilters(dto)
        val fastSearchFilter = dto.fastSearchFilter
        // The coordinate is taken from inside the fast search settings, so fastSearchFilterFlow
        // still carries the raw coordinate, including zero values that searchCoordinateFlow turns
        // into null.
        val searchCoordinate = mapSearchCoordinate(dto.fastSearchFilter.searchCoordinate)

        activeFiltersChannel.tryEmit(activeOrderFilters)
        fastSearchFilterChannel.tryEmit(fastSearchFilter)
        searchCoordinateChannel.tryEmit(searchCoordinate)

        logPacket(dto.toString())
    }
}
