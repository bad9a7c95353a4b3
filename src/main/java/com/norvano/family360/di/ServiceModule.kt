package com.norvano.family360.di

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.norvano.family360.R
import com.norvano.family360.other.Constants
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ServiceScoped

@Module
@InstallIn(ServiceComponent::class)
object ServiceModule {

    @ServiceScoped
    @Provides
    fun provideFusedLocationProviderClient(@ApplicationContext app: Context): FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(app)

    /** Opens MainActivity on the run being tracked (extra Constants.moveToDestination = "TrackingRunFragment"). */
    @ServiceScoped
    @Provides
    fun provideMainActivityPendingIntent(@ApplicationContext app: Context): PendingIntent =
        PendingIntent.getActivity(
            app,
            0,
            Intent().setClassName(app, "com.norvano.family360.ui.activities.MainActivity")
                .putExtra(Constants.moveToDestination, "TrackingRunFragment"),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    /** The tracking notification without its text; TrackingService sets the time as it runs. */
    @ServiceScoped
    @Provides
    fun provideBaseNotificationBuilder(
        @ApplicationContext app: Context,
        pendingIntent: PendingIntent
    ): NotificationCompat.Builder =
        NotificationCompat.Builder(app, app.getString(R.string.RealtimeTrackingNotificationChannelId))
            .setAutoCancel(false)
            .setOngoing(true)
            .setSmallIcon(R.drawable.notif)
            .setContentTitle(app.getString(R.string.app_name))
            .setContentIntent(pendingIntent)
}
