/*
 * Parcelable bundle of home-usage counts, home sectors and the chosen selection type; usage counts
 * as left only when above zero.
 */
package app.methodselection

import android.os.Parcelable
import app.geo.UiSectorsData
import kotlinx.parcelize.Parcelize

@Parcelize
data class MethodSelectionInfo(
    val homeUsageLeft: Int,
    val homeUsageTotal: Int,
    val homeSectors: List<UiSectorsData.Sector>,
    val selectedType: SelectionType
) : Parcelable {

    fun hasUsageLeft() = homeUsageLeft > 0
}
