/*
 * Reserves bottom space under the last adapter item only, with the height given in dp and
 * converted by ScreenUtil.dp2px on every offset pass.
 */
package com.briletec.libapparch.ui.widget.recyclerview.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.briletec.libapputil.ScreenUtil

class BottomSpaceDecoration (val height:Float = 0F): RecyclerView.ItemDecoration(){

    override fun getItemOffsets(outRect:Rect, view:View, parent:RecyclerView, state:RecyclerView.State) {
        if (parent.adapter != null){
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            if(childAdapterPosition == parent.adapter!!.itemCount-1){
                outRect.bottom = ScreenUtil.dp2px(height).toInt()
            }
        }
    }
    companion object{
        @JvmOverloads
        fun newInstance(bottomGapGp:Float) = BottomSpaceDecoration(bottomGapGp)
        /**
         * Converts the dimension back to dp by dividing by density, since the constructor takes
         * dp; e.g. 24px at density 3 gives 8.
         */
        @JvmOverloads
        fun newInstance(context: Context, @DimenRes dimenId: Int) = BottomSpaceDecoration(context.resources.getDimension(dimenId) / context.resources.displayMetrics.density)
    }
}
