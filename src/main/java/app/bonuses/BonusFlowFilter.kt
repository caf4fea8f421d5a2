/*
 * Rewrites each list-level Resource from the upstream flow into a Resource for the single program
 * with programId before passing it to the wrapped collector; BonusFlowMapper creates one for every
 * collection.
 */
package app.bonuses

import app.errors.MessageException
import app.resource.Resource
import bonus.program.BonusProgram
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on the program with [programId] out of each emitted list; a missing
 * program becomes an error, loading and error states are passed through.
 */
internal class BonusFlowFilter<T>(
    private val collector: FlowCollector<Resource<BonusProgram>?>,
    private val programId: String,
) : FlowCollector<T> {
    /**
     * The value is cast to Resource<List<BonusProgram>>? without a type check, so upstream must
     * emit that shape.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            value =
                (value as Resource<List<BonusProgram>>?)
                    .let { resource ->
                        when (resource) {
                            is Resource.Loading -> Resource.Loading()
                            is Resource.Error -> resource
                            is Resource.Success -> {
                                // Example: the list holds programs a and b and programId is b, so
                                // Success(b) is sent; a null list, an empty list or no match
                                // becomes Error(MessageException).
                                val value =
                                    resource.data
                                        ?.firstOrNull { it.programId == programId }
                                        ?.let { Resource.Success(data = it) }
                                        ?: Resource.Error(exception = MessageException())

                                value
                            }
                            null -> null
                        }
                    },
        )
    }
}
