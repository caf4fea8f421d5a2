/*
 * Subclassing keeps SectorQueueLeaver in the o_2 superclass signature despite erasure.
 */
package app.di

import gh.o_2
import queue.SectorQueueLeaver

class CarBindingKeyOne : o_2<SectorQueueLeaver>()
