/*
 * Dagger members injector that fills two fields on an existing TrackingService: its fused location
 * client and its base notification builder. create wraps the two providers. injectMembers pulls
 * one value from each provider and passes them to the static setters. Those setters assign the
 * fields directly, so the fields must be reachable from this package.
 */
package com.norvano.family360.services;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackingService_MembersInjector implements MembersInjector<TrackingService> {
  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  private final Provider<NotificationCompat.Builder> baseNotificationBuilderProvider;

  public TrackingService_MembersInjector(
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      Provider<NotificationCompat.Builder> baseNotificationBuilderProvider) {
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
    this.baseNotificationBuilderProvider = baseNotificationBuilderProvider;
  }

  public static MembersInjector<TrackingService> create(
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      Provider<NotificationCompat.Builder> baseNotificationBuilderProvider) {
    return new TrackingService_MembersInjector(fusedLocationProviderClientProvider, baseNotificationBuilderProvider);
  }

  @Override
  public void injectMembers(TrackingService instance) {
    // Each call asks both providers again, so injecting the same instance twice overwrites both
    // fields with whatever the providers return then.
    injectFusedLocationProviderClient(instance, fusedLocationProviderClientProvider.get());
    injectBaseNotificationBuilder(instance, baseNotificationBuilderProvider.get());
  }

  // Static, so a single field can be set without building the injector; the annotation names the
  // exact field written.
  @InjectedFieldSignature("com.norvano.family360.services.TrackingService.fusedLocationProviderClient")
  public static void injectFusedLocationProviderClient(TrackingService instance,
      FusedLocationProviderClient fusedLocationProviderClient) {
    instance.fusedLocationProviderClient = fusedLocationProviderClient;
  }

  // Same pattern for the notification builder; any value already in the field is overwritten.
  @InjectedFieldSignature("com.norvano.family360.services.TrackingService.baseNotificationBuilder")
  public static void injectBaseNotificationBuilder(TrackingService instance,
      NotificationCompat.Builder baseNotificationBuilder) {
    instance.baseNotificationBuilder = baseNotificationBuilder;
  }
}
