/*
 * Builds the app's Room database from a file name and a list of CREATE TABLE statements, and gives
 * out one lazily made DAO for documents, one for recipients and one for months with their
 * services, each bound to this database. No table has a UNIQUE column, so month names can repeat
 * unless callers check first, as MainRepository.addService does.
 */
package com.solronix.android.auto.carplay.mvvm.roomDb

import android.content.Context
import androidx.room.RoomDatabase
import database.dao.DocumentDao
import database.dao.DocumentDao_Impl
import database.dao.MonthServiceDao
import database.dao.MonthServiceDao_Impl
import database.dao.RecipientDao
import database.dao.RecipientDao_Impl

/**
 * The app's database, file "carplay.db": tables documents, recipients, month and service.
 */
class Database_Impl(context: Context) : RoomDatabase(context, "carplay.db", SCHEMA) {
    /**
     * Each DAO is made on first call and reused after, so repeated getter calls return the same
     * instance.
     */
    private val _documentDao by lazy { DocumentDao_Impl(this) }
    private val _recipientDao by lazy { RecipientDao_Impl(this) }
    private val _monthServiceDao by lazy { MonthServiceDao_Impl(this) }

    fun documentDao(): DocumentDao = _documentDao

    fun recipientDao(): RecipientDao = _recipientDao

    fun monthServiceDao(): MonthServiceDao = _monthServiceDao

    private companion object {
        val SCHEMA = listOf(
            "CREATE TABLE documents (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT NOT NULL, image TEXT NOT NULL)",
            "CREATE TABLE recipients (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, email TEXT NOT NULL)",
            "CREATE TABLE month (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, monthName TEXT NOT NULL)",
            "CREATE TABLE service (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, expense INTEGER NOT NULL, " +
                "monthName TEXT NOT NULL, serviceName TEXT NOT NULL)",
        )
    }
}
