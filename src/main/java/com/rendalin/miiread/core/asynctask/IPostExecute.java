package com.rendalin.miiread.core.asynctask;

/**
 * Completion callback; per its comment, it runs on the UI thread.
 */
public interface IPostExecute<Result> {
    /**
     * 任务执行完成后，通知主线程(UI 线程)刷新UI
     *
     * @param result 必须返回的参数
     */
    void onPostExecute(Result result);

}
