package com.norvano.family360.di

import android.content.Context
import androidx.room.Room
import com.norvano.family360.db.LocationHistoryDatabase
import com.norvano.family360.db.RunningDatabase
import com.norvano.family360.db.dao.CircleSpaceDao
import com.norvano.family360.db.dao.HistoryDao
import com.norvano.family360.db.dao.MyLocationDao
import com.norvano.family360.db.dao.RunDAO
import com.norvano.family360.repository.CircleSpaceRepository
import com.norvano.family360.repository.CircleSpaceRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideLocationHistoryDatabase(@ApplicationContext context: Context): LocationHistoryDatabase =
        LocationHistoryDatabase.getInstance(context)

    @Provides
    fun provideHistoryDao(db: LocationHistoryDatabase): HistoryDao = db.historyDao

    @Provides
    fun provideMyLocationDao(db: LocationHistoryDatabase): MyLocationDao = db.locationDao

    @Provides
    fun provideCircleSpaceDao(db: LocationHistoryDatabase): CircleSpaceDao = db.circleSpaceDao

    @Provides
    fun provideCircleSpaceRepository(repository: CircleSpaceRepositoryImpl): CircleSpaceRepository = repository

    @Provides
    @Singleton
    fun provideRunningDatabase(@ApplicationContext context: Context): RunningDatabase =
        Room.databaseBuilder(context, RunningDatabase::class.java, RunningDatabase.NAME).build()

    @Provides
    @Singleton
    fun provideRunDao(db: RunningDatabase): RunDAO = db.getRunDao()
}
