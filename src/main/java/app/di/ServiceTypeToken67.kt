/*
 * Keeps SectorQueueEnqueuer, built by ServiceProvider05, as the superclass type argument.
 */
package app.di

import types.TypeReference
import queue.SectorQueueEnqueuer

class ServiceTypeToken67 : TypeReference<SectorQueueEnqueuer>()
