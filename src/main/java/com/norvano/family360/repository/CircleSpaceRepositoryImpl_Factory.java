/*
 * Dagger factory for CircleSpaceRepositoryImpl. get() asks the dao provider for a CircleSpaceDao
 * and passes it to newInstance, so every get() constructs a new repository. create wraps a
 * provider, while newInstance builds directly from a dao already at hand.
 */
package com.norvano.family360.repository;

import com.norvano.family360.db.dao.CircleSpaceDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CircleSpaceRepositoryImpl_Factory implements Factory<CircleSpaceRepositoryImpl> {
  private final Provider<CircleSpaceDao> daoProvider;

  public CircleSpaceRepositoryImpl_Factory(Provider<CircleSpaceDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public CircleSpaceRepositoryImpl get() {
    // The provider is resolved here, not in the constructor, so a dao is requested only when a
    // repository is built.
    return newInstance(daoProvider.get());
  }

  public static CircleSpaceRepositoryImpl_Factory create(Provider<CircleSpaceDao> daoProvider) {
    return new CircleSpaceRepositoryImpl_Factory(daoProvider);
  }

  public static CircleSpaceRepositoryImpl newInstance(CircleSpaceDao dao) {
    return new CircleSpaceRepositoryImpl(dao);
  }
}
