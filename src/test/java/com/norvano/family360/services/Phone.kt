package com.norvano.family360.services

import android.Manifest
import android.app.Application
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.app.job.JobWorkItem
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.BatteryManager
import android.os.Looper
import android.os.SystemClock
import androidx.core.app.JobIntentService
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.Processor
import androidx.work.impl.Scheduler
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.generationalId
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import com.norvano.family360.ui.activities.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowJobScheduler
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executor

/** The phone around the background jobs: WorkManager, sign-in, location fixes, the clock. */
object Phone {
    val app: Context get() = RuntimeEnvironment.getApplication()

    private val delayed = mutableMapOf<String, WorkSpec>()
    private lateinit var workManager: WorkManagerImpl

    /**
     * WorkManager on synchronous executors (workers still start on the main looper). Work starts
     * when it is queued, except work with a delay, which waits for runDelayed.
     */
    fun startWorkManager() {
        if (::workManager.isInitialized) workManager.workDatabase.close()   // the previous test's
        val now = Executor { it.run() }
        val configuration = Configuration.Builder().setExecutor(now).setTaskExecutor(now).build()
        val executor = WorkManagerTaskExecutor(now)
        val database = WorkDatabase.create(app, executor.serialTaskExecutor, true)
        val scheduler = object : Scheduler {
            override fun schedule(vararg specs: WorkSpec) = specs.forEach {
                if (it.initialDelay > 0) delayed[it.id] = it else workManager.startWork(StartStopToken(it.generationalId()))
            }
            override fun cancel(id: String) { delayed.remove(id) }
            override fun hasLimitedSchedulingSlots() = false
        }
        val processor = Processor(app, configuration, executor, database, listOf(scheduler))
        workManager = WorkManagerImpl(app, configuration, executor, database, listOf(scheduler), processor)
        WorkManagerImpl.setDelegate(workManager)
        delayed.clear()
    }

    /**
     * Signs in through the Google sign-in token and opens the main screen, the app's start: it
     * refreshes the caches and queues the background work. seed fills the database for that uid
     * first. Returns the uid.
     */
    fun signIn(seed: (String) -> Unit = {}): String {
        FirebaseAuth.getInstance().signInWithCredential(
            GoogleAuthProvider.getCredential("""{"sub":"s1","email":"ann@example.com","name":"Ann Lee","picture":null}""", null)
        )
        idle()
        seed(FirebaseAuth.getInstance().uid!!)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return FirebaseAuth.getInstance().uid!!
    }

    /**
     * The sign-in flow: the member signs in with location permission (the app's start then queues
     * its work) and GpsService, which the flow starts, takes the phone's location.
     */
    fun signInWithLocation(latitude: Double): String {
        startWorkManager()
        shadowOf(app as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        @Suppress("DEPRECATION")   // the battery's state, as a phone always has it
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100))
        val uid = signIn()
        val gps = Robolectric.buildService(GpsService::class.java).create().startCommand(0, 1)
        idle()
        fix(latitude)
        gps.destroy()
        return uid
    }

    val day: String get() = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    /** Today's history points (short keys, see Utils.shortenJson). */
    fun stops(uid: String) = db("userLocationHistory/$uid/dateHistory/$day").children.map { it.value as Map<*, *> }

    /** Waits for work on other threads (a geocoder lookup, an IntentService). */
    fun await(done: () -> Boolean) {
        repeat(250) { idle(); if (done()) return; Thread.sleep(20) }
        throw AssertionError("not done in time")
    }

    fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    fun work(name: String): WorkInfo? = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().lastOrNull()

    /** The delay of the queued work has passed. */
    fun runDelayed(name: String) {
        workManager.startWork(StartStopToken(delayed.remove(work(name)!!.id.toString())!!.generationalId()))
        idle()
    }

    fun fix(latitude: Double, longitude: Double = 20.0, accuracy: Float = 10f) {
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; this.accuracy = accuracy
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
        idle()
    }

    fun db(path: String): DataSnapshot = FirebaseDatabase.getInstance().reference.child(path).get().result
}

/** Android's job scheduler runs a JobIntentService's enqueued work at once. */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class ShadowJobRunner : ShadowJobScheduler.ShadowJobSchedulerImpl() {
    @Implementation
    override fun enqueue(job: JobInfo, work: JobWorkItem): Int {
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(job.service.className) as Class<JobIntentService>).create().get()
        JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }.invoke(service, work.intent)
        return JobScheduler.RESULT_SUCCESS
    }
}

/** Every point lies on a street named after its latitude, e.g. "10.0027 Street". */
@Implements(Geocoder::class)
class ShadowStreetGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.US).apply { setAddressLine(0, String.format(Locale.US, "%.4f Street", latitude)) })
}
