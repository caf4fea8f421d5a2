/*
 * Turns a flow of program-list resources into a cold flow for one program: each collect call
 * subscribes to the source again and routes its values through a new BonusFlowFilter.
 */
package app.bonuses

import app.resource.Resource
import bonus.program.BonusProgram
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BonusFlowMapper(
    private val flow: Flow<Resource<List<BonusProgram>>>,
    private val programId: String,
) : Flow<Resource<BonusProgram>?> {
    override suspend fun collect(collector: FlowCollector<Resource<BonusProgram>?>) {
        flow.collect(
            collector =
                BonusFlowFilter(
                    collector = collector,
                    programId = programId,
                ),
        )
    }
}
