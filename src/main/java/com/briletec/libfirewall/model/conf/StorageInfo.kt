package com.briletec.libfirewall.model.conf

/**
 * Where crack reports go. storageType "oss" uploads through Oss.uploadFile to storageHost, whose
 * host name starts with the bucket name (https://<bucket>.<endpoint>/).
 */
class StorageInfo {
    var storageType: String? = null
    var storageHost: String? = null
    var accessKey: String? = null
    var secretKey: String? = null
}
