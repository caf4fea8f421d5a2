/*
 * Puts the views of a LottieProgressBinding into an enabled state, built from a MainConfig, or a
 * disabled state that uses one fixed color resource. Both public binders run the same sequence:
 * progress bar, header, icon button, subtitle, title color, then icon tint. Each returns the icon
 * view. OrderMethod picks both the button image and the subtitle text. The progress bar appears
 * only when a ProgressConfig is supplied, so the disabled state always hides it.
 */
package app.main

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.binding.LottieProgressBinding
import app.locale.getStringSafe
import app.ui2.setDisabled
import app.ui2.setInvisible
import app.ui2.setVisible

/**
 * Контракт для любой View, имеющей кнопку main меню
 *
 */
class MenuView(private val binding: LottieProgressBinding) {

    /**
     * Маленькая кнопка может находиться в 3 основных состояниях:
     *
     * СТЕИТ ГДЕ МОЖНО ОТРАБОТАТЬ
     * СТЕЙТ ГДЕ МОЖНО ОТРАБОТАТЬ, А ТАК ЖЕ ПРОГРЕСС БАР ПРОГРУЗКИ ДАННЫХ
     * СПЕЙТ ГДЕ НЕЛЬЗЯ ОТРАБОТАТЬ
     *
     */

    /**
     * @property method - способ начала работы по МЛ
     * @property backgroundDrawable бэкграунд кнопки
     * @property ibControlColor цвет кнопки
     * @property titleConfig конфиг для title кнопки маршрутного листа
     * @property progressConfig конфиг для progressBar кнопки
     *
     */
    data class MainConfig(
        val method: OrderMethod,
        val backgroundDrawable: Drawable?,
        @ColorInt val ibControlColor: Int,
        val titleConfig: TitleConfig,
        @ColorInt val additionalInfoColor: Int,
        val progressConfig: ProgressConfig? = null
    )

    /**
     * @property trackColor цвет трекера
     * @property indicatorColor цвет индикатора
     *
     */
    data class ProgressConfig(
        @ColorInt val trackColor: Int,
        @ColorInt val indicatorColor: Int,
    )

    /**
     * @property color цвет title
     * @property chainOfOrdersTitle заголовок если выбран CHAIN_OF_ORDERS
     *
     */
    data class TitleConfig(
        @ColorInt val color: Int,
        @StringRes val chainOfOrdersTitle: Int
    )

    /**
     * Enables the header, the icon button, the subtitle and the icon view, and takes the header
     * background from the config. The icon tint is a fixed color resource that does not depend on
     * the config.
     */
    fun bindMainConfig(context: Context, mainConfig: MainConfig): ImageView = with(binding) {
        // progress bar
        bindProgress(progressConfig = mainConfig.progressConfig)
        /**
         * The background is replaced on every bind; a null drawable clears it.
         */
        with(headerLayout) {
            isEnabled = true
            background = mainConfig.backgroundDrawable
        }
        styleIconButton(
            method = mainConfig.method,
            ibControlColor = mainConfig.ibControlColor,
            enable = true
        )
        bindTitle(
            method = mainConfig.method,
            context = context,
            config = mainConfig.titleConfig,
            enable = true
        )
        /**
         * titleView takes additionalInfoColor, while the TitleConfig color goes to subtitleView
         * inside bindTitle.
         */
        titleView.setTextColor(mainConfig.additionalInfoColor)
        return iconView.apply {
            isEnabled = true
            imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.Colors_Const_Common_Driver_1E1E1E
                )
            )
        }
    }

    /**
     * Mirrors bindMainConfig with everything disabled. One color resource serves as the button
     * filter, subtitle color, title color and icon tint. Only chainOfOrdersTitle comes from the
     * caller, wrapped in a TitleConfig built on the spot.
     */
    fun bindDisabledState(
        context: Context,
        method: OrderMethod,
        @StringRes chainOfOrdersTitle: Int
    ): ImageView = with(binding) {
        // Passing null hides both the progress bar and its container.
        bindProgress(
            progressConfig = null
        )
        // Only the enabled flag changes here, so the header keeps whatever background the last
        // bindMainConfig set.
        headerLayout.isEnabled = false
        styleIconButton(
            method = method,
            ibControlColor = ContextCompat.getColor(context, R.color.Colors_Main_2_E1E1E1A),
            enable = false
        )
        bindTitle(
            method = method,
            context = context,
            config = TitleConfig(
                color = ContextCompat.getColor(context, R.color.Colors_Main_2_E1E1E1A),
                chainOfOrdersTitle = chainOfOrdersTitle
            ),
            enable = false
        )
        titleView.setTextColor(
            ContextCompat.getColor(context, R.color.Colors_Main_2_E1E1E1A)
        )
        // Returns the icon view, as bindMainConfig does, with the disabled tint applied.
        return iconView.apply {
            setDisabled()
            imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.Colors_Main_2_E1E1E1A)
            )
        }
    }

    /**
     * Chooses the image from method, then sets the enabled flag and a color filter. The returned
     * button is ignored by both callers.
     */
    private fun styleIconButton(
        method: OrderMethod,
        @ColorInt ibControlColor: Int,
        enable: Boolean
    ): ImageButton {
        return with(binding.closeButton) {
            // image button
            setImageResource(
                when (method) {
                    // This when is an expression, so it must be exhaustive: adding an OrderMethod
                    // constant fails compilation here and in bindTitle until the new case is
                    // handled.
                    OrderMethod.HOME -> R.drawable.ic_slider_play
                    OrderMethod.CHAIN_OF_ORDERS -> R.drawable.ic_arrow_forward
                }
            )
            isEnabled = enable
            // The color filter tints the image drawable itself, not the button background.
            setColorFilter(ibControlColor)
            this
        }
    }

    /**
     * With a config, shows the bar and its container, applies the track and indicator colors, and
     * sets a fixed container background. Without one, both are made invisible.
     */
    private fun bindProgress(
        progressConfig: ProgressConfig?
    ) = with(binding) {
        if (progressConfig != null) {
            progressBarChainOfOrders.apply {
                setVisible()
                setTrackColor(progressConfig.trackColor)
                setIndicatorColor(progressConfig.indicatorColor)
            }
            // The container background is reapplied on every visible bind.
            progressBarChainOfOrdersLayout.apply {
                setVisible()
                setBackgroundResource(R.color.Colors_Main_3_FFFFFFC)
            }
        } else {
            progressBarChainOfOrders.setInvisible()
            progressBarChainOfOrdersLayout.setInvisible()
        }
    }

    /**
     * Writes to subtitleView, not titleView, and returns it; the callers ignore the returned view.
     */
    private fun bindTitle(
        method: OrderMethod,
        context: Context,
        config: TitleConfig,
        enable: Boolean
    ): TextView = with(binding) {
        subtitleView.apply {
            setTextColor(config.color)
            // For example, with CHAIN_OF_ORDERS and chainOfOrdersTitle set to some string
            // resource, that string is shown. HOME ignores chainOfOrdersTitle and always shows the
            // fixed from-home resource.
            text = context.getStringSafe(
                when (method) {
                    OrderMethod.CHAIN_OF_ORDERS -> config.chainOfOrdersTitle
                    OrderMethod.HOME -> R.string.route_sheet_from_home
                }
            )
            // The enabled flag follows the caller's state: true from bindMainConfig, false from
            // bindDisabledState.
            isEnabled = enable
        }
    }

}
