/*
 * Declares the tree of Hilt components for the app and the modules that link each parent to its
 * children. SingletonC is the root; it creates ActivityRetainedC and ServiceC, ActivityRetainedC
 * creates ActivityC and ViewModelC, ActivityC creates FragmentC and ViewC, and FragmentC creates
 * ViewWithFragmentC. Each link is a builder module that names the child in its subcomponents and
 * binds the child's Builder to Hilt's generic builder interface, which is what Hilt's component
 * managers ask for. The injector interfaces each component implements decide which app classes
 * (activities, fragments, the tracking service, the application) can be injected from it, so a new
 * injectable class has to appear on the matching component.
 */
package com.norvano.family360;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import com.norvano.family360.di.AppModule;
import com.norvano.family360.di.ServiceModule;
import com.norvano.family360.services.TrackingService_GeneratedInjector;
import com.norvano.family360.ui.activities.CircleSpace_GeneratedInjector;
import com.norvano.family360.ui.activities.MainActivity_GeneratedInjector;
import com.norvano.family360.ui.fragments.RunsFragment_GeneratedInjector;
import com.norvano.family360.ui.fragments.TrackingRunFragment_GeneratedInjector;
import com.norvano.family360.ui.viewModels.HistoryViewModel;
import com.norvano.family360.ui.viewModels.RunsViewModel_HiltModules;
import com.norvano.family360.ui.viewModels.ViewModelCircleSpace_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

public final class ApplicationClass_HiltComponents {
  /**
   * Private constructor: the class only groups nested component and module types and is never
   * instantiated.
   */
  private ApplicationClass_HiltComponents() {
  }

  /**
   * One instance per activity that survives configuration changes; the KeyModules feed Hilt the
   * set of view-model classes this app has, and the builder modules let it create ActivityC and
   * ViewModelC beneath it.
   */
  @ActivityRetainedScoped
  @Subcomponent(
      modules = {
          ApplicationClass_HiltComponents.ActivityCBuilderModule.class,
          ApplicationClass_HiltComponents.ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ViewModelCircleSpace_HiltModules.KeyModule.class,
          RunsViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity component; by implementing MainActivity and CircleSpace injectors it is the
   * component that injects those two activities, and it also exposes the default view-model
   * factories used by activities.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
          ApplicationClass_HiltComponents.FragmentCBuilderModule.class,
          ApplicationClass_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      CircleSpace_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Created for each Hilt view model; the BindsModules map the circle-space and runs view-model
   * classes to providers, so HiltViewModelFactory can build them with view-model-scoped bindings.
   */
  @ViewModelScoped
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ViewModelCircleSpace_HiltModules.BindsModule.class,
          RunsViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-fragment child of ActivityC, so fragment bindings can use anything from the activity and
   * above; it injects RunsFragment and TrackingRunFragment.
   */
  @FragmentScoped
  @Subcomponent(
      modules = {
          ApplicationClass_HiltComponents.ViewWithFragmentCBuilderModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements RunsFragment_GeneratedInjector,
      TrackingRunFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Per-service component built straight from SingletonC, with ServiceModule's bindings scoped to
   * one service instance; it injects TrackingService.
   */
  @ServiceScoped
  @Subcomponent(
      modules = ServiceModule.class
  )
  public abstract static class ServiceC implements TrackingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Component for views attached to an activity; it adds no modules, so it only passes on bindings
   * from ActivityC and above.
   */
  @ViewScoped
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component for views inside a fragment, created from FragmentC so that fragment-scoped bindings
   * are visible to it.
   */
  @ViewScoped
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Root component holding one instance of each singleton binding from AppModule and the
   * application context; besides injecting ApplicationClass, it also satisfies the accessors of
   * HistoryViewModel.Injector.
   */
  @Singleton
  @Component(
      modules = {
          AppModule.class,
          ApplicationClass_HiltComponents.ActivityRetainedCBuilderModule.class,
          ApplicationClass_HiltComponents.ServiceCBuilderModule.class,
          ApplicationContextModule.class
      }
  )
  public abstract static class SingletonC implements ApplicationClass_GeneratedInjector,
      HistoryViewModel.Injector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * DisableInstallInCheck lets this module carry no InstallIn; it is listed by hand in SingletonC,
   * and the same holds for the other builder modules below.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  interface ActivityRetainedCBuilderModule {
    /**
     * Lets ActivityRetainedComponentManager request the generic builder type and get
     * ActivityRetainedC's builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        ActivityRetainedC.Builder builder);
  }

  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }
}
