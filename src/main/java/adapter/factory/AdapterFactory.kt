/*
 * Default createHolder wraps the given BaseQuickAdapter in a new AdapterHolder on every call.
 */
package adapter.factory

import com.chad.library.adapter.base.BaseQuickAdapter

interface AdapterFactory {
    fun createHolder(baseQuickAdapter: BaseQuickAdapter<*, *>): AdapterHolder {
        return AdapterHolder(baseQuickAdapter)
    }
}
