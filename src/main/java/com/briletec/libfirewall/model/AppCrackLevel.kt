package com.briletec.libfirewall.model

/**
 * Which checks AppCrackMgr.checkCrack runs: Normal checks the package name and both signature
 * digests, Custom only the types listed in InitInfo.hackTypes, Strict all five types.
 */
enum class AppCrackLevel {
    Normal,
    Custom,
    Strict
}
