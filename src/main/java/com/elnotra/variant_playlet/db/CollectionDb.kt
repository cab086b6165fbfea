/*
 * Holds one lazily built Room database of VideoInfo rows and runs DAO work through it. runSync
 * executes a block on the calling thread under the companion's lock. runAsync and execute wrap
 * that same call in an Observable that runs on the io scheduler and reports on the main thread.
 * execute also passes the result, or null, to a callback.
 */
package com.elnotra.variant_playlet.db

import android.annotation.SuppressLint
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.elnotra.variant_playlet.data.VideoInfo
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

@Database(entities = [VideoInfo::class], exportSchema = false, version = 1)
abstract class CollectionDb : RoomDatabase() {

    abstract fun videoDao(): VideoDao

    companion object {

        private var instance: CollectionDb? = null

        // region get db
        private fun buildDb(): CollectionDb {
            // Main-thread queries are allowed so runSync may be called from the UI thread; a
            // schema version change with no migration drops and recreates the tables.
            return Room.databaseBuilder(Utils.getApp(), CollectionDb::class.java, getDbName())
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
        }

        private fun closeDb() {
            if (ensureInstance()?.isOpen == true) {
                ensureInstance()?.close()
                instance = null
            }
        }

        private fun ensureInstance(): CollectionDb? {
            if (instance == null) {
                instance = buildDb()
            }
            return instance
        }

        private fun getDbName(): String {
            return "db_zoom"
        }
        // endregion

        @Synchronized
        fun <R> runSync(block: (VideoDao) -> R): R {
            return (ensureInstance() ?: buildDb()).run { block(videoDao()) }
        }

        fun <R> runAsync(block: (VideoDao) -> R) {
            observeBlock(block)
                .subscribe()
        }

        @SuppressLint("CheckResult")
        fun <R> execute(block: (VideoDao) -> R, callback: (R?) -> Unit) {
            observeBlock(block)
                .subscribe(CallbackObserver(callback))
        }

        fun closeAsync() {
            Observable.fromCallable { CollectionDb.closeDb() }
                    .subscribeOn(Schedulers.io())
                    .subscribe()
        }

        private fun <R> observeBlock(block: (VideoDao) -> R): Observable<R> {
            return Observable.fromCallable { runSync(block) }
                .applySchedulers()
        }
    }
}
