package com.briletec.libbasic.data.net.model

/**
 * 分页数据实体
 * @param T
 */
class ResPage<T> : ResBase<List<T>>()
