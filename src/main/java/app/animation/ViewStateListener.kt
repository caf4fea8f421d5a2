package app.animation

/**
 * Each callback receives the affected BubbleShowCase, so one listener can serve several.
 */
interface ViewStateListener {
    fun onAttach(bubbleShowCase: BubbleShowCase)
    fun onDetach(bubbleShowCase: BubbleShowCase)
    fun onShow(bubbleShowCase: BubbleShowCase)
    fun onHide(bubbleShowCase: BubbleShowCase)
    fun onResume(bubbleShowCase: BubbleShowCase)
    fun onPause(bubbleShowCase: BubbleShowCase)
}
