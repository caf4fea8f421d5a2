/*
 * Immutable state implementing HasProgress; its defaults describe an idle screen with no products
 * and no dialog.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectdeliverytype

import app.mvi.HasProgress
import app.product.ui.ProductUi

data class ScreenState(
    override val progress: Boolean = false,
    val products: List<ProductUi> = emptyList(),
    val dialogState: DialogState = DialogState.NoDialog
) : HasProgress
