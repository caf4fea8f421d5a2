/*
 * Describes how a payment type is shown: cash, mixed or card. Each kind fixes its own label
 * string, icon and tint colour resources. Only the optional text and the plate size vary per
 * instance. PlateSize bundles the spacing and text size for two presets.
 */
package app.ui.components

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.mocklocation.resources.R
import app.theme4.AppDimens

/**
 * The private constructor limits subclasses to the three nested here. Each passes its fixed
 * resource ids and its own text and size up to this constructor.
 */
sealed class PaymentItem private constructor(
    open val text: String?,
    @param:StringRes val textResId: Int?,
    @param:DrawableRes open val icon: Int,
    @param:ColorRes open val tint: Int,
    open val size: PlateSize
) {
    /**
     * Like the other two kinds, it defaults to no custom text and the Largest plate.
     */
    data class CashItem(
        override val text: String? = null,
        override val size: PlateSize = PlateSize.Largest
    ) : PaymentItem(text, R.string.paymentType_fiat, R.drawable.ic_payment_cash, R.color.orange, size)

    data class MixedItem(
        override val text: String? = null,
        override val size: PlateSize = PlateSize.Largest
    ) : PaymentItem(text, R.string.paymentType_mixed, R.drawable.ic_payment_mixed, R.color.grey_secondary, size)

    data class CardItem(
        override val text: String? = null,
        override val size: PlateSize = PlateSize.Largest
    ) : PaymentItem(text, R.string.paymentType_card, R.drawable.ic_payment_card, R.color.new2, size)

    /**
     * paddingValues is the outer padding and innerPadding the gap inside the plate, next to the
     * text size to use.
     */
    sealed class PlateSize(
        val paddingValues: PaddingValues,
        val innerPadding: Dp,
        val textSize: TextUnit
    ) {
        /**
         * 16 horizontal by 12 vertical outer padding, with 16 inner padding.
         */
        data object Largest : PlateSize(
            paddingValues = PaddingValues(horizontal = AppDimens.space16, vertical = AppDimens.space12),
            innerPadding = AppDimens.space16,
            textSize = AppDimens.textSize22
        )

        /**
         * Uniform padding of space4 on every side, with the same value inside.
         */
        data object Small : PlateSize(
            paddingValues = PaddingValues(AppDimens.space4),
            innerPadding = AppDimens.space4,
            textSize = AppDimens.titleTextSize
        )
    }
}
