/*
 * Exposes sector updates from the driver API as a flow of UI sector lists. Each SectorsData from
 * upstream goes through toUiSectors, and only its sectors list is passed downstream. No work
 * happens until collect, which subscribes upstream once for each collector.
 */
package app.sectors

import app.driver2.DriverApi
import app.geo.UiSectorsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.com.evrivel.uklondriver.base.model.sectors.SectorsData

class SectorsFlowProvider(
    private val sectorsSection: DriverApi.SectorsApi2
) {

    fun observeSectors(): Flow<List<UiSectorsData.Sector>> =
        MappedSectorsFlow(sectorsSection.getSectorsFlow())

    // Maps every emitted SectorsData to its list of UI sectors.
    class MappedSectorsFlow(
        private val upstream: Flow<SectorsData>
    ) : Flow<List<UiSectorsData.Sector>> {

        class MappingCollector<T>(
            private val collector: FlowCollector<List<UiSectorsData.Sector>>
        ) : FlowCollector<T> {

            override suspend fun emit(value: T) {
                // Each value is mapped and emitted in upstream order, suspending until the
                // downstream collector accepts it.
                collector.emit((value as SectorsData).toUiSectors().sectors)
            }
        }

        override suspend fun collect(collector: FlowCollector<List<UiSectorsData.Sector>>) =
            upstream.collect(MappingCollector(collector))
    }

}
