/*
 * Room DAO for the video_info table: it inserts rows, deletes them by row, by id or by flags, and
 * reads them filtered by the isLock and isFavorite columns.
 */
package com.elnotra.variant_playlet.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elnotra.variant_playlet.data.VideoInfo

@Dao
interface VideoDao {

    /**
     * REPLACE overwrites an existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(videoInfo: VideoInfo)

    fun insertAll(videoInfos: List<VideoInfo>) {
        for (videoInfo in videoInfos) {
            insert(videoInfo)
        }
    }

    @Delete
    fun delete(videoInfo: VideoInfo)

    @Query("DELETE FROM video_info WHERE id IN (:id)")
    fun deleteByIds(id: List<Int>): Int

    @Delete
    fun deleteList(videoInfos: List<VideoInfo>): Int

    /**
     * Rows that are locked or favourited survive, and the returned count is the number of rows
     * deleted.
     */
    @Query("DELETE FROM video_info WHERE isLock = 0 AND isFavorite = 0")
    fun deleteUnlocked(): Int

    @Query("SELECT * FROM video_info WHERE isLock = 1")
    fun getLocked(): List<VideoInfo>?

    @Query("SELECT * FROM video_info WHERE isLock = 0")
    fun getUnlocked(): List<VideoInfo>?

    @Query("SELECT * FROM video_info WHERE isLock = 0 AND isFavorite = 1")
    fun getUnlockedFavorites(): List<VideoInfo>?
}
