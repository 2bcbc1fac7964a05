package com.rendalin.miiread.core.asynctask;

/**
 * Background step of a task; the varargs params array may be empty.
 */
public interface IDoInBackground<Params, Progress, Result> {
    /**
     * 执行异步任务的一些操作
     *
     * @param progressPublisher 在任务执行过程中，显示Progress通知主线程(UI 线程)实时更新
     * @param params            任务执行需要的参数
     */
    Result doInBackground(IPublishProgress<Progress> progressPublisher, Params... params);
}
