/*
 * Converts domain SectorsData into UiSectorsData, using a new UiSectorsDataMapper on each call.
 */
package app.sectors

import app.geo.UiSectorsData
import ua.com.evrivel.uklondriver.base.model.sectors.SectorsData
import ua.com.evrivel.uklondriver.data.pojo.sector.UiSectorsDataMapper

internal fun SectorsData.toUiSectors(): UiSectorsData =
    UiSectorsDataMapper().mapToUi(this)
