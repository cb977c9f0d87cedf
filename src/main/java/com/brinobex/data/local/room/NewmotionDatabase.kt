/*
 * Declares the Room database's DAO accessors and the chain of schema migrations from version 1 to
 * 10. Each Migration object runs raw DDL for one version step, so Room can move an older on-device
 * database forward one step at a time until it reaches the current version. After migrating, Room
 * checks the resulting tables against its expected schema, so each step's SQL has to match the
 * entity definitions column for column.
 */
package com.brinobex.data.local.room

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.charging.dao.AddressDao
import app.charging.dao.ChargeCardDao
import app.charging.dao.ChargePointTokenDaoBase
import app.charging.dao.CompanyCodeUserDao
import app.charging.dao.CurrentUserDao
import app.charging.dao.SchedulePartDao
import app.charging.dao.TokenOrderedDao
import app.charging.dao.UserDao

/**
 * Room generates the concrete subclass, and callers obtain DAOs only through these abstract
 * accessors.
 */
abstract class NewmotionDatabase : RoomDatabase() {

    abstract fun currentUserDao(): CurrentUserDao
    abstract fun userDao(): ChargeCardDao
    abstract fun addressDao(): AddressDao

    abstract fun chargeTokenOrderedDao(): TokenOrderedDao
    abstract fun companyCodeUserDao(): CompanyCodeUserDao

    abstract fun chargePointTokenDao(): ChargePointTokenDaoBase
    abstract fun schedulePartDao(): SchedulePartDao

    abstract fun sessionDao(): UserDao


    companion object {
        /**
         * Creates current_user before users, so the foreign key in users has its target table
         * within the same step.
         */
        @JvmField val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `current_user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
                // Rows are keyed by customer_id, while id links to current_user with ON DELETE
                // CASCADE, so deleting a current_user row also removes its users rows.
                database.execSQL("CREATE TABLE IF NOT EXISTS `users` (`lastUpdated` INTEGER NOT NULL, `id` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `sessionHistoryUrl` TEXT, `customer_id` TEXT NOT NULL, `country_code` TEXT NOT NULL, PRIMARY KEY(`customer_id`), FOREIGN KEY(`id`) REFERENCES `current_user`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            }
        }

        @JvmField val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The new column is nullable, so existing rows take NULL and no default is needed.
                database.execSQL("ALTER TABLE `users` ADD `email` TEXT")
            }
        }

        @JvmField val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Addresses cascade from current_user through currentUserId, in the same way that
                // users does.
                database.execSQL("CREATE TABLE IF NOT EXISTS `addresses` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lastUpdated` INTEGER NOT NULL, `currentUserId` INTEGER NOT NULL, `city` TEXT NOT NULL, `postalCode` TEXT NOT NULL, `streetAddress` TEXT NOT NULL, `country_code` TEXT NOT NULL, FOREIGN KEY(`currentUserId`) REFERENCES `current_user`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            }
        }

        @JvmField val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // notificationDate is the primary key, so at most one row exists per
                // notificationDate value.
                database.execSQL("CREATE TABLE IF NOT EXISTS `charge_token_ordered` (`notificationDate` TEXT NOT NULL, `quantityChargeTokenSaved` INTEGER NOT NULL, PRIMARY KEY(`notificationDate`))")
            }
        }

        @JvmField val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `company_code_user` (`customerId` TEXT NOT NULL, `company_code` TEXT NOT NULL, PRIMARY KEY(`customerId`))")
            }
        }

        @JvmField val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite rejects adding a NOT NULL column without a default, so existing rows
                // receive the empty-string default.
                database.execSQL("ALTER TABLE `company_code_user` ADD COLUMN `provider_id` TEXT NOT NULL DEFAULT ''")
            }
        }

        @JvmField val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The table is keyed by rfId, so storing the same rfId twice conflicts instead of
                // adding a second row.
                database.execSQL("CREATE TABLE IF NOT EXISTS `charge_point_token` (`rfId` TEXT NOT NULL, `tokenName` TEXT NOT NULL, `addedDate` INTEGER NOT NULL, PRIMARY KEY(`rfId`))")
            }
        }

        @JvmField val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `schedule_part` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `daysOfTheWeek` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL)")
            }
        }

        @JvmField val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing schedule_part rows get isActive = 1 through the default.
                database.execSQL("ALTER TABLE `schedule_part` ADD COLUMN `isActive` INTEGER NOT NULL DEFAULT 1")
            }
        }
    }

}
