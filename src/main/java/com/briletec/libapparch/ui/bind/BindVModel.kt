package com.briletec.libapparch.ui.bind

import java.lang.annotation.Inherited

/**
 * 注入 ViewModel；singleton 时按 identify（默认类名）在界面之间共用一个实例
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
@Inherited
annotation class BindVModel(
    val singleton: Boolean = false,
    val identify: String = "",
)
