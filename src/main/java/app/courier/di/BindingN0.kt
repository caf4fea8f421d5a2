/*
 * Supplies CourierOrderAcceptedSuccessfullyUseCase to Kodein, built from the container's
 * LoopingSoundPlayer and NotificationsView.
 */
package app.courier.di

import app.courier.order2.CourierOrderAcceptedSuccessfullyUseCase
import app.driver2.NotificationsView
import app.sound.LoopingSoundPlayer
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

@Suppress("ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
internal object `BindingN0` : Function1<NoArgBindingDI<Any>, CourierOrderAcceptedSuccessfullyUseCase> {
  /**
   * LoopingSoundPlayer is passed as playSoundUseCase and NotificationsView as preOrderProvider,
   * resolved in that order through TypeTokenN0A and TypeTokenN0B. Both lookups are untagged, and
   * the unchecked casts rely on each token class naming its own type.
   */
  override fun invoke(bindProvider: NoArgBindingDI<Any>): CourierOrderAcceptedSuccessfullyUseCase =
      CourierOrderAcceptedSuccessfullyUseCase(playSoundUseCase = bindProvider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(TypeTokenN0A().superType) as JVMTypeToken<LoopingSoundPlayer>, LoopingSoundPlayer::class.java), null), preOrderProvider = bindProvider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(TypeTokenN0B().superType) as JVMTypeToken<NotificationsView>, NotificationsView::class.java), null))
}
