/*
 * Converts the regional karma settings DTO into the domain KarmaSettings. A missing number becomes
 * 0, a missing group code becomes an empty string, and missing range groups become an empty list.
 * Range groups are sorted by KarmaRangeComparator with the highest rangeFrom first, so starts of
 * 0, 50 and 20 come out as 50, 20, 0.
 */
package app.karma

import app.karma2.KarmaSettings
import app.numeric.isTrue
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverServiceWebApiDtoSharedDtoRegionalKarmaSettingsDto

class KarmaSettingsMapper {

    fun toKarmaSettings(karmaSettings: EvrivelDriverServiceWebApiDtoSharedDtoRegionalKarmaSettingsDto): KarmaSettings {
        return KarmaSettings(
            skipOrdersCount = karmaSettings.skipOrdersCount ?: 0,
            regionId = karmaSettings.regionId ?: 0,
            rangeGroups = karmaSettings.rangeGroups
                ?.map {
                    // A group with a null start maps to rangeFrom 0, so it sorts after every group
                    // with a positive start.
                    KarmaSettings.RangeGroupsItem(
                        groupCode = it.groupCode.orEmpty(),
                        rangeFrom = it.rangeFrom ?: 0,
                        rangeTo = it.rangeTo ?: 0
                    )
                }
                ?.sortedWith(KarmaRangeComparator()) ?: emptyList(),
            active = karmaSettings.active.isTrue(),
            limitOrdersCount = karmaSettings.limitOrdersCount ?: 0
        )
    }
}
