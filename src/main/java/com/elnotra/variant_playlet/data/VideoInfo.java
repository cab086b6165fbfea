/*
 * Describes one video both as a Room row and as a Parcelable, so the same object can be stored by
 * Room and carried in a Parcel. Room reads and writes the private fields through the getters and
 * setters. The parcel path works as a pair: writeToParcel flattens the fields, and the protected
 * constructor, reached through CREATOR, rebuilds them. Both sides must keep the same field order.
 */
package com.elnotra.variant_playlet.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A local video in the vault (table video_info): MediaStore's id, title, path, size and duration, with the
 * favourite and lock flags (1 = set) and the list's selection state.
 */
@Entity(tableName = "video_info")
public class VideoInfo implements Parcelable {

    /**
     * With autoGenerate, a row inserted while id is 0 gets its next id from Room, so a new object
     * is left at 0 until it is saved.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String title;
    private String path;
    private long size;
    private long duration;
    private int isFavorite;
    private int isLock;
    private boolean isChecked;
    private boolean isShowCheckOutLayout;

    public VideoInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Each boolean comes back
     * from one byte, and any nonzero value means true.
     */
    protected VideoInfo(Parcel in) {
        id = in.readInt();
        title = in.readString();
        path = in.readString();
        size = in.readLong();
        duration = in.readLong();
        isFavorite = in.readInt();
        isLock = in.readInt();
        isChecked = in.readByte() != 0;
        isShowCheckOutLayout = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be written here and read in the constructor at the same position.
        // Otherwise every later value is read into the wrong field.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(path);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeInt(isFavorite);
        dest.writeInt(isLock);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (isShowCheckOutLayout ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel in) {
            return new VideoInfo(in);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isShowCheckOutLayout() {
        return isShowCheckOutLayout;
    }

    public void setShowCheckOutLayout(boolean showCheckOutLayout) {
        isShowCheckOutLayout = showCheckOutLayout;
    }
}
