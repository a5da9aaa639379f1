/*
 * A parcelable entry for a file list: it holds an id, a bare name, a full path, a child count, a
 * modification time, a size, a type flag and a selection-sort mark. The type flag takes one of
 * three constants: return to the parent folder, an openable file, or an enterable folder.
 * compareTo uses the type flag to order lists. writeToParcel and the Parcel constructor carry
 * every field across processes in one fixed order.
 */
package com.ralvalor.eoa.commonutil;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class FileInfo implements Comparable<FileInfo>, Parcelable {

    /**
     * 上级文件夹的类型标志 返回上级文件夹
     * 直接打开上级目录
     */

    public static final int FILE_TYPE_RETURN = 0;

    /**
     * 文件的类型标志 不可进入的类型 只可被打开的类型 文件详情
     */
    public static final int FILE_TYPE_FILE = 1;

    /**
     * 文件夹的类型标志 文件可进入
     */

    public static final int FILE_TYPE_FOLDER = 2;

    /**
     * 文件或者文件夹的ID
     */
    private long fileId;

    /**
     * 文件或者文件夹的名字，不带路径
     */
    private String fileName;

    /**
     * 文件或者文件夹的完全路径，带文件名
     */
    private String filePath;


    /**
     * 文件夹所拥有的子文件数量
     */
    private int childFileCount;


    /**
     * 文件或者文件夹的最后修改时间
     */
    private long lastModified;


    /**
     * 文件的大小
     */
    private long fileLength;


    /**
     * 文件或者文件夹的类型
     *
     * @value FILE_TYPE_RETURN   返回上级文件夹
     * @value FILE_TYPE_FILE     文件
     * @value FILE_TYPE_FOLDER    文件夹
     */
    private int fileType;
    /**
     * 选择排序标记
     */
    private int selectedSort;

    /**
     * Carried through the parcel but left out of toString and compareTo.
     */
    public int getSelectedSort() {
        return selectedSort;
    }

    public void setSelectedSort(int selectedSort) {
        this.selectedSort = selectedSort;
    }

    public long getFileId() {
        return fileId;
    }

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getChildFileCount() {
        return childFileCount;
    }

    public void setChildFileCount(int childFileCount) {
        this.childFileCount = childFileCount;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public long getFileLength() {
        return fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    @Override
    public String toString() {
        return "FileInfo{" +
                "fileId=" + fileId +
                ", fileName='" + fileName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", childFileCount=" + childFileCount +
                ", lastModified=" + lastModified +
                ", fileLength=" + fileLength +
                ", fileType=" + fileType +
                '}';
    }

    /**
     * Entries of different types are ordered by type, highest first, so folders (2) come before
     * files (1) and files before return entries (0). For example, a folder compared with a file
     * gives 1 - 2 = -1, which places the folder first. Within one type, names are compared with
     * String.compareTo, which is case-sensitive and needs a non-null fileName on both sides.
     */
    @Override
    public int compareTo(@NonNull FileInfo another) {
        //如果是同一种类型的文件类型
        if (this.getFileType() == another.getFileType()) {
            //同类型直接按照名字排序
            if (this.getFileType() == FILE_TYPE_FOLDER) {
                //默认使用java的排序
                return this.fileName.compareTo(another.fileName);
            } else if (this.getFileType() == FILE_TYPE_FOLDER) {
                return this.fileName.compareTo(another.fileName);
            } else {
                return this.fileName.compareTo(another.fileName);
            }

        } else {

            return another.getFileType() - this.getFileType();
        }


    }


    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read fields back in exactly this order. A new field has to
        // be added at the same position in both places, or every later value is read into the
        // wrong field.
        dest.writeLong(this.fileId);
        dest.writeString(this.fileName);
        dest.writeString(this.filePath);
        dest.writeInt(this.childFileCount);
        dest.writeLong(this.lastModified);
        dest.writeLong(this.fileLength);
        dest.writeInt(this.fileType);
        dest.writeInt(this.selectedSort);
    }

    /**
     * Leaves every field at zero or null until the setters fill it.
     */
    public FileInfo() {
    }

    protected FileInfo(Parcel in) {
        this.fileId = in.readLong();
        this.fileName = in.readString();
        this.filePath = in.readString();
        this.childFileCount = in.readInt();
        this.lastModified = in.readLong();
        this.fileLength = in.readLong();
        this.fileType = in.readInt();
        this.selectedSort = in.readInt();
    }

    /**
     * Android uses this to rebuild single instances, through the protected constructor, and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<FileInfo> CREATOR = new Parcelable.Creator<FileInfo>() {
        @Override
        public FileInfo createFromParcel(Parcel source) {
            return new FileInfo(source);
        }

        @Override
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };
}
