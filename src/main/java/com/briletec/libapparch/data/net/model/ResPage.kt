/*
 * A paged response whose data payload is a list of T.
 */
package com.briletec.libapparch.data.net.model

class ResPage<T>: ResData<List<T>>()
