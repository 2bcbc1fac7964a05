package com.briletec.libapparch.ui.bind

import java.lang.annotation.Inherited

/**
 * 支持字符串资源或直接填充字符串
 */
@Target(AnnotationTarget.ANNOTATION_CLASS , AnnotationTarget.CLASS, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
@Inherited
annotation class BindNavbar(
    val value: Int = 0,
    val navIcon: Int = 0,
    val title: Int = 0,
    val hint: Int = 0,
    val titleStr: String = "",
    val hintStr: String = "",
    val menuText: Int = 0,
    val menuIcon: Int = 0,
    val fixStatusBar: Boolean = true,
)
