/*
 * Serves as a one-argument completion callback whose behaviour is chosen by kind. Kind 0 reads a
 * finished Job from second and passes its outcome through first.b.t: a cancellation, another
 * throwable or the unboxed result. Every other kind notifies a ChannelSink and closes the channel
 * reached through second.v. It stores the cause, moves the status bits and runs the close handler
 * once, then drains the remaining elements into the shared undelivered-element handler.
 */
package app.future.bridge

import androidx.concurrent.futures.i_2
import channels.ChannelClosed
import channels.ChannelFailure
import channels.ChannelImpl
import channels.ChannelResult
import channels.ChannelSegment
import channels.ChannelSymbols
import com.google.android.gms.internal.ads.cq
import java.util.concurrent.CancellationException
import jobs.CompletedExceptionally
import jobs.Incomplete
import jobs.Job
import jobs.JobResult
import jobs.Waiter
import sink.ChannelSink
import tools.ChannelTools

class FutureCompletionHandler(
    val kind: Int,
    val first: Any,
    val second: Any,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            // Completes the future with the outcome of the finished job.
            0 -> {
                val state = first as i_2
                // A non-null cause means the job did not finish normally: a CancellationException
                // goes to cancel(true) on b.t and any other throwable goes to k. Either way d is
                // set first, and a, b and c are cleared only when that call returns true.
                if (cause != null) {
                    if (cause is CancellationException) {
                        state.d = true
                        val future = state.b
                        if (future != null && future.t.cancel(true)) {
                            state.a = null
                            state.b = null
                            state.c = null
                        }
                    } else {
                        state.d = true
                        val future = state.b
                        if (future != null && future.t.k(cause)) {
                            state.a = null
                            state.b = null
                            state.c = null
                        }
                    }
                } else {
                    // With no cause the job's state is read back: Incomplete throws,
                    // CompletedExceptionally rethrows its cause out of invoke before d is touched,
                    // and anything else is unboxed and passed to j.
                    val value = when (val state = (second as Job).currentState()) {
                        is Incomplete -> throw IllegalStateException("This job has not completed yet")
                        is CompletedExceptionally -> throw state.cause
                        else -> JobResult.unbox(state)
                    }
                    state.d = true
                    val future = state.b
                    if (future != null && future.t.j(value)) {
                        state.a = null
                        state.b = null
                        state.c = null
                    }
                }
            }

            // Closes the channel, runs its close handler and hands the remaining elements to the undelivered handler.
            else -> {
                (first as ChannelSink).onClose(cause)
                val holder = second as cq
                val channel = holder.v as ChannelImpl
                val noCloseCause = ChannelSymbols.NO_CLOSE_CAUSE
                var closed = false
                // Retries the compareAndSet from NO_CLOSE_CAUSE to cause until it succeeds or
                // another caller has stored a cause first; only the caller that stored it gets
                // closed set to true and runs the close handler below.
                while (true) {
                    val closeCause = ChannelImpl.CLOSE_CAUSE
                    if (closeCause.compareAndSet(channel, noCloseCause, cause)) {
                        closed = true
                        break
                    }
                    if (closeCause.get(channel) !== noCloseCause) {
                        break
                    }
                }
                // The upper four bits hold the close status, the rest the senders counter.
                val senders = ChannelImpl.SENDERS_AND_STATUS
                // Status 0 becomes 2 and status 1 becomes 3, with the low 60 bits kept:
                // 0x1000000000000005 (status 1, five senders) becomes 0x3000000000000005. Any
                // other status leaves the word as it is.
                do {
                    val current = senders.get(channel)
                    val newStatus = when ((current shr 60).toInt()) {
                        0 -> 2
                        1 -> 3
                        else -> break
                    }
                } while (!senders.compareAndSet(channel, current, (newStatus.toLong() shl 60) + (current and 0xfffffffffffffffL)))
                channel.completeClose()
                if (closed) {
                    // A handler slot that is empty becomes CLOSE_HANDLER_CLOSED and one that is
                    // set becomes CLOSE_HANDLER_INVOKED. A failed swap retries while the slot
                    // still holds the value read; otherwise the outer loop rereads it, so a
                    // handler stored meanwhile still runs.
                    invokeHandler@ while (true) {
                        val handlerUpdater = ChannelImpl.CLOSE_HANDLER
                        val handler = handlerUpdater.get(channel)
                        val marker = if (handler == null) ChannelSymbols.CLOSE_HANDLER_CLOSED else ChannelSymbols.CLOSE_HANDLER_INVOKED
                        do {
                            if (handlerUpdater.compareAndSet(channel, handler, marker)) {
                                if (handler == null) {
                                    break@invokeHandler
                                }
                                (handler as (Throwable?) -> Unit).invoke(ChannelImpl.CLOSE_CAUSE.get(channel) as Throwable?)
                                break@invokeHandler
                            }
                        } while (handlerUpdater.get(channel) === handler)
                    }
                }
                // Each pass tries to take one element and hands it, with cause, to onUndelivered;
                // the loop repeats while a pass yields a non-null element that is not a
                // ChannelFailure.
                var handled: Boolean
                do {
                    val receiver = holder.v as ChannelImpl
                    val receivers = ChannelImpl.RECEIVERS
                    val receiveIndex = receivers.get(receiver)
                    val status = ChannelImpl.SENDERS_AND_STATUS.get(receiver)
                    val isClosed = receiver.isClosed(true, status)
                    handled = false
                    var element: Any?
                    if (isClosed) {
                        element = ChannelClosed(ChannelImpl.CLOSE_CAUSE.get(receiver) as Throwable?)
                    } else {
                        element = ChannelResult.failure
                        // A receive is tried only while the receive index is below the sender
                        // count in the low 60 bits; otherwise element stays ChannelResult.failure.
                        if (receiveIndex < (status and 0xfffffffffffffffL)) {
                            val noWaiter: Any = ChannelSymbols.NO_WAITER
                            var segment = ChannelImpl.RECEIVE_SEGMENT.get(receiver) as ChannelSegment
                            while (true) {
                                if (receiver.isClosed(true, ChannelImpl.SENDERS_AND_STATUS.get(receiver))) {
                                    element = ChannelClosed(ChannelImpl.CLOSE_CAUSE.get(receiver) as Throwable?)
                                    break
                                }
                                // Each try claims a fresh index and splits it into a segment id
                                // and a cell: if SEGMENT_SIZE were 32, index 70 would be cell 6 of
                                // segment 2. A null from findSegment moves on to the next index.
                                val index = receivers.getAndIncrement(receiver)
                                val segmentSize = ChannelSymbols.SEGMENT_SIZE.toLong()
                                val segmentId = index / segmentSize
                                val cell = (index % segmentSize).toInt()
                                val target = if (segment.id != segmentId) {
                                    receiver.findSegment(segmentId, segment) ?: continue
                                } else {
                                    segment
                                }
                                val result = receiver.tryReceive(target, cell, index, noWaiter)
                                // On SUSPEND the attempt stops: it waits via awaitBufferExpansion
                                // for this index, calls onCellCleaned and leaves element as the
                                // failure value.
                                if (result === ChannelSymbols.SUSPEND) {
                                    (noWaiter as? Waiter)?.onCancellation(target, cell)
                                    receiver.awaitBufferExpansion(index)
                                    target.onCellCleaned()
                                    break
                                }
                                if (result !== ChannelSymbols.FAILED) {
                                    if (result === ChannelSymbols.SUSPEND_NO_WAITER) {
                                        throw IllegalStateException("unexpected")
                                    }
                                    target.cleanPrev()
                                    element = result
                                    break
                                }
                                // On FAILED the cell is skipped and the next index is tried from
                                // this segment; cleanPrev is called first only when index is below
                                // bufferEnd().
                                if (index < receiver.bufferEnd()) {
                                    target.cleanPrev()
                                }
                                segment = target
                            }
                        }
                    }
                    // Failure markers become null so they are neither delivered nor counted as
                    // handled.
                    if (element is ChannelFailure) {
                        element = null
                    }
                    if (element != null) {
                        ChannelTools.handler.onUndelivered(element, cause)
                        handled = true
                    }
                } while (handled)
            }
        }
    }
}
