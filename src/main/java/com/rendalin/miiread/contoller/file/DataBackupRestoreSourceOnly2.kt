/*
 * Bare SingleSimpleObserver for one Boolean result; it adds no behaviour.
 */
package com.rendalin.miiread.contoller.file

import com.briletec.libapparch.data.observer.SingleSimpleObserver

class DataBackupRestoreSourceOnly2 : SingleSimpleObserver<Boolean>()
