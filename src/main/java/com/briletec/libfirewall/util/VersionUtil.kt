/*
 * Builds and verifies numeric version codes and inspects version names and channel strings.
 * generateCode takes the order-th prime, appends a check digit with encryptNumber and adds a
 * baseline hashed from an access key. checkingCode subtracts the baseline, then checks the digit
 * pair and primality. checkingVersion applies checkingCode to the installed version code together
 * with the name rules in checkingName. The channel helpers match substrings in the channel name or
 * code read through AppUtil, and return false for a null context or value.
 */
package com.briletec.libfirewall.util

import android.content.Context

import com.briletec.libapputil.AppUtil

import kotlin.math.sqrt

object VersionUtil {

    /**
     * Appends 9 minus the last digit, so 13 becomes 130 + 9 - 3 = 136; for non-negative input the
     * last two digits then sum to 9.
     */
    private fun encryptNumber(number: Int): Int {
        val appendNumber = number * 10 + 9
        val selfNumberString: String = number.toString()
        val selfNumberLastString: String = selfNumberString.substring(selfNumberString.lastIndex)
        val selfNumberLast: Int = selfNumberLastString.toInt()
        return appendNumber - selfNumberLast
    }

    /**
     * Drops the last digit, undoing encryptNumber: 136 gives 13.
     */
    private fun decryptNumber(number: Int): Int {
        val numberString: String = number.toString()
        val interceptedNumberString: String =
            numberString.substring(0, numberString.lastIndex)
        return interceptedNumberString.toInt()
    }

    /**
     * 获取第N个质数
     * @param order 第order个质数
     */
    private fun getNumber(order: Int): Int {
        // Returns the order-th prime, counting 2 as the first, and order must be at least 1 or
        // index never equals it. The inner loop trial-divides by i while i <= number / i; on
        // finding a divisor it moves to the next number and restarts from i = 1.
        var index = 0
        var number = 2

        while (true) {
            var i = 1
            while (true) {
                if (++i > number / i) break
                if (number % i == 0) {
                    ++number
                    i = 1
                }
            }
            ++index
            if (index == order) return number
            ++number
        }
    }

    /**
     * 获取N是否为质数
     * @param number 被检测的数字
     */
    private fun isNumber(number: Int): Boolean {
        // Trial division runs up to the square root, so 1 and non-positive numbers fall through to
        // true.
        if (0 < number) {
            val sqrtNumber: Int = sqrt(number.toDouble()).toInt()
            var index = 2
            while (index <= sqrtNumber) {
                if (0 == number % index) return false
                ++index
            }
        }
        return true
    }

    internal fun generateBaseline(accessKey: String): Int {
        val baseline = StringBuilder()
        var line: StringBuilder
        var baselineString: String
        var indexStep: Int = 0
        var index: Int = 1
        var status: Boolean = true
        // Collects up to four characters: passes 0 and 2 take even indices, passes 1 and 3 take
        // odd ones. For "abcdef", pass 0 gives "ace" and pass 1 adds "b", giving "aceb".
        while (status && indexStep < 4) {
            line = StringBuilder()
            index = indexStep % 2
            while (index < accessKey.length) {
                line.append(accessKey[index])
                index += 2
                if (baseline.length + line.length >= 4) {
                    status = false
                    break
                }
            }
            baseline.append(line)
            indexStep++
        }
        // Truncates to four characters, or pads with NUL characters when the key supplied fewer,
        // before String.hashCode turns the text into the baseline.
        baseline.setLength(4)
        baselineString = baseline.toString()
        return baselineString.hashCode()
    }

    fun generateCode(number: Int, accessKey: String): Int {
        val baseline = generateBaseline(accessKey)
        return generateCode(number, baseline)
    }

    fun generateCode(number: Int, baseline: Int): Int {
        var generateNumber: Int = getNumber(number)
        val encryptNumber: Int = encryptNumber(generateNumber)
        generateNumber = encryptNumber + baseline
        // Checks the result before returning it. For number 6 the prime 13 becomes 136, the
        // baseline is added, and checkingCode gets 136 back. Int overflow in the addition is
        // undone by the subtraction in checkingCode.
        if (!checkingCode(generateNumber, baseline)) throw IllegalArgumentException("")
        return generateNumber
    }

    internal fun checkingCode(
        verCode: Int,
        verCodeBaseline: Int
    ): Boolean {
        val code: String = (verCode - verCodeBaseline).toString()
        // The code needs at least two digits to hold the digit pair.
        if (code.length < 2) return false
        val checkCodeNeighbor: String = code.substring(code.length - 2, code.length - 1)
        val checkCode: String = code.substring(code.lastIndex)
        // Requires both a pair that sums to 9 and a prime once the last digit is dropped.
        return 9 == checkCodeNeighbor.toInt() + checkCode.toInt()
                && isNumber(decryptNumber(code.toInt()))
    }

    internal fun checkingName(versionName: String): Boolean {
        // Rejects every separator but dots. Each dot-separated part must be at most three
        // characters and parse as Int, so "1.10.3" passes while "1.1000" and "1..2" fail.
        if (versionName.contains(" ") || versionName.contains("-") || versionName.contains("_"))
            return false
        val splitVers: List<String> = versionName.split(".")
        for (stringVer in splitVers) {
            if (stringVer.length > 3) return false
            try {
                stringVer.toInt()
            } catch (exception: Exception) {
                return false
            }
        }
        return true
    }

    internal fun checkingVersion(
        context: Context,
        expectVersionCode: Int,
        allowVersionNameSuffix: List<String>? = null
    ): Boolean {
        var versionName: String? = AppUtil.getVerName(context)
        if (null != versionName) {
            // The suffix starts at the first underscore and keeps it, so "1.2_beta" gives "_beta".
            // It must appear exactly in allowVersionNameSuffix, and a null list rejects any
            // suffix.
            val index: Int = versionName.indexOf("_")
            if (index != -1) {
                val versionSuffix = versionName.substring(index)
                if (null != allowVersionNameSuffix && allowVersionNameSuffix.contains(
                        versionSuffix
                    )
                ) {
                    versionName = versionName.substring(0, index)
                } else return false
            }
            if (null != versionName) {
                var versionCode: Int = AppUtil.getVerCode(context)
                // expectVersionCode serves as the baseline that checkingCode subtracts from the
                // installed version code.
                if (VersionUtil.checkingName(versionName) && VersionUtil.checkingCode(
                        versionCode,
                        expectVersionCode
                    )
                ) return true
            }
        }
        return false
    }

    internal fun isChannelInternal(context: Context?): Boolean {
        if (null == context) return false
        val channel: String? = AppUtil.getChannelName(context)
        return null != channel && channel.contains("内测")
    }

    fun isChannelVIVO(context: Context?): Boolean {
        if (null == context)
            return false;
        val channel: String? = AppUtil.getChannelCode(context)
        return (null != channel) && channel.contains("vivo")
    }

    fun isChannelHuaWei(context: Context?): Boolean {
        if (null == context)
            return false
        val channel: String? = AppUtil.getChannelName(context)
        return (null != channel) && channel.contains("华为")
    }

    fun isChannelXiaoMi(context: Context?): Boolean {
        if (null == context)
            return false;
        val channel = AppUtil.getChannelCode(context)
        return (null != channel) && channel.contains("xiaomi")
    }

    fun isChannelGoogle(context: Context?): Boolean {
        if (null == context)
            return false
        val name: String? = AppUtil.getChannelName(context)
        var isChannelGoogle: Boolean = false
        if (null != name) {
            isChannelGoogle = name.contains("谷歌")
        }
        // The channel code is read only when the channel name did not match.
        if (!isChannelGoogle) {
            val code: String? = AppUtil.getChannelCode(context)
            if (null != code) {
                isChannelGoogle = code.contains("google_play")
            }
        }
        return isChannelGoogle
    }
}
