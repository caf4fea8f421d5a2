/*
 * Converts order-filter data in both directions between the driver API's REST DTOs and the app's
 * filter model. toDriverFilters walks a filter collection response and builds one OrderFilter per
 * DTO. It fills each part through a private to* helper that supplies defaults for every missing
 * field. It also builds a ChainOfOrdersFilter from the fast-search part, resolving home sector ids
 * against a sector list the caller passes in. toOrderFilterDto goes the other way through the
 * *ToDto helpers, leaving out tariff parts whose value is zero, and toFastSearchRequest builds the
 * fast-search request.
 */
package order.filters.mapper

import extensions.isTrue
import extensions.isZero
import extensions.roundToOneDecimalDouble
import java.math.BigDecimal
import java.util.Date
import ua.com.evrivel.uklondriver.base.model.filters.ChainOfOrdersCoordinate
import ua.com.evrivel.uklondriver.base.model.filters.ChainOfOrdersFilter
import ua.com.evrivel.uklondriver.base.model.filters.DriverFilters
import ua.com.evrivel.uklondriver.base.model.filters.OrderFilter
import ua.com.evrivel.uklondriver.base.model.filters.PaymentType
import ua.com.evrivel.uklondriver.base.model.filters.PickUpType
import ua.com.evrivel.uklondriver.base.model.sectors.SectorsData
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoFilterFastSearchFilterPartsRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoFilterFastSearchFilterRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoFilterHomeActivationsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoFilterHomeFilterDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoFilterHomeFilterRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverOrderingWebApiAlwaysEnabledDistanceFilterDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverOrderingWebApiDistanceFilterDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverOrderingWebApiFiltersDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverOrderingWebApiGeoCoordinateDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverOrderingWebApiMinimalCostPerKmFilterDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverOrderingWebApiMinimalCostPerSuburbanKmFilterDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverOrderingWebApiMinimalTariffCostFilterDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverOrderingWebApiMinimalTariffDistanceFilterDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverOrderingWebApiOrderFilterCollectionDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverOrderingWebApiOrderFilterDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverOrderingWebApiPaymentFilterDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverOrderingWebApiPaymentFilterTypeDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverOrderingWebApiPickupTimeFilterDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverOrderingWebApiSectorsFilterDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverOrderingWebApiTariffFilterDto

/**
 * Has no fields, so each call builds new model or DTO objects from its arguments alone, apart from
 * the current time read in toActivationInfo.
 */
class OrderFilterMapper {

    /**
     * A missing filters object, a missing sector block or null members each fall back to an empty
     * id list and a disabled flag, so a DTO without this block reads as a switched-off filter with
     * no sectors.
     */
    private fun toExcludeDestinationSectors(filter: EvrivelDriverOrderingWebApiOrderFilterDto): OrderFilter.Filters.Sectors {
        val ids = filter.filters?.excludeDestinationSectors?.sectorIds ?: listOf()
        val enabled = filter.filters?.excludeDestinationSectors?.isEnabled ?: false
        return OrderFilter.Filters.Sectors(ids, enabled)
    }

    // Excluded sectors are sent without ids, only the enabled flag is passed
    private fun excludeDestinationSectorsToDto(orderFilter: OrderFilter) =
        EvrivelDriverOrderingWebApiSectorsFilterDto(
            sectorIds = listOf(),
            isEnabled = orderFilter.filters.excludeDestinationSectors.isEnabled
        )

    /**
     * Uses the same defaults as toExcludeDestinationSectors: no block means no ids and disabled.
     */
    private fun toExcludeSourceSectors(filter: EvrivelDriverOrderingWebApiOrderFilterDto): OrderFilter.Filters.Sectors {
        val ids = filter.filters?.excludeSourceSectors?.sectorIds ?: listOf()
        val enabled = filter.filters?.excludeSourceSectors?.isEnabled ?: false
        return OrderFilter.Filters.Sectors(ids, enabled)
    }

    // Excluded sectors are sent without ids, only the enabled flag is passed
    private fun excludeSourceSectorsToDto(orderFilter: OrderFilter) =
        EvrivelDriverOrderingWebApiSectorsFilterDto(
            sectorIds = listOf(),
            isEnabled = orderFilter.filters.excludeSourceSectors.isEnabled
        )

    /**
     * Uses the same empty-list and disabled defaults as the exclude readers.
     */
    private fun toIncludeDestinationSectors(filter: EvrivelDriverOrderingWebApiOrderFilterDto): OrderFilter.Filters.Sectors {
        val ids = filter.filters?.includeDestinationSectors?.sectorIds ?: listOf()
        val enabled = filter.filters?.includeDestinationSectors?.isEnabled ?: false
        return OrderFilter.Filters.Sectors(ids, enabled)
    }

    /**
     * Unlike the exclude writers, this passes the model's sector ids through. Include filters
     * therefore keep their sectors across a read by toDriverFilters and a write by
     * toOrderFilterDto, while exclude filters keep only their flag.
     */
    private fun includeDestinationSectorsToDto(orderFilter: OrderFilter) =
        EvrivelDriverOrderingWebApiSectorsFilterDto(
            sectorIds = orderFilter.filters.includeDestinationSectors.sectorIds,
            isEnabled = orderFilter.filters.includeDestinationSectors.isEnabled
        )

    /**
     * Uses the same defaults as the other sector readers: a missing block yields no ids and
     * disabled.
     */
    private fun toIncludeSourceSectors(filter: EvrivelDriverOrderingWebApiOrderFilterDto): OrderFilter.Filters.Sectors {
        val ids = filter.filters?.includeSourceSectors?.sectorIds ?: listOf()
        val enabled = filter.filters?.includeSourceSectors?.isEnabled ?: false
        return OrderFilter.Filters.Sectors(ids, enabled)
    }

    private fun includeSourceSectorsToDto(orderFilter: OrderFilter) =
        EvrivelDriverOrderingWebApiSectorsFilterDto(
            sectorIds = orderFilter.filters.includeSourceSectors.sectorIds,
            isEnabled = orderFilter.filters.includeSourceSectors.isEnabled
        )

    /**
     * When the DTO carries a minCostPerKm block, its values win, including its own currency code
     * (null becomes an empty string), and the currencyCode argument is ignored. Only when the
     * block is absent is the argument used, together with a zero cost and a disabled flag.
     */
    private fun toCostPerKm(
        filter: EvrivelDriverOrderingWebApiOrderFilterDto,
        currencyCode: String
    ): OrderFilter.Filters.Tariff.CostPerKm {
        val minCostPerKmFilterFree = filter.filters?.tariff?.minCostPerKm
        if (minCostPerKmFilterFree != null) {
            // The cost goes through the number's string form, so a value of 0.1 becomes exactly
            // 0.1. Building BigDecimal straight from the double would give
            // 0.1000000000000000055511151231257827021181583404541015625. A null cost reads as
            // zero.
            val cost = minCostPerKmFilterFree.cost?.let { BigDecimal("$it") } ?: BigDecimal.ZERO
            return OrderFilter.Filters.Tariff.CostPerKm(
                cost = cost,
                currencyCode = minCostPerKmFilterFree.currencyCode.orEmpty(),
                isEnabled = minCostPerKmFilterFree.isEnabled.isTrue()
            )
        }

        return OrderFilter.Filters.Tariff.CostPerKm(
            cost = BigDecimal.ZERO,
            currencyCode = currencyCode,
            isEnabled = false
        )
    }

    /**
     * When the cost satisfies isZero, the whole part is left out as null, whatever its isEnabled
     * flag, so a disabled filter with a zero cost is not sent at all. The currencyCode argument
     * replaces the code stored in the model.
     */
    private fun costPerKmToDto(
        orderFilter: OrderFilter,
        currencyCode: String
    ): EvrivelDriverOrderingWebApiMinimalCostPerKmFilterDto? {
        if (orderFilter.filters.tariff.minCostPerKm.cost.isZero()) {
            return null
        }

        return EvrivelDriverOrderingWebApiMinimalCostPerKmFilterDto(
            cost = orderFilter.filters.tariff.minCostPerKm.cost.toDouble(),
            currencyCode = currencyCode,
            isEnabled = orderFilter.filters.tariff.minCostPerKm.isEnabled
        )
    }

    /**
     * Follows the same rules as toCostPerKm, but reads minCostPerSuburbanKm. A null isEnabled in
     * the block reads as false.
     */
    private fun toSuburbanCostPerKm(
        filter: EvrivelDriverOrderingWebApiOrderFilterDto,
        currencyCode: String
    ): OrderFilter.Filters.Tariff.CostPerKm {
        val minSuburbanCostPerKmFilterFree = filter.filters?.tariff?.minCostPerSuburbanKm
        if (minSuburbanCostPerKmFilterFree != null) {
            val cost = minSuburbanCostPerKmFilterFree.cost?.let { BigDecimal("$it") } ?: BigDecimal.ZERO
            return OrderFilter.Filters.Tariff.CostPerKm(
                cost = cost,
                currencyCode = minSuburbanCostPerKmFilterFree.currencyCode.orEmpty(),
                isEnabled = minSuburbanCostPerKmFilterFree.isEnabled == true
            )
        }

        return OrderFilter.Filters.Tariff.CostPerKm(
            cost = BigDecimal.ZERO,
            currencyCode = currencyCode,
            isEnabled = false
        )
    }

    /**
     * Like costPerKmToDto, a cost that satisfies isZero drops this part from the request, and the
     * caller's currency code is written.
     */
    private fun suburbanCostPerKmToDto(
        orderFilter: OrderFilter,
        currencyCode: String
    ): EvrivelDriverOrderingWebApiMinimalCostPerSuburbanKmFilterDto? {
        if (orderFilter.filters.tariff.minCostPerSuburbanKm.cost.isZero()) {
            return null
        }

        return EvrivelDriverOrderingWebApiMinimalCostPerSuburbanKmFilterDto(
            cost = orderFilter.filters.tariff.minCostPerSuburbanKm.cost.toDouble(),
            currencyCode = currencyCode,
            isEnabled = orderFilter.filters.tariff.minCostPerSuburbanKm.isEnabled
        )
    }

    /**
     * Follows the same rules as toCostPerKm: a present block keeps its own currency code and a
     * null cost becomes zero. A missing block takes the argument's currency code, a zero cost and
     * a disabled flag.
     */
    private fun toMinimalTariffCost(
        filter: EvrivelDriverOrderingWebApiOrderFilterDto,
        currencyCode: String
    ): OrderFilter.Filters.Tariff.MinimalTariffCost {
        val minimalTariffCost = filter.filters?.tariff?.minimalTariffCost
        if (minimalTariffCost != null) {
            val cost = minimalTariffCost.cost?.let { BigDecimal("$it") } ?: BigDecimal.ZERO
            return OrderFilter.Filters.Tariff.MinimalTariffCost(
                cost = cost,
                currencyCode = minimalTariffCost.currencyCode.orEmpty(),
                isEnabled = minimalTariffCost.isEnabled.isTrue()
            )
        }

        return OrderFilter.Filters.Tariff.MinimalTariffCost(
            cost = BigDecimal.ZERO,
            currencyCode = currencyCode,
            isEnabled = false
        )
    }

    /**
     * A cost that satisfies isZero yields null. toOrderFilterDto omits the tariff block entirely
     * only when this and the other three tariff writers all return null.
     */
    private fun minimalTariffCostToDto(
        orderFilter: OrderFilter,
        currencyCode: String
    ): EvrivelDriverOrderingWebApiMinimalTariffCostFilterDto? {
        if (orderFilter.filters.tariff.minimalTariffCost.cost.isZero()) {
            return null
        }

        return EvrivelDriverOrderingWebApiMinimalTariffCostFilterDto(
            cost = orderFilter.filters.tariff.minimalTariffCost.cost.toDouble(),
            currencyCode = currencyCode,
            isEnabled = orderFilter.filters.tariff.minimalTariffCost.isEnabled
        )
    }

    /**
     * Carries no currency. A missing block, or a null distance inside one, reads as 0.0 km.
     */
    private fun toMinimalTariffDistance(
        filter: EvrivelDriverOrderingWebApiOrderFilterDto
    ): OrderFilter.Filters.Tariff.MinimalTariffDistance {
        val minimalTariffDistance = filter.filters?.tariff?.minimalTariffDistance
        if (minimalTariffDistance != null) {
            return OrderFilter.Filters.Tariff.MinimalTariffDistance(
                distanceKm = minimalTariffDistance.distanceKm ?: 0.0,
                isEnabled = minimalTariffDistance.isEnabled.isTrue()
            )
        }

        return OrderFilter.Filters.Tariff.MinimalTariffDistance(
            distanceKm = 0.0,
            isEnabled = false
        )
    }

    private fun minimalTariffDistanceToDto(
        orderFilter: OrderFilter
    ): EvrivelDriverOrderingWebApiMinimalTariffDistanceFilterDto? {
        // The comparison is exact, so only a stored 0.0 is dropped, while a value such as 0.0001
        // is still sent.
        if (orderFilter.filters.tariff.minimalTariffDistance.distanceKm == 0.0) {
            return null
        }

        return EvrivelDriverOrderingWebApiMinimalTariffDistanceFilterDto(
            distanceKm = orderFilter.filters.tariff.minimalTariffDistance.distanceKm,
            isEnabled = orderFilter.filters.tariff.minimalTariffDistance.isEnabled
        )
    }

    /**
     * Only a list with exactly one entry narrows the type. Null, an empty list, two entries such
     * as CASH plus CASHLESS, or a single unrecognised value all map to ANY. Matching against each
     * PaymentType's type string ignores case.
     */
    private fun toPaymentType(filter: EvrivelDriverOrderingWebApiOrderFilterDto): PaymentType {
        val paymentTypes = filter.filters?.payment?.paymentTypes
        return if (paymentTypes != null && paymentTypes.size == 1) {
            when {
                paymentTypes[0].value.equals(PaymentType.CASH.type, true) -> {
                    PaymentType.CASH
                }

                paymentTypes[0].value.equals(PaymentType.CASHLESS.type, true) -> {
                    PaymentType.CASHLESS
                }

                else -> {
                    PaymentType.ANY
                }
            }
        } else {
            PaymentType.ANY
        }
    }

    /**
     * This is the inverse of toPaymentType: ANY expands to both CASH and CASHLESS, a two-entry
     * list that toPaymentType reads back as ANY. CASH or CASHLESS each give a one-entry list that
     * reads back as the same value.
     */
    private fun toPaymentTypeDtos(
        orderFilter: OrderFilter
    ): List<EvrivelDriverOrderingWebApiPaymentFilterTypeDto> {
        val result = mutableListOf<EvrivelDriverOrderingWebApiPaymentFilterTypeDto>()
        when (orderFilter.filters.payment.paymentType) {
            PaymentType.ANY -> {
                result.add(EvrivelDriverOrderingWebApiPaymentFilterTypeDto.CASH)
                result.add(EvrivelDriverOrderingWebApiPaymentFilterTypeDto.CASHLESS)
            }

            PaymentType.CASH -> {
                result.add(EvrivelDriverOrderingWebApiPaymentFilterTypeDto.CASH)
            }

            PaymentType.CASHLESS -> {
                result.add(EvrivelDriverOrderingWebApiPaymentFilterTypeDto.CASHLESS)
            }
        }

        return result
    }

    /**
     * A missing pickupTime block yields ANY with the flag on. A present block with a null
     * isEnabled yields a flag that is off.
     */
    private fun toPickUpTime(filter: EvrivelDriverOrderingWebApiOrderFilterDto): OrderFilter.Filters.PickUpTime {
        val pickUpTime = filter.filters?.pickupTime
        if (pickUpTime == null) {
            return OrderFilter.Filters.PickUpTime(PickUpType.ANY, true)
        }

        return when {
            // Types are matched without regard to case. A null or unrecognised type falls through
            // to ANY but keeps the block's own flag.
            pickUpTime.orderPickupTimeType?.value.equals(PickUpType.ANY.type, true) -> {
                OrderFilter.Filters.PickUpTime(PickUpType.ANY, pickUpTime.isEnabled.isTrue())
            }

            pickUpTime.orderPickupTimeType?.value.equals(PickUpType.AS_SOON_AS_POSSIBLE.type, true) -> {
                OrderFilter.Filters.PickUpTime(PickUpType.AS_SOON_AS_POSSIBLE, pickUpTime.isEnabled.isTrue())
            }

            pickUpTime.orderPickupTimeType?.value.equals(PickUpType.DEFERRED.type, true) -> {
                OrderFilter.Filters.PickUpTime(PickUpType.DEFERRED, pickUpTime.isEnabled.isTrue())
            }

            else -> OrderFilter.Filters.PickUpTime(PickUpType.ANY, pickUpTime.isEnabled.isTrue())
        }
    }

    /**
     * A null DTO or null fields give a total of 0, a used count of 0 and a reactivation date of
     * now. reactivationAt is passed to Date(Long), so it is read as milliseconds since the epoch.
     */
    private fun toActivationInfo(
        dto: EvrivelDriverGatewayDtoFilterHomeActivationsDto?
    ): ChainOfOrdersFilter.Home.ActivationInfo {
        val total = dto?.total ?: 0
        val used = dto?.used ?: 0
        val date = Date(dto?.reactivationAt ?: System.currentTimeMillis())

        return ChainOfOrdersFilter.Home.ActivationInfo(total, used, date)
    }

    /**
     * Each destination id is looked up by a linear search of sectors, so the cost grows with ids
     * times sectors. Ids with no matching sector are dropped without error, the result keeps the
     * DTO's id order, and a repeated id yields a repeated sector.
     */
    private fun toHome(
        dto: EvrivelDriverGatewayDtoFilterHomeFilterDto,
        sectors: List<SectorsData.Sector>
    ): ChainOfOrdersFilter.Home {
        val isEnabled = dto.isEnabled.isTrue()
        val activationInfo = toActivationInfo(dto.activations)
        val sectorsList = dto.destinationSectorsIds?.mapNotNull { sectorId ->
            sectors.firstOrNull { sector -> sector.sectorId == sectorId }
        } ?: listOf()

        return ChainOfOrdersFilter.Home(
            isEnabled = isEnabled,
            activationInfo = activationInfo,
            sectors = sectorsList
        )
    }

    /**
     * Home sectors are sent back as their ids, so ids that toHome dropped as unknown are not sent
     * again. A null home sends no home part. The chain's coordinate is not part of this request.
     */
    fun toFastSearchRequest(
        filter: ChainOfOrdersFilter
    ): EvrivelDriverGatewayDtoFilterFastSearchFilterRequestDto {
        // The distance passes through roundToOneDecimalDouble before it is sent, and isEnabled
        // mirrors isRunning.
        return EvrivelDriverGatewayDtoFilterFastSearchFilterRequestDto(
            isEnabled = filter.isRunning,
            filterParts = EvrivelDriverGatewayDtoFilterFastSearchFilterPartsRequestDto(
                distance = EvrivelDriverOrderingWebApiAlwaysEnabledDistanceFilterDto(
                    maxDistanceKm = filter.distance.roundToOneDecimalDouble()
                ),
                home = filter.home?.let { home ->
                    EvrivelDriverGatewayDtoFilterHomeFilterRequestDto(
                        isEnabled = home.isEnabled,
                        destinationSectorsIds = home.sectors.map { it.sectorId }
                    )
                }
            )
        )
    }

    /**
     * Builds one OrderFilter per DTO in response order, and a null orderFilters list gives an
     * empty result. The sectors list is used only to resolve the fast-search home sectors.
     */
    fun toDriverFilters(
        filtersResponse: EvrivelDriverOrderingWebApiOrderFilterCollectionDto,
        sectors: List<SectorsData.Sector>
    ): DriverFilters {
        val listOfFilters = mutableListOf<OrderFilter>()
        filtersResponse.orderFilters.orEmpty().forEach {
            val pickUpTime = toPickUpTime(it)
            // A missing distance reads as 1.0 and disabled. The double from the DTO is narrowed to
            // a Float.
            val distance = OrderFilter.Filters.Distance(
                maxDistanceKm = it.filters?.distance?.maxDistanceKm?.toFloat() ?: 1.0f,
                isEnabled = it.filters?.distance?.isEnabled ?: false
            )
            // The payment flag is always set to true here, whatever the DTO carries, and
            // toOrderFilterDto also always writes true.
            val payment = OrderFilter.Filters.Payment(
                paymentType = toPaymentType(it),
                isEnabled = true
            )
            // The currency code passed here matters only when the DTO lacks this tariff part. A
            // present part keeps the code it arrived with.
            val minimalTariffCostFilterFree = toMinimalTariffCost(
                filter = it,
                currencyCode = ""
            )
            val minimalTariffDistanceFilterFree = toMinimalTariffDistance(filter = it)
            val costPerKmFilterFree = toCostPerKm(
                filter = it,
                currencyCode = ""
            )

            val costPerSuburbanKmFilterFree = toSuburbanCostPerKm(
                filter = it,
                currencyCode = ""
            )

            val filtersTariffFree = OrderFilter.Filters.Tariff(
                minimalTariffCost = minimalTariffCostFilterFree,
                minimalTariffDistance = minimalTariffDistanceFilterFree,
                minCostPerKm = costPerKmFilterFree,
                minCostPerSuburbanKm = costPerSuburbanKmFilterFree
            )
            val includeSourceSectors = toIncludeSourceSectors(it)
            val includeDestinationSectors = toIncludeDestinationSectors(it)
            val excludeSourceSectors = toExcludeSourceSectors(it)
            val excludeDestinationSectors = toExcludeDestinationSectors(it)

            val orderFilterDataModel = OrderFilter.Filters(
                pickUpTime = pickUpTime,
                distance = distance,
                tariff = filtersTariffFree,
                payment = payment,
                includeSourceSectors = includeSourceSectors,
                includeDestinationSectors = includeDestinationSectors,
                excludeSourceSectors = excludeSourceSectors,
                excludeDestinationSectors = excludeDestinationSectors
            )
            val orderFilter = OrderFilter(
                filterId = it.filterId.orEmpty(),
                name = it.name.orEmpty(),
                forOffer = it.forOffer.isTrue(),
                forBroadcast = it.forBroadcast.isTrue(),
                filters = orderFilterDataModel
            )
            listOfFilters.add(orderFilter)
        }

        // Without a fastSearchFilter the chain is not running, its distance is 0, and home and
        // coordinate are null. This distance default is 0, not the 1.0 used for each order filter.
        val isEnabled = filtersResponse.fastSearchFilter?.isEnabled.isTrue()
        val distance = filtersResponse.fastSearchFilter?.filterParts?.distance?.maxDistanceKm?.toFloat() ?: 0F
        val home = filtersResponse.fastSearchFilter?.filterParts?.home?.let {
            toHome(dto = it, sectors = sectors)
        }

        // A null searchCoordinate stays null rather than becoming a 0,0 point.
        val coordinate = filtersResponse.fastSearchFilter?.searchCoordinate.toChainCoordinate()

        return DriverFilters(
            driverChainOfOrdersFilter = ChainOfOrdersFilter(
                isRunning = isEnabled,
                distance = distance,
                home = home,
                coordinate = coordinate
            ),
            orderFilters = listOfFilters.toList()
        )
    }

    fun toOrderFilterDto(
        filter: OrderFilter,
        currencyCode: String
    ): EvrivelDriverOrderingWebApiOrderFilterDto {
        // The pickup flag is always written as true, independent of the model's flag.
        val pickUpTime = EvrivelDriverOrderingWebApiPickupTimeFilterDto(
            orderPickupTimeType = when (filter.filters.pickUpTime.orderPickupTimeType) {
                PickUpType.ANY -> EvrivelDriverOrderingWebApiPickupTimeFilterDto.OrderPickupTimeType.ANY
                PickUpType.AS_SOON_AS_POSSIBLE -> EvrivelDriverOrderingWebApiPickupTimeFilterDto.OrderPickupTimeType.AS_SOON_AS_POSSIBLE
                PickUpType.DEFERRED -> EvrivelDriverOrderingWebApiPickupTimeFilterDto.OrderPickupTimeType.DEFERRED
            },
            isEnabled = true
        )
        // Widening the Float can expose binary error: 2.3f is sent as 2.299999952316284.
        val distance = EvrivelDriverOrderingWebApiDistanceFilterDto(
            maxDistanceKm = filter.filters.distance.maxDistanceKm.toDouble(),
            isEnabled = filter.filters.distance.isEnabled
        )
        val payment = EvrivelDriverOrderingWebApiPaymentFilterDto(
            paymentTypes = toPaymentTypeDtos(filter),
            isEnabled = true
        )

        // The caller's currencyCode is applied to all three cost parts, so any code held in the
        // model is not sent.
        val minimalTariffCostFilterDto = minimalTariffCostToDto(
            orderFilter = filter,
            currencyCode = currencyCode
        )

        val minimalTariffDistanceFilterDto = minimalTariffDistanceToDto(orderFilter = filter)

        val minimalCostPerKmFilterDto = costPerKmToDto(
            orderFilter = filter,
            currencyCode = currencyCode
        )

        val minimalCostPerSuburbanKmFilterDto = suburbanCostPerKmToDto(
            orderFilter = filter,
            currencyCode = currencyCode
        )

        // The tariff block is sent only when at least one part has a nonzero value. The block's
        // own isEnabled is written as false, while each part carries its own flag.
        val tariff = if (minimalTariffCostFilterDto != null ||
            minimalTariffDistanceFilterDto != null ||
            minimalCostPerKmFilterDto != null ||
            minimalCostPerSuburbanKmFilterDto != null
        ) {
            EvrivelDriverOrderingWebApiTariffFilterDto(
                minimalTariffDistance = minimalTariffDistanceFilterDto,
                minimalTariffCost = minimalTariffCostFilterDto,
                minCostPerKm = minimalCostPerKmFilterDto,
                minCostPerSuburbanKm = minimalCostPerSuburbanKmFilterDto,
                isEnabled = false
            )
        } else {
            null
        }

        // Include sectors are written with their ids, while exclude sectors are written with the
        // flag only.
        val includeSource = includeSourceSectorsToDto(orderFilter = filter)
        val includeDestination = includeDestinationSectorsToDto(orderFilter = filter)
        val excludeSource = excludeSourceSectorsToDto(orderFilter = filter)
        val excludeDestination = excludeDestinationSectorsToDto(orderFilter = filter)

        val filters = EvrivelDriverOrderingWebApiFiltersDto(
            distance = distance,
            payment = payment,
            tariff = tariff,
            includeSourceSectors = includeSource,
            includeDestinationSectors = includeDestination,
            excludeSourceSectors = excludeSource,
            excludeDestinationSectors = excludeDestination,
            pickupTime = pickUpTime
        )

        return EvrivelDriverOrderingWebApiOrderFilterDto(
            filterId = filter.filterId,
            name = filter.name,
            forOffer = filter.forOffer,
            forBroadcast = filter.forBroadcast,
            filters = filters
        )
    }

    /**
     * A null receiver gives null. A null lat or lng becomes 0f on that axis alone, so a coordinate
     * missing one value still yields a point.
     */
    private fun EvrivelDriverOrderingWebApiGeoCoordinateDto?.toChainCoordinate(): ChainOfOrdersCoordinate? {
        return this?.let {
            ChainOfOrdersCoordinate(
                lat = this.lat ?: 0f,
                lng = this.lng ?: 0f
            )
        }
    }
}
