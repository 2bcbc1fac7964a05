package com.briletec.libbasic.data.resource

/**
 * Callbacks for the states of a [Resource].
 * @param <T>
</T> */
interface ResourceListener<T> {

    /**
     * 请求中
     */
    fun onLoading() {
    }

    /**
     * 请求成功
     */
    fun onSuccess(result: T)

    /**
     * 请求失败
     * 服务器未成功响应抛出错误信息
     */
    fun onError(throwable: Throwable?, msg: String?) {
    }

}
