/*
 * Passed into doInBackground so a running task can report progress values.
 */
package com.rendalin.miiread.core.asynctask;

public interface IPublishProgress<Progress> {
    /**
     * 显示Progress
     */
    void showProgress(Progress... values);
}
