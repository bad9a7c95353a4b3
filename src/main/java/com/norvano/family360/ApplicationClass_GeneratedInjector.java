/*
 * Entry point through which the singleton component injects the application object; SingletonC in
 * ApplicationClass_HiltComponents implements it, which supplies injectApplicationClass.
 */
package com.norvano.family360;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ApplicationClass.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface ApplicationClass_GeneratedInjector {
  void injectApplicationClass(ApplicationClass applicationClass);
}
