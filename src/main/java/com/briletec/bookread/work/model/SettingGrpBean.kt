package com.briletec.bookread.work.model

/** A group header of the settings list. */
class SettingGrpBean(var title: String)
