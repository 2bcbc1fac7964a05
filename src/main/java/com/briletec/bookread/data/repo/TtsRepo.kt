/*
 * Gives one shared entry point for stored TTS engines and their parameters, passing each read and
 * write to two DAOs from the shared Db instance. With null input, lookups return null without a
 * query and writes return false. A true result only means the DAO call was made.
 */
package com.briletec.bookread.data.repo

import com.briletec.bookread.data.db.Db
import com.briletec.bookread.data.db.dao.TtsDao
import com.briletec.bookread.data.db.dao.TtsParamDao
import com.briletec.bookread.data.model.tts.Tts
import com.briletec.bookread.data.model.tts.TtsParam

/**
 * @Description: TTS数据存储库
 */
object TtsRepo {

    /**
     * Resolved on first use, so Db.getInstance() is not called until a TTS method first needs this
     * DAO.
     */
    private val ttsDao: TtsDao by lazy {
        Db.getInstance().ttsDao()
    }

    private val ttsParamDao: TtsParamDao by lazy {
        Db.getInstance().ttsParamDao()
    }

    /**
     * A null tid returns null without any query. A literal getTts(null) resolves to this overload
     * because the Boolean one cannot take null.
     */
    fun getTts(tid: Long?): Tts? {
        return tid?.let {
            ttsDao.beanByTid(tid)
        }
    }

    fun getTts(checked: Boolean): Tts? {
        return ttsDao.beanByCheck(checked)
    }

    fun listParam(tid: Long?): List<TtsParam>? {
        return tid?.let {
            ttsParamDao.listByTid(tid)
        }
    }

    fun listTts(): List<Tts>? {
        return ttsDao.listAll()
    }

    fun removeAllParam(): Boolean {
        ttsParamDao.deleteAll()
        return true
    }

    fun removeTts(tts: Tts?): Boolean {
        return tts?.let {
            ttsDao.delete(tts)
            true
        } ?: false
    }

    fun saveParam(list: List<TtsParam>?): Boolean {
        return list?.let {
            ttsParamDao.insertOrReplace(list)
            true
        } ?: false
    }

    fun saveTts(tts: Tts?): Boolean {
        return tts?.let {
            ttsDao.insertOrReplace(tts)
            true
        } ?: false
    }

    fun updateParam(item: TtsParam?): Boolean {
        return item?.let {
            ttsParamDao.update(item)
            true
        } ?: false
    }

    fun updateTts(tts: Tts?): Boolean {
        return tts?.let {
            ttsDao.update(tts)
            true
        } ?: false
    }
}
