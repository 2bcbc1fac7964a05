/*
 * Caches source refers from SourceRepo as a full list and an enabled list. Every write is followed
 * by reload, which refetches both lists and posts FinderRefresh on RxBus2. Import parses a JSON
 * array, or fetches one from a URL, into SourceRefer objects; they get indices and are disabled
 * before saving. serialTop and serialBottom renumber every stored refer on a background Single so
 * one refer moves to the front or the end, and they reload only on success.
 */
package com.briletec.bookread.work

import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.data.model.source.SourceRefer
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.data.RxUtil
import com.briletec.libapparch.data.net.Http
import com.briletec.libapparch.data.observer.SingleSimpleObserver
import com.briletec.libapputil.NetworkUtil
import com.briletec.libapputil.StringUtils
import io.reactivex.Single

object SourceReferMgr {
    private var data: List<SourceRefer>? = null
    private var dataEnable: List<SourceRefer>? = null

    init {
        reload()
    }

    private fun importRefersFromJson(json: String): Single<Boolean> {
        return Single.fromCallable { parseRefers(json) }
    }

    private fun parseRefers(json: String): Boolean {
        return try {
            // The input must be a JSON array of refers; any other shape throws and the method
            // returns false.
            val refers: List<SourceRefer> = Gson().fromJson(json, object : TypeToken<List<SourceRefer>>() {}.type)
            // Works from the end backwards, giving unset indices descending values. With three
            // refers where only the last has index 5, position 1 gets 2 and position 0 gets 1.
            var nextIndex = refers.lastIndex
            for (position in refers.lastIndex downTo 0) {
                val refer = refers[position]
                refer.buildKindStr()
                // 倒序补齐未设置的索引（前面的比后面的索引数字小）
                if (refer.index == 0) {
                    refer.index = nextIndex
                    nextIndex--
                }
                // 都设为不可用状态，由用户点击启用
                refer.enable = false
            }
            SourceRepo.saveRefer(refers)
            // The JSON branch of importRefers is not composed with singleIO, so this save and
            // reload run wherever the caller subscribes.
            reload()
            true
        } catch (_: Exception) {
            false
        }
    }

    private fun reload() {
        data = SourceRepo.listRefer()
        dataEnable = SourceRepo.listRefer(true)
        // Because every write path ends here, each save, import or reorder notifies FinderRefresh
        // subscribers.
        RxBus2.post(RxBus2Tags.FinderRefresh())
    }

    fun importRefers(text: String?): Single<Boolean> {
        val inputText = text?.trim()
        if (inputText.isNullOrEmpty()) return Single.error(Exception("不是Json或Url格式"))
        return if (StringUtils.isJsonType(inputText)){
            importRefersFromJson(inputText)
        }  else if (NetworkUtil.isUrl(inputText)) {
            Http.getTextByGet(inputText)
                .flatMap {
                    importRefersFromJson(it)
                }
                .compose(RxUtil.singleIO())
        } else {
            Single.error(Exception("不是Json或Url格式"))
        }
    }

    fun list(): List<SourceRefer> {
        if (data == null) {
            data = SourceRepo.listRefer()
        }
        return data ?: emptyList()
    }

    fun listEnable(): List<SourceRefer> {
        if (dataEnable == null) {
            dataEnable = SourceRepo.listRefer(true)
        }
        return dataEnable ?: emptyList()
    }

    fun save(list: List<SourceRefer>?) {
        SourceRepo.saveRefer(list)
        reload()
    }

    /**
     * The stored refers are renumbered 0 to n-1 and the target gets n, so with 3 stored refers it
     * gets 3. The target is saved after the list. An empty repo emits false and skips reload.
     */
    fun serialBottom(sourceRefer: SourceRefer) {
        Single.create<Boolean> {
            val list = SourceRepo.listRefer()
            if (list.isNullOrEmpty()) {
                it.onSuccess(false)
            } else {
                list.forEachIndexed { index, refer ->
                    refer.index = index
                }
                sourceRefer.index = list.size
                SourceRepo.saveRefer(list)
                SourceRepo.saveRefer(sourceRefer)
                it.onSuccess(true)
            }
        }.compose(RxUtil.singleIO())
                .subscribe(object : SingleSimpleObserver<Boolean>() {
                    override fun onSuccess(t: Boolean) {
                        if (t) reload()
                    }
                })
    }

    /**
     * The stored refers shift to 1 through n and the target takes 0, putting it before all of
     * them. It is saved after the list, in the same fire-and-forget way as serialBottom.
     */
    fun serialTop(sourceRefer: SourceRefer) {
        Single.create<Boolean> {
            val list = SourceRepo.listRefer()
            if (list.isNullOrEmpty()) {
                it.onSuccess(false)
            } else {
                list.forEachIndexed { index, refer ->
                    refer.index = index + 1
                }
                sourceRefer.index = 0
                SourceRepo.saveRefer(list)
                SourceRepo.saveRefer(sourceRefer)
                it.onSuccess(true)
            }
        }.compose(RxUtil.singleIO())
                .subscribe(object : SingleSimpleObserver<Boolean>() {
                    override fun onSuccess(t: Boolean) {
                        if (t) reload()
                    }
                })
    }

    fun save(refer: SourceRefer?) {
        SourceRepo.saveRefer(refer)
        reload()
    }
}
