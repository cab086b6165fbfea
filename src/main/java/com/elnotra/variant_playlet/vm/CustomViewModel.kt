/*
 * Supplies observers with a list of videos through the videos LiveData. The list is either a
 * single built-in entry or the device's videos, read from MediaStore on the IO dispatcher. A
 * denied permission or a query error posts an empty list, and a successful query posts every row
 * in descending ID order. The loaded flag is separate: only markLoaded sets it. All updates use
 * postValue, so they can safely come from background threads.
 */
package com.elnotra.variant_playlet.vm

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elnotra.variant_playlet.data.VideoInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomViewModel : ViewModel() {
    /**
     * Changed only through postValue, so observers see updates from the IO coroutine on the main
     * thread.
     */
    private val _videos = MutableLiveData<List<VideoInfo>>()
    val videos: LiveData<List<VideoInfo>> = _videos

    companion object{
        const val defaultVideoTitle = "向日葵"
        const val defaultVideoUrl = "https://assets.example/web_static_assets/koi/WinningCheckrc-upload-1676614927322-2/ade3055c-c1ab-402d-a236-e0dfab2ab2a0.mp4"
        const val minDuration = 20_000
        const val minFileSize = 20 * 1024 * 1024
        const val loadDelayMs = 3_000
    }

    /**
     * Returns false on API levels below 23 without checking anything. On newer levels it requires
     * READ_EXTERNAL_STORAGE to be granted.
     */
    private fun hasStoragePermission(context: Context): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && (context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Replaces the whole list with one entry for the built-in title and URL, marked as a favourite
     * by setIsFavorite(1).
     */
    fun loadDefaultVideo() {
        val default = VideoInfo().apply {
            title = defaultVideoTitle
            path = defaultVideoUrl
            setIsFavorite(1)
        }
        _videos.postValue(arrayListOf(default))
    }

    private val _loaded = MutableLiveData<Boolean>()
    val loaded: LiveData<Boolean> = _loaded

    fun markLoaded() {
        _loaded.postValue(true)
    }

    fun loadVideoList(context: Context) {
        // Without permission the list is cleared at once, and no query or coroutine is started.
        if (!hasStoragePermission(context)){
            _videos.postValue(ArrayList())
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val projection = arrayOf(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DURATION
            )
            // Newest rows come first; for example, IDs 3, 9 and 12 arrive as 12, 9, 3.
            val sortOrder = "${MediaStore.Video.Media._ID} desc"
            try {
                val resultList = mutableListOf<VideoInfo>()
                // A null cursor skips the block, so nothing is posted and observers keep the
                // previous list.
                context.contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    sortOrder
                )?.use { cursor ->
                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                    val titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)
                    val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                    val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
                    val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
                    // Each cursor row becomes one VideoInfo, with no filtering by size or duration
                    // at this point.
                    while (cursor.moveToNext()) {
                        val videoInfo = VideoInfo().apply {
                            id = cursor.getInt(idColumn)
                            title = cursor.getString(titleColumn)
                            path = cursor.getString(dataColumn)
                            size = cursor.getLong(sizeColumn)
                            duration = cursor.getLong(durationColumn)
                        }
                        resultList.add(videoInfo)
                    }
                    cursor.close()
                    // Posted once, after every row is read, so observers receive the complete list
                    // in one update, or an empty list if the query had no rows.
                    _videos.postValue(resultList)
                }
            } catch (e: Exception) {
                // Any failure, such as getColumnIndexOrThrow not finding a column, discards the
                // rows read so far and posts an empty list.
                _videos.postValue(ArrayList())
            }
        }
    }
}
