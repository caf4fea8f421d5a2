/*
 * A suspend block bound to a delivery activity that, on arrival, checks the automatic-return
 * setting. When it is enabled, the block tells the presenter first and then has the map router
 * return to the app.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Runs when Waze reports arrival; returns to the app if automatic return is enabled.
 */
@DebugMetadata(
	c = "ua.com.evrivel.uklondriver.features.currentorder.delivery.CurrentOrderDeliveryActivity\$wazeCallbackListener\$1\$onArrived\$1",
	f = "CurrentOrderDeliveryActivity.kt",
	l = [],
	m = "invokeSuspend"
)
private class OnArrivedContinuation(
	private val activity: CurrentOrderDeliveryActivity,
	completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

	/**
	 * Completes in one step without suspending, so the incoming result is ignored and Unit is
	 * returned whether or not the return happened.
	 */
	override fun invokeSuspend(result: Result<Any?>): Any? {
		if (activity.wazeReturnUseCase.isAutoReturnEnabled()) {
			activity.presenter.onWazeAutomaticReturn()
			activity.mapRouter.returnToApp()
		}
		return Unit
	}

	/**
	 * Builds a fresh instance and runs it right away with a success result.
	 */
	override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
		(create(scope, continuation) as OnArrivedContinuation).invokeSuspend(Result.success(Unit))

	@Suppress("UNCHECKED_CAST")
	override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
		OnArrivedContinuation(activity, completion as Continuation<Any?>)
}
