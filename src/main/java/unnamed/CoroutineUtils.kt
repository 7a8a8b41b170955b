/*
 * Starts a suspend lambda, with or without a receiver, as a coroutine whose first step is
 * dispatched through its context's interceptor and honours cancellation. Any exception thrown
 * while creating or starting it is handed to the completion continuation instead of the caller;
 * the visibility suppression allows the internal resumeCancellable call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.resumeCancellable

/**
 * Runs [block] and hands any exception it throws to [completion] as a failure.
 */
private inline fun invokeAndResumeOnError(completion: Continuation<*>, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
    }
}

@InternalCoroutinesApi
fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>) {
    invokeAndResumeOnError(completion) {
        createCoroutineUnintercepted(completion).intercepted().resumeCancellable(Unit)
    }
}

@OptIn(InternalCoroutinesApi::class)
fun <R, T> (suspend R.() -> T).startCoroutineCancellable(receiver: R, completion: Continuation<T>) {
    invokeAndResumeOnError(completion) {
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellable(Unit)
    }
}
