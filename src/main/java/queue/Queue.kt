package queue

typealias QueueEvent = driver.queue.DriverQueueInfo

typealias QueueInfo = driver.queue.DriverQueueState
