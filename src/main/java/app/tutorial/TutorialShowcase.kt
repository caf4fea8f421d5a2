/*
 * Builds two bubble tutorials anchored to a target view. Each is non-cancelable and titled with
 * the same tutorial string. Each bubble's custom content inflates a LottieProgressBinding and
 * binds a MenuView in chain-of-orders mode. It then swaps the animation for the static icon and
 * sets a formatted title, so the bubble previews a menu item. The settings tutorial adds a
 * gold-tinted icon and routes bubble lifecycle events to two caller callbacks. The chain-of-orders
 * tutorial has no icon and ignores every event.
 */
package app.tutorial

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.animation.BubbleShowCase
import app.animation.BubbleShowCaseBuilder
import app.animation.ViewStateListener
import app.binding.LottieProgressBinding
import app.locale.getStringSafe
import app.main.MenuView
import app.main.OrderMethod
import extensions.fromHtml
import app.ui2.setInvisible
import app.ui2.setVisible
import java.util.Locale

class TutorialShowcase(private val activity: Activity) {

    /**
     * Maps bubble lifecycle events to the callbacks: onShow fires onCloseClicked and onResume
     * fires onTargetClicked. Attach, detach, hide and pause do nothing.
     */
    private class TargetClickListener(
        private val onTargetClicked: () -> Unit,
        private val onCloseClicked: () -> Unit,
    ) : ViewStateListener {

        override fun onAttach(bubbleShowCase: BubbleShowCase) {

        }

        override fun onDetach(bubbleShowCase: BubbleShowCase) {

        }

        override fun onShow(bubbleShowCase: BubbleShowCase) {
            onCloseClicked()
        }

        override fun onHide(bubbleShowCase: BubbleShowCase) {
        }

        override fun onResume(bubbleShowCase: BubbleShowCase) {
            onTargetClicked()
        }

        override fun onPause(bubbleShowCase: BubbleShowCase) {
        }
    }

    /**
     * Listener for bubbles that need no callbacks; every event is ignored.
     */
    private class NoOpShowCaseListener : ViewStateListener {

        override fun onAttach(bubbleShowCase: BubbleShowCase) {

        }

        override fun onDetach(bubbleShowCase: BubbleShowCase) {

        }

        override fun onShow(bubbleShowCase: BubbleShowCase) {

        }

        override fun onHide(bubbleShowCase: BubbleShowCase) {
        }

        override fun onResume(bubbleShowCase: BubbleShowCase) {
        }

        override fun onPause(bubbleShowCase: BubbleShowCase) {
        }
    }

    /**
     * messageRes is rendered as HTML in the bubble, while chainOfOrdersTitleRes becomes the title
     * of the previewed menu item.
     */
    fun showSettingsTutorial(
        view: View,
        onCloseClicked: () -> Unit,
        onTargetClicked: () -> Unit,
        @StringRes messageRes: Int,
        @StringRes chainOfOrdersTitleRes: Int,
    ): BubbleShowCase {
        // SRC_IN keeps the drawable's shape and replaces its colors with gold. If the drawable
        // cannot be loaded, null reaches setIcon.
        val iconActive = AppCompatResources.getDrawable(activity, R.drawable.ic_view_active)?.apply {
            colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(activity, R.color.gold),
                PorterDuff.Mode.SRC_IN,
            )
        }
        return BubbleShowCaseBuilder(activity)
            .setTitle(activity.getStringSafe(R.string.tutorialTitle))
            .setMessage(activity.getStringSafe(messageRes).fromHtml())
            .setMessagePadding(16)
            .setIcon(iconActive)
            .setListener(TargetClickListener(onTargetClicked, onCloseClicked))
            .setCancelable(false)
            .setTarget(view)
            .setCustomView {
                // A fresh binding is inflated each time this lambda runs, so bubbles never share
                // one view tree.
                val binding = LottieProgressBinding.inflate(LayoutInflater.from(activity))
                // Uses purple for the icon, the title and the last color. No progress config is
                // passed, unlike the chain-of-orders tutorial.
                MenuView(binding).bindMainConfig(
                    context = binding.root.context,
                    mainConfig = MenuView.MainConfig(
                        OrderMethod.CHAIN_OF_ORDERS,
                        ContextCompat.getDrawable(activity, R.drawable.ic_remaining_active),
                        ContextCompat.getColor(activity, R.color.purple),
                        MenuView.TitleConfig(
                            ContextCompat.getColor(activity, R.color.purple),
                            chainOfOrdersTitleRes,
                        ),
                        ContextCompat.getColor(activity, R.color.purple)
                    ),
                )

                // Locale.US fixes the decimal separator as a dot for the 3.0 argument, whatever
                // the device locale.
                binding.titleView.text = activity.getStringSafe(R.string.orderInfoNumber)
                    .format(Locale.US, 3.0)

                // Hides the animation and shows the static icon in its place.
                binding.animationView.setInvisible()
                binding.iconView.setVisible()
                binding.root
            }
    }

    /**
     * With a null icon and NoOpShowCaseListener, the caller receives no event callbacks from this
     * bubble.
     */
    fun showChainOfOrdersTutorial(targetView: View): BubbleShowCase {
        return BubbleShowCaseBuilder(activity)
            .setTitle(activity.getStringSafe(R.string.tutorialTitle))
            .setMessage(activity.getStringSafe(R.string.linkedRideSecondToastMessage).fromHtml())
            .setMessagePadding(16)
            .setIcon(null)
            .setListener(NoOpShowCaseListener())
            .setCancelable(false)
            .setTarget(targetView)
            .setCustomView {
                val binding = LottieProgressBinding.inflate(LayoutInflater.from(activity))
                // Blue variant with a fixed title resource and a progress config whose two colors
                // are passed on to MenuView.
                MenuView(binding).bindMainConfig(
                    context = binding.root.context,
                    mainConfig = MenuView.MainConfig(
                        OrderMethod.CHAIN_OF_ORDERS,
                        ContextCompat.getDrawable(activity, R.drawable.ic_remaining_accent),
                        ContextCompat.getColor(activity, R.color.mainBlue),
                        MenuView.TitleConfig(
                            ContextCompat.getColor(activity, R.color.mainBlue), R.string.linkedRideTitle
                        ),
                        ContextCompat.getColor(activity, R.color.textPrice),
                        progressConfig = MenuView.ProgressConfig(
                            ContextCompat.getColor(activity, R.color.textSecond),
                            ContextCompat.getColor(activity, R.color.mainBlue),
                        )
                    ),
                )

                // Same US-locale formatting as in the settings tutorial.
                binding.titleView.text = activity.getStringSafe(R.string.orderInfoNumber)
                    .format(Locale.US, 3.0)

                binding.animationView.setInvisible()
                binding.iconView.setVisible()
                binding.root
            }
    }

    companion object
}
