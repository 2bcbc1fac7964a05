package com.briletec.libnetdisk.model

/**
 * The result of a sign-in: the account key, the secret (for Baidu the access token) and how long
 * it stays valid, in seconds from now (null when the service does not say).
 */
class LoginUser(
    var accessKey: String? = null,
    var secretKey: String? = null,
    var expireTime: Int? = null
)
