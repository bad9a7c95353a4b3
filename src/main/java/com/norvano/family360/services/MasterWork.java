/*
 * WorkManager worker that keeps itself on a roughly thirty-minute cycle. startWork returns an
 * unfinished SettableFuture right away and then waits ten seconds on a Handler. It then checks the
 * member's last update time in Firebase (queuing BackgroundWork under the unique name NOTIFICATION
 * when it is older than the update interval), queues a fresh MasterWork and completes the future
 * with success. Each run therefore schedules its own successor instead of relying on periodic work.
 */
package com.norvano.family360.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.norvano.family360.other.Utils;

import java.util.concurrent.TimeUnit;

public class MasterWork extends ListenableWorker {


    /**
     * Replaced on every startWork and handed to WorkManager; the run counts as finished only when
     * the delayed task sets it.
     */
    private SettableFuture<Result> mFuture;
    private Context context = getApplicationContext();
    private static final String TAG = "MasterWork";


    public MasterWork(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }


    @SuppressLint("RestrictedApi")
    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        // A ListenableWorker must return a future. Creating it now and completing it later lets
        // startWork return without blocking during the delay.
        mFuture = SettableFuture.create();
        Log.e(TAG, "Master's work started");


        // startWork is called on the main thread, so the no-argument Handler posts to the main
        // Looper, and the task runs after 10000 ms, or ten seconds.
        new Handler().postDelayed(
                () -> {
                    try {
                        completeJob();
                        reschedule();
                        mFuture.set(Result.success());
                    } catch (Exception e) {
                        // The catch repeats both steps, so a failed first reschedule gets a second
                        // attempt and the run is still reported as success instead of failure.
                        reschedule();
                        mFuture.set(Result.success());
                    }
                },
                10000);

        return mFuture;
    }

    @Override
    public void onStopped() {
        super.onStopped();
    }


    /**
     * Queues the successor run. It is a one-time MasterWork request that needs a connected network
     * and starts after a 30-minute delay.
     */
    private void reschedule() {


        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED).build();

        OneTimeWorkRequest request =
                new OneTimeWorkRequest.Builder(MasterWork.class)
                        .setConstraints(constraints)
                        .setInitialDelay(30, TimeUnit.MINUTES)
                        .build();

        // REPLACE under the unique name MASTER swaps out whatever work is already queued under
        // that name, so successors do not pile up. For example, a run started at minute 0 finishes
        // its delay at 10 s, and its successor becomes eligible about 30 minutes after that once a
        // network is connected.
        WorkManager.getInstance().beginUniqueWork("MASTER", ExistingWorkPolicy.REPLACE, request)
                .enqueue();
    }


    private void completeJob() {

        if (Utils.currentSelectedCircle() != null) {

            FirebaseDatabase.getInstance().getReference().child("populateMemberListNavigation")
                    .child(Utils.currentSelectedCircle())
                    .child(Utils.getUid())
                    .child("updateTimeStamp")
                    .child("updateTimeStamp").addListenerForSingleValueEvent(new ValueEventListener() {

                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {

                    //We fetch last known updated timestamp
                    if (snapshot.getValue(Long.class) != null) {

                        long lastKnownUpdatedStamp = snapshot.getValue(Long.class);

                        long timeDifference = System.currentTimeMillis() - lastKnownUpdatedStamp;

                        Log.e(TAG, "The difference is " + timeDifference / 1000 / 60);


                        //If the last update is older than the update interval, schedule the notification job.
                        if (timeDifference > Utils.getUpdateDuration() * 60 * 1000) {
                            Log.e(TAG, "The difference is substantial go ahead! ");
                            scheduleNotificationJob();
                        }

                    }


                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });


        }


    }


    @SuppressLint("RestrictedApi")
    private void scheduleNotificationJob() {
        Log.e(TAG, "Scheduling notification job!");
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED).build();


        OneTimeWorkRequest request =
                new OneTimeWorkRequest.Builder(BackgroundWork.class)
                        .setInitialDelay(10, TimeUnit.SECONDS)
                        .setConstraints(constraints)
                        .build();


        WorkManager.getInstance(context).beginUniqueWork("NOTIFICATION", ExistingWorkPolicy.REPLACE, request)
                .enqueue();
    }


}
