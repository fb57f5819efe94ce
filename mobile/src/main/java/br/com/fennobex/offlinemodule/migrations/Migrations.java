/*
 * Defines the Room migration from database version 1 to 2, which adds a user personal-data table
 * and four tables that refer to it by userId. When Room opens a version-1 database it runs the
 * statements below in order on that connection, and the parent table is created first.
 */
package br.com.fennobex.offlinemodule.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migrations {




    /**
     * Room applies this only when moving a stored version 1 database to version 2. Room then
     * compares the resulting tables with its expected schema, so the column names, types,
     * nullability and keys here must match the entity definitions exactly.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // userId is the only primary key, so each user has at most one personal-data row.
            // birthday is stored as an INTEGER.
            database.execSQL("CREATE TABLE IF NOT EXISTS `user_personal_data` (`userId` INTEGER NOT NULL, `userName` TEXT, `retailId` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `gender` TEXT, `email` TEXT, `document` TEXT, `birthday` INTEGER, `password` TEXT, PRIMARY KEY(`userId`))");
            // When SQLite enforces foreign keys, deleting a personal-data row also removes its
            // address rows through ON DELETE CASCADE. The phone, profile and subscription tables
            // follow the same rule.
            database.execSQL("CREATE TABLE IF NOT EXISTS `user_address` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `address` TEXT, `AddressAdditionalNumber` TEXT, `AddressCity` TEXT, `AddressDistrict` TEXT, `AddressNumber` TEXT, `AddressState` TEXT, `countryCode` INTEGER NOT NULL, `userId` INTEGER NOT NULL, FOREIGN KEY(`userId`) REFERENCES `user_personal_data`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("CREATE  INDEX `index_user_address_userId` ON `user_address` (`userId`)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `user_phone` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `countryCode` INTEGER NOT NULL, `areaCode` INTEGER NOT NULL, `phone` TEXT, `userId` INTEGER NOT NULL, `phoneType` INTEGER NOT NULL, FOREIGN KEY(`userId`) REFERENCES `user_personal_data`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("CREATE  INDEX `index_user_phone_userId` ON `user_phone` (`userId`)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `user_profile` (`profileId` TEXT NOT NULL, `profileName` TEXT, `profileStatus` INTEGER NOT NULL, `profileImage` TEXT, `userId` INTEGER NOT NULL, PRIMARY KEY(`profileId`, `userId`), FOREIGN KEY(`userId`) REFERENCES `user_personal_data`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("CREATE  INDEX `index_user_profile_userId` ON `user_profile` (`userId`)");
            // The composite key lets one user hold several subscription rows, one for each plan
            // and sub-plan pair.
            database.execSQL("CREATE TABLE IF NOT EXISTS `user_subscription` (`cardHolderName` TEXT, `cardNumber` TEXT, `date` INTEGER, `displays` INTEGER NOT NULL, `nextPaymentDate` INTEGER, `nextSubPlanId` INTEGER NOT NULL, `numberOfPayments` INTEGER NOT NULL, `paymentMethod` INTEGER NOT NULL, `planId` INTEGER NOT NULL, `subPlanId` INTEGER NOT NULL, `planName` TEXT, `price` REAL NOT NULL, `status` INTEGER NOT NULL, `subPlanDescription` TEXT, `subPlanName` TEXT, `subscriptionType` INTEGER NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`userId`, `planId`, `subPlanId`), FOREIGN KEY(`userId`) REFERENCES `user_personal_data`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("CREATE  INDEX `index_user_subscription_userId` ON `user_subscription` (`userId`)");
        }
    };
}
