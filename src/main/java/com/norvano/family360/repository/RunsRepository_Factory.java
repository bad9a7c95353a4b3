/*
 * Dagger factory for RunsRepository. get() asks the provider for a RunDAO each time and builds a
 * fresh repository through newInstance.
 */
package com.norvano.family360.repository;

import com.norvano.family360.db.dao.RunDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RunsRepository_Factory implements Factory<RunsRepository> {
  private final Provider<RunDAO> runDaoProvider;

  public RunsRepository_Factory(Provider<RunDAO> runDaoProvider) {
    this.runDaoProvider = runDaoProvider;
  }

  @Override
  public RunsRepository get() {
    return newInstance(runDaoProvider.get());
  }

  // Static wrapper around the constructor; newInstance is the matching path when a dao is already
  // held.
  public static RunsRepository_Factory create(Provider<RunDAO> runDaoProvider) {
    return new RunsRepository_Factory(runDaoProvider);
  }

  public static RunsRepository newInstance(RunDAO runDao) {
    return new RunsRepository(runDao);
  }
}
