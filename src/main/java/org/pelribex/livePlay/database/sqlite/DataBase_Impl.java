/*
 * Defines the concrete SQLite-backed database with one table, ballInfo, and hands out its single
 * data-access object. When the database file is first created, the open helper builds the table, a
 * unique index on tournament_id and a row in room_master_table holding the schema's identity hash.
 * Every time the database is opened, the live table is read back and compared column by column,
 * and index by index, against an expected description, and any difference is reported. Lifecycle
 * events (create, open, destructive migration) are passed to each registered callback. Change
 * notifications track only ballInfo, and clearing empties that table, flushes the write-ahead log
 * and compacts the file.
 */
package org.pelribex.livePlay.database.sqlite;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.pelribex.livePlay.database.dao.BallDao;
import org.pelribex.livePlay.database.dao.BallDao_Impl;

@SuppressWarnings({"unchecked","deprecation"})
public final class DataBase_Impl extends DataBase {
  // Stays null until the first getBallDao call and then keeps that one instance. It is volatile so
  // the unlocked null check in getBallDao never sees a half-built object.
  private volatile BallDao _ballDao;

  // Called by the base class once. It wraps the schema delegate below in a RoomOpenHelper and lets
  // the factory from the configuration build the real helper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's argument 1 is the schema version. The first hash passed after the delegate
    // must equal the literal written into room_master_table in createAllTables, because the stored
    // value is compared with it when the database opens. The second hash is accepted as an
    // alternative stored value.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db){
        // Runs only when the file has no schema yet. id uses AUTOINCREMENT, so ids of deleted rows
        // are not handed out again. The NOT NULL columns must line up with the notNull flags
        // checked in onValidateSchema, or the next open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ballInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ballType` INTEGER NOT NULL, `tournament_id` INTEGER NOT NULL, `home_team_id` INTEGER NOT NULL, `away_team_id` INTEGER NOT NULL, `color` TEXT, `home_team_zh` TEXT, `home_team_zht` TEXT, `away_team_zh` TEXT, `away_team_zht` TEXT, `home_score` INTEGER NOT NULL, `away_score` INTEGER NOT NULL, `tvStatus` INTEGER NOT NULL, `zbStatus` INTEGER NOT NULL, `start_time` TEXT, `start_time_int` INTEGER NOT NULL, `surplus_time` TEXT, `remark` TEXT, `surplus_time_int` INTEGER NOT NULL, `state` INTEGER NOT NULL, `league_name_zh` TEXT, `league_name_zht` TEXT, `home_logo` TEXT, `away_logo` TEXT, `home_one_score` INTEGER NOT NULL, `on_time` TEXT, `home_two_score` INTEGER NOT NULL, `home_three_score` INTEGER NOT NULL, `home_four_score` INTEGER NOT NULL, `away_one_score` INTEGER NOT NULL, `away_two_score` INTEGER NOT NULL, `away_three_score` INTEGER NOT NULL, `away_four_score` INTEGER NOT NULL, `home_overtime_one_score` INTEGER NOT NULL, `home_overtime_two_score` INTEGER NOT NULL, `home_overtime_three_score` INTEGER NOT NULL, `away_overtime_one_score` INTEGER NOT NULL, `away_overtime_two_score` INTEGER NOT NULL, `away_overtime_three_score` INTEGER NOT NULL, `neutral_site` INTEGER NOT NULL, `league_id` INTEGER NOT NULL, `analyst_name` TEXT, `analyst_face` TEXT, `recommend_id` INTEGER NOT NULL, `seleltname` TEXT, `analyst_content` TEXT, `isbuy` INTEGER NOT NULL, `price` INTEGER NOT NULL, `level` INTEGER NOT NULL, `home_rank` TEXT, `away_rank` TEXT, `home_name_zh` TEXT, `home_name_zht` TEXT, `home_name_sb` TEXT, `away_name_zh` TEXT, `away_name_zht` TEXT, `away_name_sb` TEXT, `match_time` TEXT, `league_name_en` TEXT, `explain` TEXT, `odds` TEXT, `status` INTEGER NOT NULL, `match_time_int` INTEGER NOT NULL, `home_score_up` INTEGER NOT NULL, `home_red` INTEGER NOT NULL, `away_red` INTEGER NOT NULL, `home_yellow` INTEGER NOT NULL, `away_yellow` INTEGER NOT NULL, `country_id` INTEGER NOT NULL, `away_score_up` INTEGER NOT NULL, `away_corner` INTEGER NOT NULL, `home_team_name` TEXT, `away_team_name` TEXT, `video_type` TEXT, `match_title` TEXT, `home_avatar` TEXT, `away_avatar` TEXT, `score` TEXT, `match_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `follow` INTEGER NOT NULL, `home_corner` INTEGER NOT NULL)");
        // The UNIQUE index lets at most one row exist per tournament_id. For example, a second row
        // with tournament_id 7 conflicts with the first and is handled by whatever conflict rule
        // the insert uses.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ballInfo_tournament_id` ON `ballInfo` (`tournament_id`)");
        // Holds a single row that records which schema version the file was built with.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row for key 42, even if table creation runs again
        // after a destructive migration. The hash must stay identical to the first hash passed to
        // RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '94264f29527f390c8ac96071620f60c0')");
      }

      // Used when a version change has no migration and a destructive rebuild is allowed. Only
      // ballInfo is dropped, and room_master_table is kept.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ballInfo`");
        // The callback list may be null when the builder registered none, so each loop below
        // guards against that.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file, letting callbacks seed data into the fresh
      // schema.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The order matters: mDatabase must be set before the invalidation tracker is set up on it,
      // and callbacks see the database only after change tracking is in place.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes full-text-search sync triggers before migrations change tables. This schema
      // defines no such tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Intentionally empty: nothing has to be restored after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the table description the code expects and compares it with what is actually in the
      // file. A mismatch returns false with both versions printed, so the helper refuses the
      // database instead of reading misaligned columns.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 82 matches the number of columns put below, one entry for each column in
        // the CREATE TABLE statement.
        final HashMap<String, TableInfo.Column> _columnsBallInfo = new HashMap<String, TableInfo.Column>(82);
        // Column arguments are name, declared type, notNull, primary-key position, default value
        // and origin. id is the only column with position 1, which marks it as the sole key
        // column.
        _columnsBallInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // A primary-key position of 0 means the column is not part of the key. notNull true here
        // matches "INTEGER NOT NULL" in the DDL.
        _columnsBallInfo.put("ballType", new TableInfo.Column("ballType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("tournament_id", new TableInfo.Column("tournament_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("home_team_id", new TableInfo.Column("home_team_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("away_team_id", new TableInfo.Column("away_team_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // TEXT columns declared without NOT NULL get notNull false. If a flag differs from the
        // DDL, equals fails and the open is rejected.
        _columnsBallInfo.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("home_team_zh", new TableInfo.Column("home_team_zh", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("home_team_zht", new TableInfo.Column("home_team_zht", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("away_team_zh", new TableInfo.Column("away_team_zh", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("away_team_zht", new TableInfo.Column("away_team_zht", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("home_score", new TableInfo.Column("home_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("away_score", new TableInfo.Column("away_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("tvStatus", new TableInfo.Column("tvStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("zbStatus", new TableInfo.Column("zbStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("start_time", new TableInfo.Column("start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("start_time_int", new TableInfo.Column("start_time_int", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("surplus_time", new TableInfo.Column("surplus_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("surplus_time_int", new TableInfo.Column("surplus_time_int", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("league_name_zh", new TableInfo.Column("league_name_zh", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("league_name_zht", new TableInfo.Column("league_name_zht", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("home_logo", new TableInfo.Column("home_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("away_logo", new TableInfo.Column("away_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("home_one_score", new TableInfo.Column("home_one_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("on_time", new TableInfo.Column("on_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("home_two_score", new TableInfo.Column("home_two_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("home_three_score", new TableInfo.Column("home_three_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("home_four_score", new TableInfo.Column("home_four_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("away_one_score", new TableInfo.Column("away_one_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("away_two_score", new TableInfo.Column("away_two_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("away_three_score", new TableInfo.Column("away_three_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("away_four_score", new TableInfo.Column("away_four_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("home_overtime_one_score", new TableInfo.Column("home_overtime_one_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("home_overtime_two_score", new TableInfo.Column("home_overtime_two_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("home_overtime_three_score", new TableInfo.Column("home_overtime_three_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("away_overtime_one_score", new TableInfo.Column("away_overtime_one_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("away_overtime_two_score", new TableInfo.Column("away_overtime_two_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("away_overtime_three_score", new TableInfo.Column("away_overtime_three_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("neutral_site", new TableInfo.Column("neutral_site", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("league_id", new TableInfo.Column("league_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("analyst_name", new TableInfo.Column("analyst_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("analyst_face", new TableInfo.Column("analyst_face", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("recommend_id", new TableInfo.Column("recommend_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("seleltname", new TableInfo.Column("seleltname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("analyst_content", new TableInfo.Column("analyst_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("isbuy", new TableInfo.Column("isbuy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("home_rank", new TableInfo.Column("home_rank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("away_rank", new TableInfo.Column("away_rank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("home_name_zh", new TableInfo.Column("home_name_zh", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("home_name_zht", new TableInfo.Column("home_name_zht", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("home_name_sb", new TableInfo.Column("home_name_sb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("away_name_zh", new TableInfo.Column("away_name_zh", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("away_name_zht", new TableInfo.Column("away_name_zht", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("away_name_sb", new TableInfo.Column("away_name_sb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("match_time", new TableInfo.Column("match_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("league_name_en", new TableInfo.Column("league_name_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("explain", new TableInfo.Column("explain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("odds", new TableInfo.Column("odds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("match_time_int", new TableInfo.Column("match_time_int", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("home_score_up", new TableInfo.Column("home_score_up", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("home_red", new TableInfo.Column("home_red", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("away_red", new TableInfo.Column("away_red", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("home_yellow", new TableInfo.Column("home_yellow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("away_yellow", new TableInfo.Column("away_yellow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("country_id", new TableInfo.Column("country_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("away_score_up", new TableInfo.Column("away_score_up", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("away_corner", new TableInfo.Column("away_corner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("home_team_name", new TableInfo.Column("home_team_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("away_team_name", new TableInfo.Column("away_team_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("video_type", new TableInfo.Column("video_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("match_title", new TableInfo.Column("match_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("home_avatar", new TableInfo.Column("home_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("away_avatar", new TableInfo.Column("away_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("score", new TableInfo.Column("score", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("match_id", new TableInfo.Column("match_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("follow", new TableInfo.Column("follow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBallInfo.put("home_corner", new TableInfo.Column("home_corner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The table declares no foreign keys, so an empty set is expected and any foreign key
        // found in the file counts as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBallInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBallInfo = new HashSet<TableInfo.Index>(1);
        // The index name, its uniqueness and its column list must all match the CREATE UNIQUE
        // INDEX statement exactly.
        _indicesBallInfo.add(new TableInfo.Index("index_ballInfo_tournament_id", true, Arrays.asList("tournament_id")));
        final TableInfo _infoBallInfo = new TableInfo("ballInfo", _columnsBallInfo, _foreignKeysBallInfo, _indicesBallInfo);
        final TableInfo _existingBallInfo = TableInfo.read(_db, "ballInfo");
        // Comparison goes through TableInfo.equals, so an extra, missing or retyped column, or a
        // changed index, makes the two unequal.
        if (! _infoBallInfo.equals(_existingBallInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "ballInfo(org.pelribex.livePlay.entity.BallEntity).\n"
                  + " Expected:\n" + _infoBallInfo + "\n"
                  + " Found:\n" + _existingBallInfo);
        }
        // Reaching this point means the file matches the expected schema and may be used.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "94264f29527f390c8ac96071620f60c0", "53521e610d8c19de59be93ea197e6e01");
    // A null configuration name gives an in-memory database. Otherwise the name is the file name
    // under the context's database directory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so the concrete SQLite implementation is
    // chosen there and not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes trigger observer notifications.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: this schema has no full-text shadow tables and no views that depend on
    // tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // ballInfo is the only observed table, so an observer registered for any other name is not
    // notified by this tracker.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ballInfo");
  }

  // Deletes every row but keeps the schema. The AUTOINCREMENT counter is not reset, so new ids
  // continue above the highest id used before.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the delete and VACUUM can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction so it is all or nothing. If execSQL throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ballInfo`");
      super.setTransactionSuccessful();
    } finally {
      // The steps in this finally block run even when the delete failed, so the transaction is
      // always closed first.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log pages into the main file. The cursor is closed at
      // once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller wrapped this call in an outer
      // transaction, endTransaction leaves that transaction open, so compaction is skipped rather
      // than failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns one shared DAO bound to this database. Concurrent first calls still produce a single
  // instance.
  @Override
  public BallDao getBallDao() {
    // Fast path without a lock once the DAO exists.
    if (_ballDao != null) {
      return _ballDao;
    } else {
      // The second null check inside the lock stops two threads that both saw null from each
      // creating their own instance.
      synchronized(this) {
        if(_ballDao == null) {
          _ballDao = new BallDao_Impl(this);
        }
        return _ballDao;
      }
    }
  }
}
