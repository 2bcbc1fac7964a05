package com.briletec.libappshell.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** An app version the user chose to skip in the update prompt. */
@Entity(tableName = "update_ignore")
data class UpdateIgnore(
    @PrimaryKey
    var verCode: Int? = null
)
