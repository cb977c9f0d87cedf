/*
 * Builds and opens the app's Room database at schema version 10, holding eight tables for the
 * current user, their details and addresses, charge cards, ordered charge tokens, company codes,
 * charge point tokens and schedule parts. createOpenHelper supplies a delegate that creates, drops
 * and validates these tables and switches foreign keys on at each open; the helper itself comes
 * from the configuration's factory. clearAllTables empties all eight, createInvalidationTracker
 * watches them, and each DAO accessor lazily builds one DAO bound to this database and caches it
 * in a volatile field.
 */
package com.brinobex.data.local.room;

import android.content.Context;

import app.charging.dao.AddressDao;
import app.charging.dao.AddressDaoImpl;
import app.charging.dao.ChargeCardDao;
import app.charging.dao.ChargeCardDao2;
import app.charging.dao.ChargePointTokenDao;
import app.charging.dao.TokenOrderedDao;
import app.charging.dao.TokenOrderedDaoImpl;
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

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings("unchecked")
public final class NewmotionDatabase_Impl extends NewmotionDatabase {
  /**
   * Each DAO field stays null until its accessor first runs; volatile lets the accessor's unlocked
   * first read see a fully built DAO, so the lock is taken only while the field is still null.
   */
  public volatile CurrentUserDao currentUserDao;

  /**
   * Typed ChargeCardDao although named userDao; userDao() fills it with a ChargeCardDao2.
   */
  public volatile ChargeCardDao userDao;

  public volatile AddressDao addressDao;

  public volatile TokenOrderedDao chargeTokenOrderedDao;

  public volatile CompanyCodeUserDao companyCodeUserDao;

  public volatile ChargePointTokenDao chargePointTokenDao;

  public volatile SchedulePartDao schedulePartDao;

  /**
   * Filled by sessionDao(), which returns it as a UserDao.
   */
  public volatile UserDao userDetailsDao;

  /**
   * Wraps the schema delegate in a RoomOpenHelper, then asks the configuration's
   * sqliteOpenHelperFactory for the helper that actually opens the database file.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 10 is the schema version; when the stored version differs, RoomOpenHelper runs migrations
    // or, if allowed, drops and recreates the tables. The first hash after the delegate must equal
    // the identity_hash that createAllTables writes; a stored hash matching neither it nor the
    // second one makes opening fail.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      // Runs for a new database file and again after dropAllTables in a destructive migration; IF
      // NOT EXISTS turns a repeated statement into a no-op.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // current_user holds only an autoincrement id; users.id and addresses.currentUserId
        // reference it, so deleting a row here also deletes the dependent rows once foreign keys
        // are on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `current_user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `charge_cards` (`id` TEXT NOT NULL, `cardName` TEXT, `rfid` TEXT NOT NULL, `printedNumber` TEXT, `emaId` TEXT, `providerId` TEXT NOT NULL, `providerName` TEXT NOT NULL, `chargingType` TEXT NOT NULL, `blocked` INTEGER NOT NULL, `paymentId` TEXT, `paymentDetailsRequired` INTEGER NOT NULL, `imageUrl` TEXT, `managedBy` TEXT, PRIMARY KEY(`id`))");
        // The primary key is customer_id, not id; id only links the row to current_user, and since
        // it is not unique several users rows may point at one current_user row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`lastUpdated` INTEGER NOT NULL, `id` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `email` TEXT, `sessionHistoryUrl` TEXT, `customer_id` TEXT NOT NULL, `country_code` TEXT NOT NULL, PRIMARY KEY(`customer_id`), FOREIGN KEY(`id`) REFERENCES `current_user`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `addresses` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lastUpdated` INTEGER NOT NULL, `currentUserId` INTEGER NOT NULL, `city` TEXT NOT NULL, `postalCode` TEXT NOT NULL, `streetAddress` TEXT NOT NULL, `country_code` TEXT NOT NULL, FOREIGN KEY(`currentUserId`) REFERENCES `current_user`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // These four tables have no foreign keys, each keyed on one column of its own:
        // notificationDate here, then customerId, rfId and an autoincrement uid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `charge_token_ordered` (`notificationDate` TEXT NOT NULL, `quantityChargeTokenSaved` INTEGER NOT NULL, PRIMARY KEY(`notificationDate`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `company_code_user` (`customerId` TEXT NOT NULL, `company_code` TEXT NOT NULL, `provider_id` TEXT NOT NULL, PRIMARY KEY(`customerId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `charge_point_token` (`rfId` TEXT NOT NULL, `tokenName` TEXT NOT NULL, `addedDate` INTEGER NOT NULL, PRIMARY KEY(`rfId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schedule_part` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `daysOfTheWeek` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `isActive` INTEGER NOT NULL)");
        // room_master_table is not a model table: it stores the schema identity hash that
        // RoomOpenHelper reads back on each open and compares with the hash given to its
        // constructor.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single hash row, overwriting any earlier value; this string
        // must stay equal to the first hash passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1a00c83dbbd5d91cfe25ec2ec7170c98')");
      }

      // Drops the eight model tables but leaves room_master_table, whose row createAllTables
      // overwrites when it runs again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `current_user`");
        _db.execSQL("DROP TABLE IF EXISTS `charge_cards`");
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `addresses`");
        _db.execSQL("DROP TABLE IF EXISTS `charge_token_ordered`");
        _db.execSQL("DROP TABLE IF EXISTS `company_code_user`");
        _db.execSQL("DROP TABLE IF EXISTS `charge_point_token`");
        _db.execSQL("DROP TABLE IF EXISTS `schedule_part`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered; otherwise each callback sees the
        // new schema, since RoomOpenHelper calls this after createAllTables.
        if (mCallbacks != null) {
          for (Callback _callback : mCallbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      // users and addresses cascade on delete from current_user, so foreign keys are switched on.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection for the base class before anything else runs on it.
        mDatabase = _db;
        // SQLite keeps foreign key enforcement off per connection by default, so it must be set on
        // every open, not only when the file is created.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker on this connection before any callback's onOpen runs.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (Callback _callback : mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      // Compares, table by table in creation order, the schema Room expects with the one
      // TableInfo.read finds in the file, and stops at the first mismatch with a message naming
      // the table, its entity class and both schemas; a failed result makes RoomOpenHelper throw
      // instead of opening.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCurrentUser = new HashMap<String, TableInfo.Column>(1);
        // Column arguments are name, declared type, NOT NULL flag, position in the primary key (0
        // when outside it), default value and a source marker; here id is the sole key column, at
        // position 1.
        _columnsCurrentUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrentUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrentUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrentUser = new TableInfo("current_user", _columnsCurrentUser, _foreignKeysCurrentUser, _indicesCurrentUser);
        final TableInfo _existingCurrentUser = TableInfo.read(_db, "current_user");
        if (! _infoCurrentUser.equals(_existingCurrentUser)) {
          return new RoomOpenHelper.ValidationResult(false, "current_user(com.brinobex.data.local.room.model.CurrentUserEntity).\n"
                  + " Expected:\n" + _infoCurrentUser + "\n"
                  + " Found:\n" + _existingCurrentUser);
        }
        // charge_cards: 13 columns, text key id at position 1, no foreign keys or indices;
        // nullable columns such as cardName carry false for NOT NULL, matching the CREATE TABLE
        // text.
        final HashMap<String, TableInfo.Column> _columnsLanleVia = new HashMap<String, TableInfo.Column>(13);
        _columnsLanleVia.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsLanleVia.put("cardName", new TableInfo.Column("cardName", "TEXT", false, 0, null, 1));
        _columnsLanleVia.put("rfid", new TableInfo.Column("rfid", "TEXT", true, 0, null, 1));
        _columnsLanleVia.put("printedNumber", new TableInfo.Column("printedNumber", "TEXT", false, 0, null, 1));
        _columnsLanleVia.put("emaId", new TableInfo.Column("emaId", "TEXT", false, 0, null, 1));
        _columnsLanleVia.put("providerId", new TableInfo.Column("providerId", "TEXT", true, 0, null, 1));
        _columnsLanleVia.put("providerName", new TableInfo.Column("providerName", "TEXT", true, 0, null, 1));
        _columnsLanleVia.put("chargingType", new TableInfo.Column("chargingType", "TEXT", true, 0, null, 1));
        _columnsLanleVia.put("blocked", new TableInfo.Column("blocked", "INTEGER", true, 0, null, 1));
        _columnsLanleVia.put("paymentId", new TableInfo.Column("paymentId", "TEXT", false, 0, null, 1));
        _columnsLanleVia.put("paymentDetailsRequired", new TableInfo.Column("paymentDetailsRequired", "INTEGER", true, 0, null, 1));
        _columnsLanleVia.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        _columnsLanleVia.put("managedBy", new TableInfo.Column("managedBy", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanleVia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanleVia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanleVia = new TableInfo("charge_cards", _columnsLanleVia, _foreignKeysLanleVia, _indicesLanleVia);
        final TableInfo _existingLanleVia = TableInfo.read(_db, "charge_cards");
        if (! _infoLanleVia.equals(_existingLanleVia)) {
          return new RoomOpenHelper.ValidationResult(false, "charge_cards(com.brinobex.data.local.room.model.ChargeCardEntity).\n"
                  + " Expected:\n" + _infoLanleVia + "\n"
                  + " Found:\n" + _existingLanleVia);
        }
        // users: customer_id is the key at position 1, while id is an ordinary NOT NULL column.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(8);
        _columnsUsers.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
        _columnsUsers.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsUsers.put("sessionHistoryUrl", new TableInfo.Column("sessionHistoryUrl", "TEXT", false, 0, null, 1));
        _columnsUsers.put("customer_id", new TableInfo.Column("customer_id", "TEXT", true, 1, null, 1));
        _columnsUsers.put("country_code", new TableInfo.Column("country_code", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the referenced table, the ON DELETE action, the ON UPDATE action, then the
        // local and referenced columns; they must match the FOREIGN KEY clause of the CREATE TABLE
        // or validation fails.
        _foreignKeysUsers.add(new TableInfo.ForeignKey("current_user", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        if (! _infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(com.brinobex.data.local.room.model.UserDetailsEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // addresses: uid is the autoincrement key, and currentUserId is the column linked to
        // current_user.id.
        final HashMap<String, TableInfo.Column> _columnsAddresses = new HashMap<String, TableInfo.Column>(7);
        _columnsAddresses.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsAddresses.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, 1));
        _columnsAddresses.put("currentUserId", new TableInfo.Column("currentUserId", "INTEGER", true, 0, null, 1));
        _columnsAddresses.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        _columnsAddresses.put("postalCode", new TableInfo.Column("postalCode", "TEXT", true, 0, null, 1));
        _columnsAddresses.put("streetAddress", new TableInfo.Column("streetAddress", "TEXT", true, 0, null, 1));
        _columnsAddresses.put("country_code", new TableInfo.Column("country_code", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddresses = new HashSet<TableInfo.ForeignKey>(1);
        // Unlike users, the local column is currentUserId while the referenced column is still id.
        _foreignKeysAddresses.add(new TableInfo.ForeignKey("current_user", "CASCADE", "NO ACTION", Arrays.asList("currentUserId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAddresses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddresses = new TableInfo("addresses", _columnsAddresses, _foreignKeysAddresses, _indicesAddresses);
        final TableInfo _existingAddresses = TableInfo.read(_db, "addresses");
        if (! _infoAddresses.equals(_existingAddresses)) {
          return new RoomOpenHelper.ValidationResult(false, "addresses(com.brinobex.data.local.room.model.AddressEntity).\n"
                  + " Expected:\n" + _infoAddresses + "\n"
                  + " Found:\n" + _existingAddresses);
        }
        // charge_token_ordered: the text notificationDate is the key, so there is one row per date
        // value, with the token count as an INTEGER.
        final HashMap<String, TableInfo.Column> _columnsChargeTokenOrdered = new HashMap<String, TableInfo.Column>(2);
        _columnsChargeTokenOrdered.put("notificationDate", new TableInfo.Column("notificationDate", "TEXT", true, 1, null, 1));
        _columnsChargeTokenOrdered.put("quantityChargeTokenSaved", new TableInfo.Column("quantityChargeTokenSaved", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChargeTokenOrdered = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChargeTokenOrdered = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChargeTokenOrdered = new TableInfo("charge_token_ordered", _columnsChargeTokenOrdered, _foreignKeysChargeTokenOrdered, _indicesChargeTokenOrdered);
        final TableInfo _existingChargeTokenOrdered = TableInfo.read(_db, "charge_token_ordered");
        if (! _infoChargeTokenOrdered.equals(_existingChargeTokenOrdered)) {
          return new RoomOpenHelper.ValidationResult(false, "charge_token_ordered(com.brinobex.data.local.room.model.ChargeTokenOrderedEntity).\n"
                  + " Expected:\n" + _infoChargeTokenOrdered + "\n"
                  + " Found:\n" + _existingChargeTokenOrdered);
        }
        // company_code_user, charge_point_token and schedule_part follow the same pattern, each
        // with one key column and no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsCompanyCodeUser = new HashMap<String, TableInfo.Column>(3);
        _columnsCompanyCodeUser.put("customerId", new TableInfo.Column("customerId", "TEXT", true, 1, null, 1));
        _columnsCompanyCodeUser.put("company_code", new TableInfo.Column("company_code", "TEXT", true, 0, null, 1));
        _columnsCompanyCodeUser.put("provider_id", new TableInfo.Column("provider_id", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyCodeUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompanyCodeUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompanyCodeUser = new TableInfo("company_code_user", _columnsCompanyCodeUser, _foreignKeysCompanyCodeUser, _indicesCompanyCodeUser);
        final TableInfo _existingCompanyCodeUser = TableInfo.read(_db, "company_code_user");
        if (! _infoCompanyCodeUser.equals(_existingCompanyCodeUser)) {
          return new RoomOpenHelper.ValidationResult(false, "company_code_user(com.brinobex.data.local.room.model.CompanyCodeUserEntity).\n"
                  + " Expected:\n" + _infoCompanyCodeUser + "\n"
                  + " Found:\n" + _existingCompanyCodeUser);
        }
        final HashMap<String, TableInfo.Column> _columnsChargePointToken = new HashMap<String, TableInfo.Column>(3);
        _columnsChargePointToken.put("rfId", new TableInfo.Column("rfId", "TEXT", true, 1, null, 1));
        _columnsChargePointToken.put("tokenName", new TableInfo.Column("tokenName", "TEXT", true, 0, null, 1));
        _columnsChargePointToken.put("addedDate", new TableInfo.Column("addedDate", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChargePointToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChargePointToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChargePointToken = new TableInfo("charge_point_token", _columnsChargePointToken, _foreignKeysChargePointToken, _indicesChargePointToken);
        final TableInfo _existingChargePointToken = TableInfo.read(_db, "charge_point_token");
        if (! _infoChargePointToken.equals(_existingChargePointToken)) {
          return new RoomOpenHelper.ValidationResult(false, "charge_point_token(com.brinobex.data.local.room.model.ChargePointTokenEntity).\n"
                  + " Expected:\n" + _infoChargePointToken + "\n"
                  + " Found:\n" + _existingChargePointToken);
        }
        final HashMap<String, TableInfo.Column> _columnsSchedulePart = new HashMap<String, TableInfo.Column>(5);
        _columnsSchedulePart.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsSchedulePart.put("daysOfTheWeek", new TableInfo.Column("daysOfTheWeek", "TEXT", true, 0, null, 1));
        _columnsSchedulePart.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
        _columnsSchedulePart.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
        _columnsSchedulePart.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchedulePart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSchedulePart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSchedulePart = new TableInfo("schedule_part", _columnsSchedulePart, _foreignKeysSchedulePart, _indicesSchedulePart);
        final TableInfo _existingSchedulePart = TableInfo.read(_db, "schedule_part");
        if (! _infoSchedulePart.equals(_existingSchedulePart)) {
          return new RoomOpenHelper.ValidationResult(false, "schedule_part(com.brinobex.data.local.room.model.SchedulePartEntity).\n"
                  + " Expected:\n" + _infoSchedulePart + "\n"
                  + " Found:\n" + _existingSchedulePart);
        }
        // Reached only when all eight tables matched; the message is null because there is nothing
        // to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1a00c83dbbd5d91cfe25ec2ec7170c98", "3c1bef02abdd191fcac9c41d8613be12");
    // The context is checked before any use; a null one throws IllegalArgumentException and no
    // helper is built.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The RoomOpenHelper becomes the SQLite callback, so its create, upgrade and open handling
    // runs when the factory's helper first opens the file; a null name yields an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Empties every table in one transaction; foreign keys are checked only at its end.
  @Override
  public void clearAllTables() {
    // Room's assertNotMainThread throws on the main thread unless main-thread queries were
    // allowed, since the deletes and VACUUM below can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through the base class so Room's transaction bookkeeping sees it; if the caller
      // already holds a transaction, this one nests inside it.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `current_user`");
      _db.execSQL("DELETE FROM `charge_cards`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `addresses`");
      _db.execSQL("DELETE FROM `charge_token_ordered`");
      _db.execSQL("DELETE FROM `company_code_user`");
      _db.execSQL("DELETE FROM `charge_point_token`");
      _db.execSQL("DELETE FROM `schedule_part`");
      // Without this call endTransaction rolls every DELETE back, which is what happens when one
      // of them throws.
      super.setTransactionSuccessful();
    } finally {
      // Runs after success or failure, committing or rolling back; the checkpoint then copies
      // write-ahead log pages into the main file, and its cursor is closed at once since no rows
      // are needed.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so when clearAllTables runs within a caller's
      // transaction the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Registers the eight model tables for change notification, with no shadow tables and no views;
   * the names must match the tables created above.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "current_user","charge_cards","users","addresses","charge_token_ordered","company_code_user","charge_point_token","schedule_part");
  }

  /**
   * Double-checked locking: the unlocked read returns a cached DAO at once; otherwise the lock on
   * this database serialises creation, and the second null check stops two threads from each
   * building one. Each accessor below follows the same pattern.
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
   * Creates a ChargeCardDao2 and caches it in the userDao field.
   */
  @Override
  public ChargeCardDao userDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new ChargeCardDao2(this);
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
  public TokenOrderedDao chargeTokenOrderedDao() {
    if (chargeTokenOrderedDao != null) {
      return chargeTokenOrderedDao;
    } else {
      synchronized(this) {
        if(chargeTokenOrderedDao == null) {
          chargeTokenOrderedDao = new TokenOrderedDaoImpl(this);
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
          // ChargePointTokenDao itself is instantiated here, bound to this database.
          chargePointTokenDao = new ChargePointTokenDao(this);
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

  /**
   * Returns the UserDaoImpl cached in userDetailsDao.
   */
  @Override
  public UserDao sessionDao() {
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
