/*
 * Hilt entry point in the service component that declares the one method used to inject
 * TrackingService's fields.
 */
package com.norvano.family360.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TrackingService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface TrackingService_GeneratedInjector {
  void injectTrackingService(TrackingService trackingService);
}
