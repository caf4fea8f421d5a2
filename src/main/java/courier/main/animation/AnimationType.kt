/*
 * Lists the animation kinds that `getAnimation` can choose between.
 */
package courier.main.animation

enum class AnimationType {
    HEARTBEAT, NONE
}
