package com.brinobex.data.local.room;

import android.content.Context;

import app.charging.dao.AddressDao;
import app.charging.dao.AddressDaoImpl;
import app.charging.dao.ChargeCardDao;
import app.core.data.local.room.dao.ChargeCardDaoImpl;
import app.charging.dao.ChargePointTokenDao;
import app.core.data.local.room.dao.ChargePointTokenDaoImpl;
import app.core.data.local.room.dao.ChargeTokenOrderedDao;
import app.core.data.local.room.dao.ChargeTokenOrderedDaoImpl;
import app.charging.dao.CompanyCodeUserDao;
import app.charging.dao.CompanyCodeUserDaoImpl;
import app.charging.dao.CurrentUserDao;
import app.charging.dao.CurrentUserDaoImpl;
import app.charging.dao.SchedulePartDao;
import app.charging.dao.SchedulePartDaoImpl;
import app.charging.dao.UserDao;
import app.charging.dao.UserDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import q1.x.f;
import q1.x.h;

@SuppressWarnings("unchecked")
public final class NewmotionDatabase_Impl extends NewmotionDatabase {
  public volatile CurrentUserDao currentUserDao;

  public volatile ChargeCardDao userDao;

  public volatile AddressDao addressDao;

  public volatile ChargeTokenOrderedDao chargeTokenOrderedDao;

  public volatile CompanyCodeUserDao companyCodeUserDao;

  public volatile ChargePointTokenDao chargePointTokenDao;

  public volatile SchedulePartDao schedulePartDao;

  public volatile UserDao userDetailsDao;

  @Override
  public q1.a0.a.c e(q1.x.a configuration) {
    // The number passed here is the schema version; changing any CREATE statement below without
    // raising it makes the check in b fail on existing installs.
    final h _openHelper = new h(configuration, new h.a(10) {
      @Override
      public void a(q1.a0.a.b _db) {
        // The framework wrapper exposes the underlying SQLiteDatabase.
        final q1.a0.a.f.a _frameworkDb = (q1.a0.a.f.a) _db;
        // Tables are created in this order so current_user exists before users and addresses
        // reference it.
        _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `current_user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `charge_cards` (`id` TEXT NOT NULL, `cardName` TEXT, `rfid` TEXT NOT NULL, `printedNumber` TEXT, `emaId` TEXT, `providerId` TEXT NOT NULL, `providerName` TEXT NOT NULL, `chargingType` TEXT NOT NULL, `blocked` INTEGER NOT NULL, `paymentId` TEXT, `paymentDetailsRequired` INTEGER NOT NULL, `imageUrl` TEXT, `managedBy` TEXT, PRIMARY KEY(`id`))");
        // The primary key is customer_id, not id; id is only the link to current_user, and
        // deleting that user row deletes these rows too.
        _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `users` (`lastUpdated` INTEGER NOT NULL, `id` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `email` TEXT, `sessionHistoryUrl` TEXT, `customer_id` TEXT NOT NULL, `country_code` TEXT NOT NULL, PRIMARY KEY(`customer_id`), FOREIGN KEY(`id`) REFERENCES `current_user`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `addresses` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lastUpdated` INTEGER NOT NULL, `currentUserId` INTEGER NOT NULL, `city` TEXT NOT NULL, `postalCode` TEXT NOT NULL, `streetAddress` TEXT NOT NULL, `country_code` TEXT NOT NULL, FOREIGN KEY(`currentUserId`) REFERENCES `current_user`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `charge_token_ordered` (`notificationDate` TEXT NOT NULL, `quantityChargeTokenSaved` INTEGER NOT NULL, PRIMARY KEY(`notificationDate`))");
        _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `company_code_user` (`customerId` TEXT NOT NULL, `company_code` TEXT NOT NULL, `provider_id` TEXT NOT NULL, PRIMARY KEY(`customerId`))");
        _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `charge_point_token` (`rfId` TEXT NOT NULL, `tokenName` TEXT NOT NULL, `addedDate` INTEGER NOT NULL, PRIMARY KEY(`rfId`))");
        _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `schedule_part` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `daysOfTheWeek` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `isActive` INTEGER NOT NULL)");
        _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash must equal the identity hash passed to the open helper, or the file is
        // treated as a different schema.
        _frameworkDb.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1a00c83dbbd5d91cfe25ec2ec7170c98')");
      }

      // Compares each table against its expected shape and stops at the first mismatch, returning
      // the expected and found descriptions.
      @Override
      public h.b b(q1.a0.a.b _db) {
        final HashMap<String, q1.x.p.c.a> _columnsCurrentUser = new HashMap<String, q1.x.p.c.a>(1);
        // The fourth argument is the position in the primary key; 0 means the column is not part
        // of it.
        _columnsCurrentUser.put("id", new q1.x.p.c.a("id", "INTEGER", true, 1, null, 1));
        final HashSet<q1.x.p.c.b> _foreignKeysCurrentUser = new HashSet<q1.x.p.c.b>(0);
        final HashSet<q1.x.p.c.d> _indicesCurrentUser = new HashSet<q1.x.p.c.d>(0);
        final q1.x.p.c _infoCurrentUser = new q1.x.p.c("current_user", _columnsCurrentUser, _foreignKeysCurrentUser, _indicesCurrentUser);
        final q1.x.p.c _existingCurrentUser = q1.x.p.c.a(_db, "current_user");
        if (! _infoCurrentUser.equals(_existingCurrentUser)) {
          return new h.b(false, "current_user(com.brinobex.data.local.room.model.CurrentUserEntity).\n"
                  + " Expected:\n" + _infoCurrentUser + "\n"
                  + " Found:\n" + _existingCurrentUser);
        }
        final HashMap<String, q1.x.p.c.a> _columnsLanleVia = new HashMap<String, q1.x.p.c.a>(13);
        _columnsLanleVia.put("id", new q1.x.p.c.a("id", "TEXT", true, 1, null, 1));
        _columnsLanleVia.put("cardName", new q1.x.p.c.a("cardName", "TEXT", false, 0, null, 1));
        _columnsLanleVia.put("rfid", new q1.x.p.c.a("rfid", "TEXT", true, 0, null, 1));
        _columnsLanleVia.put("printedNumber", new q1.x.p.c.a("printedNumber", "TEXT", false, 0, null, 1));
        _columnsLanleVia.put("emaId", new q1.x.p.c.a("emaId", "TEXT", false, 0, null, 1));
        _columnsLanleVia.put("providerId", new q1.x.p.c.a("providerId", "TEXT", true, 0, null, 1));
        _columnsLanleVia.put("providerName", new q1.x.p.c.a("providerName", "TEXT", true, 0, null, 1));
        _columnsLanleVia.put("chargingType", new q1.x.p.c.a("chargingType", "TEXT", true, 0, null, 1));
        _columnsLanleVia.put("blocked", new q1.x.p.c.a("blocked", "INTEGER", true, 0, null, 1));
        _columnsLanleVia.put("paymentId", new q1.x.p.c.a("paymentId", "TEXT", false, 0, null, 1));
        _columnsLanleVia.put("paymentDetailsRequired", new q1.x.p.c.a("paymentDetailsRequired", "INTEGER", true, 0, null, 1));
        _columnsLanleVia.put("imageUrl", new q1.x.p.c.a("imageUrl", "TEXT", false, 0, null, 1));
        _columnsLanleVia.put("managedBy", new q1.x.p.c.a("managedBy", "TEXT", false, 0, null, 1));
        final HashSet<q1.x.p.c.b> _foreignKeysLanleVia = new HashSet<q1.x.p.c.b>(0);
        final HashSet<q1.x.p.c.d> _indicesLanleVia = new HashSet<q1.x.p.c.d>(0);
        final q1.x.p.c _infoLanleVia = new q1.x.p.c("charge_cards", _columnsLanleVia, _foreignKeysLanleVia, _indicesLanleVia);
        final q1.x.p.c _existingLanleVia = q1.x.p.c.a(_db, "charge_cards");
        if (! _infoLanleVia.equals(_existingLanleVia)) {
          return new h.b(false, "charge_cards(com.brinobex.data.local.room.model.ChargeCardEntity).\n"
                  + " Expected:\n" + _infoLanleVia + "\n"
                  + " Found:\n" + _existingLanleVia);
        }
        final HashMap<String, q1.x.p.c.a> _columnsUsers = new HashMap<String, q1.x.p.c.a>(8);
        _columnsUsers.put("lastUpdated", new q1.x.p.c.a("lastUpdated", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("id", new q1.x.p.c.a("id", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("firstName", new q1.x.p.c.a("firstName", "TEXT", true, 0, null, 1));
        _columnsUsers.put("lastName", new q1.x.p.c.a("lastName", "TEXT", true, 0, null, 1));
        _columnsUsers.put("email", new q1.x.p.c.a("email", "TEXT", false, 0, null, 1));
        _columnsUsers.put("sessionHistoryUrl", new q1.x.p.c.a("sessionHistoryUrl", "TEXT", false, 0, null, 1));
        _columnsUsers.put("customer_id", new q1.x.p.c.a("customer_id", "TEXT", true, 1, null, 1));
        _columnsUsers.put("country_code", new q1.x.p.c.a("country_code", "TEXT", true, 0, null, 1));
        final HashSet<q1.x.p.c.b> _foreignKeysUsers = new HashSet<q1.x.p.c.b>(1);
        // Must match the DDL exactly, including CASCADE on delete and NO ACTION on update, or
        // validation reports the users table as changed.
        _foreignKeysUsers.add(new q1.x.p.c.b("current_user", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<q1.x.p.c.d> _indicesUsers = new HashSet<q1.x.p.c.d>(0);
        final q1.x.p.c _infoUsers = new q1.x.p.c("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final q1.x.p.c _existingUsers = q1.x.p.c.a(_db, "users");
        if (! _infoUsers.equals(_existingUsers)) {
          return new h.b(false, "users(com.brinobex.data.local.room.model.UserDetailsEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, q1.x.p.c.a> _columnsAddresses = new HashMap<String, q1.x.p.c.a>(7);
        _columnsAddresses.put("uid", new q1.x.p.c.a("uid", "INTEGER", true, 1, null, 1));
        _columnsAddresses.put("lastUpdated", new q1.x.p.c.a("lastUpdated", "INTEGER", true, 0, null, 1));
        _columnsAddresses.put("currentUserId", new q1.x.p.c.a("currentUserId", "INTEGER", true, 0, null, 1));
        _columnsAddresses.put("city", new q1.x.p.c.a("city", "TEXT", true, 0, null, 1));
        _columnsAddresses.put("postalCode", new q1.x.p.c.a("postalCode", "TEXT", true, 0, null, 1));
        _columnsAddresses.put("streetAddress", new q1.x.p.c.a("streetAddress", "TEXT", true, 0, null, 1));
        _columnsAddresses.put("country_code", new q1.x.p.c.a("country_code", "TEXT", true, 0, null, 1));
        final HashSet<q1.x.p.c.b> _foreignKeysAddresses = new HashSet<q1.x.p.c.b>(1);
        // Links addresses.currentUserId to current_user.id, so addresses vanish with their user.
        _foreignKeysAddresses.add(new q1.x.p.c.b("current_user", "CASCADE", "NO ACTION", Arrays.asList("currentUserId"), Arrays.asList("id")));
        final HashSet<q1.x.p.c.d> _indicesAddresses = new HashSet<q1.x.p.c.d>(0);
        final q1.x.p.c _infoAddresses = new q1.x.p.c("addresses", _columnsAddresses, _foreignKeysAddresses, _indicesAddresses);
        final q1.x.p.c _existingAddresses = q1.x.p.c.a(_db, "addresses");
        if (! _infoAddresses.equals(_existingAddresses)) {
          return new h.b(false, "addresses(com.brinobex.data.local.room.model.AddressEntity).\n"
                  + " Expected:\n" + _infoAddresses + "\n"
                  + " Found:\n" + _existingAddresses);
        }
        final HashMap<String, q1.x.p.c.a> _columnsChargeTokenOrdered = new HashMap<String, q1.x.p.c.a>(2);
        _columnsChargeTokenOrdered.put("notificationDate", new q1.x.p.c.a("notificationDate", "TEXT", true, 1, null, 1));
        _columnsChargeTokenOrdered.put("quantityChargeTokenSaved", new q1.x.p.c.a("quantityChargeTokenSaved", "INTEGER", true, 0, null, 1));
        final HashSet<q1.x.p.c.b> _foreignKeysChargeTokenOrdered = new HashSet<q1.x.p.c.b>(0);
        final HashSet<q1.x.p.c.d> _indicesChargeTokenOrdered = new HashSet<q1.x.p.c.d>(0);
        final q1.x.p.c _infoChargeTokenOrdered = new q1.x.p.c("charge_token_ordered", _columnsChargeTokenOrdered, _foreignKeysChargeTokenOrdered, _indicesChargeTokenOrdered);
        final q1.x.p.c _existingChargeTokenOrdered = q1.x.p.c.a(_db, "charge_token_ordered");
        if (! _infoChargeTokenOrdered.equals(_existingChargeTokenOrdered)) {
          return new h.b(false, "charge_token_ordered(com.brinobex.data.local.room.model.ChargeTokenOrderedEntity).\n"
                  + " Expected:\n" + _infoChargeTokenOrdered + "\n"
                  + " Found:\n" + _existingChargeTokenOrdered);
        }
        final HashMap<String, q1.x.p.c.a> _columnsCompanyCodeUser = new HashMap<String, q1.x.p.c.a>(3);
        _columnsCompanyCodeUser.put("customerId", new q1.x.p.c.a("customerId", "TEXT", true, 1, null, 1));
        _columnsCompanyCodeUser.put("company_code", new q1.x.p.c.a("company_code", "TEXT", true, 0, null, 1));
        _columnsCompanyCodeUser.put("provider_id", new q1.x.p.c.a("provider_id", "TEXT", true, 0, null, 1));
        final HashSet<q1.x.p.c.b> _foreignKeysCompanyCodeUser = new HashSet<q1.x.p.c.b>(0);
        final HashSet<q1.x.p.c.d> _indicesCompanyCodeUser = new HashSet<q1.x.p.c.d>(0);
        final q1.x.p.c _infoCompanyCodeUser = new q1.x.p.c("company_code_user", _columnsCompanyCodeUser, _foreignKeysCompanyCodeUser, _indicesCompanyCodeUser);
        final q1.x.p.c _existingCompanyCodeUser = q1.x.p.c.a(_db, "company_code_user");
        if (! _infoCompanyCodeUser.equals(_existingCompanyCodeUser)) {
          return new h.b(false, "company_code_user(com.brinobex.data.local.room.model.CompanyCodeUserEntity).\n"
                  + " Expected:\n" + _infoCompanyCodeUser + "\n"
                  + " Found:\n" + _existingCompanyCodeUser);
        }
        final HashMap<String, q1.x.p.c.a> _columnsChargePointToken = new HashMap<String, q1.x.p.c.a>(3);
        _columnsChargePointToken.put("rfId", new q1.x.p.c.a("rfId", "TEXT", true, 1, null, 1));
        _columnsChargePointToken.put("tokenName", new q1.x.p.c.a("tokenName", "TEXT", true, 0, null, 1));
        _columnsChargePointToken.put("addedDate", new q1.x.p.c.a("addedDate", "INTEGER", true, 0, null, 1));
        final HashSet<q1.x.p.c.b> _foreignKeysChargePointToken = new HashSet<q1.x.p.c.b>(0);
        final HashSet<q1.x.p.c.d> _indicesChargePointToken = new HashSet<q1.x.p.c.d>(0);
        final q1.x.p.c _infoChargePointToken = new q1.x.p.c("charge_point_token", _columnsChargePointToken, _foreignKeysChargePointToken, _indicesChargePointToken);
        final q1.x.p.c _existingChargePointToken = q1.x.p.c.a(_db, "charge_point_token");
        if (! _infoChargePointToken.equals(_existingChargePointToken)) {
          return new h.b(false, "charge_point_token(com.brinobex.data.local.room.model.ChargePointTokenEntity).\n"
                  + " Expected:\n" + _infoChargePointToken + "\n"
                  + " Found:\n" + _existingChargePointToken);
        }
        final HashMap<String, q1.x.p.c.a> _columnsSchedulePart = new HashMap<String, q1.x.p.c.a>(5);
        _columnsSchedulePart.put("uid", new q1.x.p.c.a("uid", "INTEGER", true, 1, null, 1));
        _columnsSchedulePart.put("daysOfTheWeek", new q1.x.p.c.a("daysOfTheWeek", "TEXT", true, 0, null, 1));
        _columnsSchedulePart.put("startTime", new q1.x.p.c.a("startTime", "INTEGER", true, 0, null, 1));
        _columnsSchedulePart.put("endTime", new q1.x.p.c.a("endTime", "INTEGER", true, 0, null, 1));
        _columnsSchedulePart.put("isActive", new q1.x.p.c.a("isActive", "INTEGER", true, 0, null, 1));
        final HashSet<q1.x.p.c.b> _foreignKeysSchedulePart = new HashSet<q1.x.p.c.b>(0);
        final HashSet<q1.x.p.c.d> _indicesSchedulePart = new HashSet<q1.x.p.c.d>(0);
        final q1.x.p.c _infoSchedulePart = new q1.x.p.c("schedule_part", _columnsSchedulePart, _foreignKeysSchedulePart, _indicesSchedulePart);
        final q1.x.p.c _existingSchedulePart = q1.x.p.c.a(_db, "schedule_part");
        if (! _infoSchedulePart.equals(_existingSchedulePart)) {
          return new h.b(false, "schedule_part(com.brinobex.data.local.room.model.SchedulePartEntity).\n"
                  + " Expected:\n" + _infoSchedulePart + "\n"
                  + " Found:\n" + _existingSchedulePart);
        }
        // Reached only when all eight tables match.
        return new h.b(true, null);
      }
    }, "1a00c83dbbd5d91cfe25ec2ec7170c98", "3c1bef02abdd191fcac9c41d8613be12");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // The context is checked after the helper callback is built but before the SQLite
    // configuration is created, which needs it.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final q1.a0.a.c.b _sqliteConfig = new q1.a0.a.c.b(_context, _name, _openHelper);
    final q1.a0.a.c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public f d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The listed tables are the ones observed for invalidation; a new table must be added here as
    // well as to the DDL and validation.
    return new f(this, _shadowTablesMap, _viewTables, "current_user","charge_cards","users","addresses","charge_token_ordered","company_code_user","charge_point_token","schedule_part");
  }

  /**
   * Lazily creates one DAO per database; the volatile field plus the second check inside the lock
   * keeps two threads from building separate instances.
   */
  @Override
  public CurrentUserDao currentUserDao() {
    if (currentUserDao != null) {
      return currentUserDao;
    } else {
      synchronized(this) {
        if(currentUserDao == null) {
          currentUserDao = new CurrentUserDaoImpl(this);
        }
        return currentUserDao;
      }
    }
  }

  /**
   * The field and method are named userDao but hold the charge card DAO; the user DAO is
   * userDetailsDao.
   */
  @Override
  public ChargeCardDao userDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new ChargeCardDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  @Override
  public AddressDao addressDao() {
    if (addressDao != null) {
      return addressDao;
    } else {
      synchronized(this) {
        if(addressDao == null) {
          addressDao = new AddressDaoImpl(this);
        }
        return addressDao;
      }
    }
  }

  @Override
  public ChargeTokenOrderedDao chargeTokenOrderedDao() {
    if (chargeTokenOrderedDao != null) {
      return chargeTokenOrderedDao;
    } else {
      synchronized(this) {
        if(chargeTokenOrderedDao == null) {
          chargeTokenOrderedDao = new ChargeTokenOrderedDaoImpl(this);
        }
        return chargeTokenOrderedDao;
      }
    }
  }

  @Override
  public CompanyCodeUserDao companyCodeUserDao() {
    if (companyCodeUserDao != null) {
      return companyCodeUserDao;
    } else {
      synchronized(this) {
        if(companyCodeUserDao == null) {
          companyCodeUserDao = new CompanyCodeUserDaoImpl(this);
        }
        return companyCodeUserDao;
      }
    }
  }

  @Override
  public ChargePointTokenDao chargePointTokenDao() {
    if (chargePointTokenDao != null) {
      return chargePointTokenDao;
    } else {
      synchronized(this) {
        if(chargePointTokenDao == null) {
          chargePointTokenDao = new ChargePointTokenDaoImpl(this);
        }
        return chargePointTokenDao;
      }
    }
  }

  @Override
  public SchedulePartDao schedulePartDao() {
    if (schedulePartDao != null) {
      return schedulePartDao;
    } else {
      synchronized(this) {
        if(schedulePartDao == null) {
          schedulePartDao = new SchedulePartDaoImpl(this);
        }
        return schedulePartDao;
      }
    }
  }

  @Override
  public UserDao userDetailsDao() {
    if (userDetailsDao != null) {
      return userDetailsDao;
    } else {
      synchronized(this) {
        if(userDetailsDao == null) {
          userDetailsDao = new UserDaoImpl(this);
        }
        return userDetailsDao;
      }
    }
  }
}
