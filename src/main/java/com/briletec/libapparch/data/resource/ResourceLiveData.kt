package com.briletec.libapparch.data.resource

import androidx.lifecycle.MutableLiveData

/** LiveData of a load's [Resource]. */
abstract class ResourceLiveData<T> : MutableLiveData<Resource<T>>()
