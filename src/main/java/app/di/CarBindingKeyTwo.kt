/*
 * Subclassing keeps SectorQueueEnqueuer in the o_2 superclass signature despite erasure.
 */
package app.di

import gh.o_2
import queue.SectorQueueEnqueuer

class CarBindingKeyTwo : o_2<SectorQueueEnqueuer>()
