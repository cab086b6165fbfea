/*
 * Holds a version constant and, through migration, exposes a Room Migration from version 3 to 4
 * that runs no SQL.
 */
package com.elnotra.variant_playlet.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DbUpgradeManager {

    const val VERSION = 1

    val migration: Migration
        get() = MIGRATION_3_4

    private val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // void
        }
    }

}
