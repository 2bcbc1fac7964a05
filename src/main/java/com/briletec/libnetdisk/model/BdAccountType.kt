package com.briletec.libnetdisk.model

/**
 * Baidu pan membership levels and the upload part size each one may send (the pan's limits:
 * 4 MiB for a normal account, 16 MiB for a member, 32 MiB for a super member).
 */
enum class BdAccountType(val vip: Int, val segmentSize: Long) {
    Normal(0, 4L * 1024 * 1024),
    Vip(1, 16L * 1024 * 1024),
    SVip(2, 32L * 1024 * 1024);

    companion object {
        /**
         * The level for a vip_type value; an unknown or missing value counts as a normal account,
         * whose part size every account accepts.
         */
        fun valueOf(vip: Int?): BdAccountType = values().firstOrNull { it.vip == vip } ?: Normal
    }
}
