package com.rendalin.miiread.core.asynctask;

/**
 * Receives progress values as varargs; the array may be empty.
 */
public interface IProgressUpdate<Progress> {

    /**
     * 显示Progress次要的UI信息
     *
     * @param values 进度值
     */
    void onProgressUpdate(Progress... values);
}
