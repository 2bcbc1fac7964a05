package com.rendalin.miiread.core.asynctask;

/**
 * Implementations return true only while the interface is still active.
 */
public interface IIsViewActive {

    /**
     * 界面是否活跃
     *
     * @return 界面活跃时为 true
     */
    boolean isViewActive();

}
