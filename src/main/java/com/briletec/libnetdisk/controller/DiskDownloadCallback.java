/*
 * Bundles the state of one segment transfer and, when used as an RxJava Consumer, passes the
 * response together with that state to BdDiskCtrl.onUploadSegmentDone. The constructor only stores
 * its arguments, and accept reads them back unchanged, so every value is fixed when the callback
 * is created.
 */
package com.briletec.libnetdisk.controller;

import com.briletec.libapparch.data.net.model.ResJson;
import com.briletec.libnetdisk.listener.OnNetDiskListener;
import com.briletec.libnetdisk.model.BdAccountType;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import com.briletec.libnetdisk.ref.Ref;

/**
 * Forwards a segment response together with the captured transfer state to BdDiskCtrl.
 */
public final class DiskDownloadCallback implements Consumer {

    /**
     * The fields are final and public, so the exact objects captured at construction are the ones
     * handed to the static handler for every emission.
     */
    public final Ref.FileMeta fileMeta;
    public final Ref.DownloadConfig downloadConfig;
    /**
     * offset and length are forwarded untouched; this class does no arithmetic on them.
     */
    public final long offset;
    public final long length;
    public final RandomAccessFile randomAccessFile;
    public final Ref.ObjectRef fileRef;
    public final File file;
    public final String path;
    public final String name;
    public final Ref.ObjectRef valueRef;
    public final BdAccountType bdAccountType;
    public final OnNetDiskListener networkDiskListener;
    public final BdDiskCtrl bdDiskCtrl;

    public DiskDownloadCallback(
        Ref.FileMeta fileMeta,
        Ref.DownloadConfig downloadConfig,
        long offset,
        long length,
        RandomAccessFile randomAccessFile,
        Ref.ObjectRef fileRef,
        File file,
        String path,
        String name,
        Ref.ObjectRef valueRef,
        BdAccountType bdAccountType,
        OnNetDiskListener networkDiskListener,
        BdDiskCtrl bdDiskCtrl
    ) {
        this.fileMeta = fileMeta;
        this.downloadConfig = downloadConfig;
        this.offset = offset;
        this.length = length;
        this.randomAccessFile = randomAccessFile;
        this.fileRef = fileRef;
        this.file = file;
        this.path = path;
        this.name = name;
        this.valueRef = valueRef;
        this.bdAccountType = bdAccountType;
        this.networkDiskListener = networkDiskListener;
        this.bdDiskCtrl = bdDiskCtrl;
    }

    @Override
    public final void accept(final Object res) throws IOException {
        BdDiskCtrl.onUploadSegmentDone(this.fileMeta, this.downloadConfig, this.offset, this.length, this.randomAccessFile, this.fileRef, this.file, this.path, this.name, this.valueRef, this.bdAccountType, this.networkDiskListener, this.bdDiskCtrl, (ResJson) res);
    }
}
