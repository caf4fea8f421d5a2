/*
 * A () -> Unit function object that stores a copy of the view model's payment info with tinWrong
 * and tinWrongData replaced.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.refillcardadditionalpaymentinfo

private class UpdatePaymentInfoAction(private val viewModel: SeldeNixAdditionalPaymentInfoViewModel, private val isTinWrong: Boolean, private val wrongDataRes: List<Int> ) : () -> Unit {
    override fun invoke() {
            viewModel.additionalPaymentInfo =
                viewModel.additionalPaymentInfo.copy(
                    tinWrong = isTinWrong,
                    tinWrongData = wrongDataRes
                )
            // Called after the assignment so that the state rebuild reads the updated copy.
            viewModel.callUpdateStateFromInfo()
        }
}
