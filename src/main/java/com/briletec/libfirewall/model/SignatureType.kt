package com.briletec.libfirewall.model

/** A digest of the signing certificate; value is the MessageDigest algorithm name. */
enum class SignatureType(val value: String) {
    Md5("MD5"),
    Sha1("SHA1")
}
