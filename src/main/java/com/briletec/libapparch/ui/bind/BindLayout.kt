package com.briletec.libapparch.ui.bind

import java.lang.annotation.Inherited

/**
 * 用来表示界面的 layout res
 */
@Target(AnnotationTarget.ANNOTATION_CLASS , AnnotationTarget.CLASS, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
@Inherited
annotation class BindLayout(val value: Int = 0)
