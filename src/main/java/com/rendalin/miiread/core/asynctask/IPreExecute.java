/*
 * Callback run before an async task starts, to prepare UI-thread state.
 */
package com.rendalin.miiread.core.asynctask;

public interface IPreExecute {

    /**
     * 开始异步任务前，把UI线程的一些参数准备好
     */
    void onPreExecute();
}
