// Stand-in for the tutorial-bubble library under this package name: the same bubble as app.animation's.
package animation

typealias BubbleShowCase = app.animation.BubbleShowCase
typealias BubbleShowCaseBuilder = app.animation.BubbleShowCaseBuilder
