/*
 * Starts the application process and the services that everything else reads through static
 * accessors. attachBaseContext installs MultiDex, and onCreate then brings up Firebase, App Check,
 * offline database persistence and Places, and records the instance and context. setupBaseCode
 * registers an auth listener that, on each sign-in state change with a signed-in user, refreshes
 * the caches for that user and the selected circle, subscribes the device to messaging topics and
 * queues the background work that is not queued yet.
 * getAppContext and getInstance return null until onCreate has run.
 */
package com.norvano.family360;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;
import androidx.work.Configuration;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.libraries.places.api.Places;
import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.safetynet.SafetyNetAppCheckProviderFactory;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.norvano.family360.other.Refresher;
import com.norvano.family360.other.UserValidation;
import com.norvano.family360.other.Utils;
import com.norvano.family360.services.MasterWork;

import dagger.hilt.android.HiltAndroidApp;

@HiltAndroidApp(Application.class)
public class ApplicationClass extends Hilt_ApplicationClass implements Configuration.Provider {

    /**
     * Set once in onCreate from getApplicationContext, so it lives as long as the process and
     * holds no activity.
     */
    private static Context context;
    private static final String TAG = ApplicationClass.class.getSimpleName();
    private static ApplicationClass Instance;

    public static volatile Handler applicationHandler = null;

    public static void setupBaseCode() {

        // Firebase invokes this on every auth state change, including once on registration, so the
        // refreshes and subscriptions below repeat for each change with a signed-in user.
        FirebaseAuth.AuthStateListener AUTH_STATE_LISTENER = firebaseAuth -> {
            if (firebaseAuth.getCurrentUser() != null) {

                String uid = firebaseAuth.getUid();

                Refresher.refreshOverSpeedCache(firebaseAuth.getUid(), false);

                Refresher.refreshIsAMemberOfCirclesList(uid, false);

                String circleId = Utils.currentSelectedCircle();

                // Place and member caches are keyed by circle, so they are refreshed only when a
                // circle is selected; with none, only the user-keyed caches are refreshed.
                if (circleId != null) {

                    Refresher.refreshPlacesCache(circleId, false);

                    if (Utils.currentSelectedCircle() != null)
                        Refresher.refreshMembersInCircleCache(circleId, false);

                }

                if (firebaseAuth.getCurrentUser() != null) {

                    try {

                        FirebaseMessaging.getInstance().subscribeToTopic(uid);

                        if (Utils.currentSelectedCircle() != null)
                            FirebaseMessaging.getInstance().subscribeToTopic(Utils.currentSelectedCircle());

                        FirebaseMessaging.getInstance().subscribeToTopic("all");

                        FirebaseMessaging.getInstance().subscribeToTopic("Android");

                        // A premium user is moved from the free topic to the premium topic, and
                        // any other user is subscribed to free.
                        if (Utils.premiumUser()) {
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("free");
                            FirebaseMessaging.getInstance().subscribeToTopic("premium");
                        }

                        if (!Utils.premiumUser()) {
                            FirebaseMessaging.getInstance().subscribeToTopic("free");
                        }

                        // The numeric version code becomes a topic name as digits, so a code of
                        // 105 subscribes to topic "105".
                        String current_version_code = String.valueOf(Utils.currentVersionCode());
                        FirebaseMessaging.getInstance().subscribeToTopic(current_version_code);

                    } catch (IllegalArgumentException ignored) {
                    }

                }

                // The background work: location checks, their watchdog and activity recognition.
                UserValidation.scheduleWork(Utils.getUpdateDuration() * 60, context);
                WorkManager.getInstance(context).enqueueUniqueWork("MASTER", ExistingWorkPolicy.KEEP,
                        OneTimeWorkRequest.from(MasterWork.class));
                WorkManager.getInstance(context).enqueueUniqueWork(ActivityRecognitionUtils.jobNameActivityRecognition,
                        ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(WorkActivityRecognitionDetection.class));

            }
        };

        FirebaseAuth.getInstance().addAuthStateListener(AUTH_STATE_LISTENER);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext so that classes in secondary dex files can be loaded
        // before onCreate uses them.
        MultiDex.install(this);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        Instance = this;
        // FirebaseApp is initialized first because the App Check, Database and Messaging instances
        // below all depend on the default app.
        FirebaseApp.initializeApp(this);
        FirebaseAppCheck.getInstance()
                .installAppCheckProviderFactory(
                        SafetyNetAppCheckProviderFactory.getInstance()
                );
        // Persistence must be set before any other use of this database instance; called later, it
        // throws instead of enabling the offline cache.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        ApplicationClass.context = getApplicationContext();

        Places.initialize(getApplicationContext(), Utils.getApiKey());
    }

    /**
     * WorkManager starts on first use; its JobScheduler ids stay clear of the JobIntentService ids
     * (HistoryJob 1, AddressJob 12), which would otherwise replace its jobs.
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setJobSchedulerJobIdRange(1000, 20000).build();
    }

    public static Context getAppContext() {
        return ApplicationClass.context;
    }

    public static ApplicationClass getInstance() {
        return Instance;
    }

}
