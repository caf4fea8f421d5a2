package app.animation

/**
 * Each callback receives the affected BubbleShowCase, so one listener can serve several.
 * Some callers name the same events after what was clicked; every callback defaults to nothing.
 */
interface ViewStateListener {
    fun onAttach(bubbleShowCase: BubbleShowCase) {}
    fun onDetach(bubbleShowCase: BubbleShowCase) {}
    fun onShow(bubbleShowCase: BubbleShowCase) {}
    fun onHide(bubbleShowCase: BubbleShowCase) {}
    fun onResume(bubbleShowCase: BubbleShowCase) {}
    fun onPause(bubbleShowCase: BubbleShowCase) {}
    fun onShown(showcase: BubbleShowCase) {}
    fun onTargetClick(showcase: BubbleShowCase) {}
    fun onPrimaryButtonClick(showcase: BubbleShowCase) {}
    fun onSecondaryButtonClick(showcase: BubbleShowCase) {}
    fun onCloseActionImageClick(showcase: BubbleShowCase) {}
    fun onBackgroundDimClick(showcase: BubbleShowCase) {}
    fun onBackgroundClick(bubbleShowCase: BubbleShowCase) {}
    fun onBubbleClick(bubbleShowCase: BubbleShowCase) {}
}
