/*
 * Callback interface whose methods all default to no-ops, so implementers override only those they
 * need.
 */
package com.briletec.libappshell.ui

interface OnSubmitListener{
    fun onSubmit(){}
    fun onCancel(){}
    fun onSubmit(intent:Int){}
    fun onSubmit(str:String?){}
    fun <T> onSubmit(obj:T){}
}
