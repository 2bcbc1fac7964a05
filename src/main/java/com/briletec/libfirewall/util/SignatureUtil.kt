/*
 * Compares the running package's signing-certificate digest against expected hex strings.
 * getSignature reads the first signature from PackageManager, hashes it with the algorithm named
 * by the SignatureType and renders the result as lowercase hex. The Md5 and Sha1 checks compare
 * that text with the expected value, and checkingSignature needs both to match.
 */
package com.briletec.libfirewall.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import com.briletec.libfirewall.model.SignatureType

import java.security.MessageDigest

object SignatureUtil {

    internal fun checkingSignature(
        context: Context,
        signatureMd5: String?,
        signatureSha1: String?
    ): Boolean {
        // && stops after a failed MD5 check, so the SHA-1 digest is computed only when MD5
        // matched.
        return checkingSignatureMd5(context, signatureMd5)
                && checkingSignatureSha1(context, signatureSha1)
    }

    internal fun checkingSignatureSha1(context: Context, signatureSha1: String?): Boolean {
        // A null or empty expected value fails without reading the package.
        if (null == signatureSha1 || signatureSha1.isEmpty()) return false
        val md5 = getSignature(context, SignatureType.Sha1)
        return signatureSha1 == md5
    }

    internal fun checkingSignatureMd5(context: Context, signatureMd5: String?): Boolean {
        if (null == signatureMd5 || signatureMd5.isEmpty()) return false
        val md5 = getSignature(context, SignatureType.Md5)
        return signatureMd5 == md5
    }

    @SuppressLint("PackageManagerGetSignatures")
    internal fun getSignature(context: Context, type: SignatureType): String? {
        val pkgName = context.packageName
        val packageInfo: PackageInfo
        try {
            packageInfo =
                context.packageManager.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES)
            val signatures = packageInfo.signatures
            if (null != signatures) {
                // Only the first signer is hashed, and an empty array yields null.
                val sign = signatures.getOrNull(0)
                if (null != sign) {
                    var sig: String? = null
                    val md5 = MessageDigest.getInstance(type.value)
                    val digest = md5.digest(sign.toByteArray())
                    // 字节数组变换为16进制字符串

                    val sb: java.lang.StringBuilder = java.lang.StringBuilder()
                    for (b in digest) {
                        var i: Int = b.toInt() and 0xff
                        // OR with 0x100 forces three hex digits, so substring(1, 3) keeps a
                        // zero-padded pair: byte 0x0a gives 266, then "10a", then "0a".
                        var hexString: String = Integer.toHexString(i or 0x100)
                        sb.append(hexString.substring(1, 3))
                    }
                    sig = sb.toString()
                    return sig
                }
            }
        } catch (e: java.lang.Exception) {
        }
        // Any exception, such as an unknown package or algorithm, ends up here and returns null.
        return null
    }
}
