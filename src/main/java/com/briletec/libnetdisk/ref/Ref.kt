package com.briletec.libnetdisk.ref

/**
 * Holders for the state a segmented Baidu pan upload carries from one part to the next (see
 * DiskDownloadCallback and BdDiskCtrl.onUploadSegmentDone). They are plain mutable objects, shared
 * by the callbacks of one upload and touched by one part at a time.
 */
class Ref private constructor() {

    /**
     * The local file being sent: its length and how many bytes of it the parts sent so far hold.
     */
    class FileMeta(@JvmField val size: Long) {
        @JvmField
        var sent: Long = 0L
    }

    /**
     * The server side of the upload: the upload id precreate gave and the zero-based number of
     * the next part (partseq).
     */
    class DownloadConfig(@JvmField val uploadId: String) {
        @JvmField
        var partSeq: Int = 0
    }

    /** A slot for one value that several callbacks read and replace. */
    class ObjectRef<T>(@JvmField var element: T) {
        override fun toString(): String = element.toString()
    }
}
