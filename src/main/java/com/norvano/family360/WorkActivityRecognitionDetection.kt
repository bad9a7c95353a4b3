/*
 * A WorkManager worker that keeps activity recognition running in nine-minute cycles. startWork
 * registers with the recognition client and registers an ActivityRecognitionReceiver for the
 * transition action. It then posts a delayed main-thread task. After nine minutes that task
 * unregisters the receiver, enqueues a fresh run 60 seconds later under the shared unique job
 * name, and completes the future. onStopped cancels the pending task and unregisters the receiver,
 * logging instead of failing if it was not registered.
 */
package com.norvano.family360

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import com.norvano.family360.other.Utils
import java.util.concurrent.TimeUnit

class WorkActivityRecognitionDetection(
    val context: Context,
    workerParams: WorkerParameters
) : ListenableWorker(context, workerParams) {
    /**
     * This is returned to WorkManager and completes only when the delayed task sets it, so the
     * work stays running for the whole cycle.
     */
    private lateinit var mFuture: SettableFuture<Result>
    private val workDuration = TimeUnit.MINUTES.toMillis(9)
    private val TAG = WorkActivityRecognitionDetection::class.java.simpleName
    /**
     * The same instance must be passed to registerReceiver and unregisterReceiver for the
     * unregister to match.
     */
    val mReceiver : ActivityRecognitionReceiver = ActivityRecognitionReceiver()
    /**
     * The main looper runs the delayed callback on the main thread, whatever thread startWork runs
     * on.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    private fun completeWork() {
        // The preference flag is written only on the first run; the registrations below run every
        // cycle.
        if(!Utils.getBoolFromPrefs("registeredActivityAlready")) {
            Utils.putValue("registeredActivityAlready", true)

        }
        val register = ActivityRecognitionUtils()
        register.registerActivityTransitions(context)
        register.registerActivityRecognition(context)
        val filter = IntentFilter("TRANSITIONS_RECEIVER_ACTION")
        // From API 33 the not-exported flag limits the receiver to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(mReceiver, filter)
        }
    }

    private fun reschedule() {
        cleanUp()
        Log.e(TAG, "Work to detect activity detection ends and gets rescheduled!")

        // The 60-second initial delay leaves a gap between the end of one cycle and the start of
        // the next.
        val work: WorkRequest = OneTimeWorkRequest.Builder(WorkActivityRecognitionDetection::class.java)
            .setInitialDelay(60,TimeUnit.SECONDS)
            .build()
        WorkManager.getInstance(context).beginUniqueWork(
            ActivityRecognitionUtils.jobNameActivityRecognition,
            ExistingWorkPolicy.REPLACE,
            work as OneTimeWorkRequest
        ).enqueue()
    }

    override fun startWork(): ListenableFuture<Result> {
        Log.e(TAG, "Work to detect activity detection started!")
        mFuture = SettableFuture.create()

        completeWork()
        mHandler.postDelayed({
            // If reschedule throws, it is tried again in the catch. The future is set only when
            // the first attempt succeeds.
            try {
                reschedule()
                mFuture.set(Result.success())
            }catch(e: Exception){
                reschedule()
            }
        }, workDuration)
        return mFuture
    }

    private fun cleanUp() {
        context.unregisterReceiver(mReceiver)
    }

    override fun onStopped() {
        super.onStopped()
        // A null token removes every pending callback, so the delayed reschedule does not run
        // after the work is stopped.
        mHandler.removeCallbacksAndMessages(null)
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, and that case is caught here.
            cleanUp()
        } catch (e: Exception) {
            Log.e(TAG, "Receiver was not registered when work stopped")
        }
    }
}
