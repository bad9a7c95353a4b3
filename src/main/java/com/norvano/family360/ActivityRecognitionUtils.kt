/*
 * Registers the app with Google Play services activity recognition in two ways, and both deliver
 * to the same broadcast PendingIntent from ActivityRecognitionReceiver. One call asks for periodic
 * activity updates, the other for enter and exit transitions of vehicle, walking and still. A
 * failure of either request shows a short toast with the exception message, and the success
 * listeners do nothing. The companion constant names the unique WorkManager job under which the
 * worker repeats these registrations.
 */
package com.norvano.family360

import android.content.Context
import android.widget.Toast
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.DetectedActivity
import java.util.concurrent.TimeUnit

class ActivityRecognitionUtils {

    /**
     * The detection interval is 2 seconds, converted to the milliseconds the client expects.
     * Results arrive as ActivityRecognitionResult broadcasts, which
     * ActivityRecognitionReceiver.onReceive handles.
     */
    fun registerActivityRecognition(
        context: Context
    ) {
        val task = ActivityRecognition.getClient(context)
            .requestActivityUpdates(
                TimeUnit.SECONDS.toMillis(2),
                ActivityRecognitionReceiver.getPendingIntent(
                    context
                )
            )
        task.addOnSuccessListener { }
        // The toast is built from the caller's context and only reports the error; no retry is
        // attempted here.
        task.addOnFailureListener { e: Exception ->
            Toast.makeText(
                context,
                "Error occurred in transition setup " + e.message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun registerActivityTransitions(
        context: Context
    ) {
        // Six transitions are requested: an enter and an exit for each of IN_VEHICLE, WALKING and
        // STILL.
        val transitions = mutableListOf<ActivityTransition>()
        transitions +=
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.IN_VEHICLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build()
        transitions +=
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.IN_VEHICLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build()
        transitions +=
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.WALKING)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build()
        transitions +=
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.WALKING)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build()
        transitions +=
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.STILL)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build()
        transitions +=
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.STILL)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build()
        val request = ActivityTransitionRequest(transitions)
        // Transition updates use the same PendingIntent as the periodic updates, so both kinds of
        // broadcast reach the same receiver.
        val task = ActivityRecognition.getClient(context)
            .requestActivityTransitionUpdates(
                request, ActivityRecognitionReceiver.getPendingIntent(
                    context
                )
            )
        task.addOnSuccessListener { }
        task.addOnFailureListener { e: Exception ->
            Toast.makeText(
                context,
                "Error occured in transition setup " + e.message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    companion object {
        /**
         * The worker passes this name with ExistingWorkPolicy.REPLACE, so a new run replaces any
         * pending one.
         */
        const val jobNameActivityRecognition="jobNameActivityRecognition"
    }
}
