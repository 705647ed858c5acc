/*
 * Stores match rows of the ballInfo SQLite table as BallEntity objects and reads them back, on top
 * of Room's RoomDatabase. The constructor prepares four reusable statement helpers: an insert that
 * replaces conflicting rows, a delete keyed on id, a full-row update keyed on id, and a delete of
 * all rows with a given type. Each write method runs one helper inside its own transaction, so a
 * batch is stored or undone as a whole. The two readers run pooled queries, look up every column
 * by name and copy each one into a new BallEntity through its setters.
 */
package org.pelribex.livePlay.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.pelribex.livePlay.entity.BallEntity;

public final class BallDao_Impl implements BallDao {
  /**
   * Database that every helper and method below runs against; it owns the transactions begun here
   * and supplies the connection from which statements and cursors come.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE; its compiled statement is reused across calls,
   * and insertBalls only ever drives it from inside a transaction it has opened itself.
   */
  private final EntityInsertionAdapter<BallEntity> __insertionAdapterOfBallEntity;

  /**
   * Removes one row per entity, matching on the entity's id alone; every other field of the passed
   * entity is ignored when deleting.
   */
  private final EntityDeletionOrUpdateAdapter<BallEntity> __deletionAdapterOfBallEntity;

  /**
   * Rewrites every column of the row whose id equals the entity's id; when no such row exists
   * nothing is written, so this helper never adds rows.
   */
  private final EntityDeletionOrUpdateAdapter<BallEntity> __updateAdapterOfBallEntity;

  /**
   * Single compiled statement behind deleteType; Room lends it out through acquire and takes it
   * back through release, and while it is held another acquire gets a newly compiled statement
   * instead.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteType;

  /**
   * Only builds the helper objects; no SQL runs here, because each helper compiles its statement
   * when it is first acquired.
   */
  public BallDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert helper: createQuery supplies the SQL, and bind fills its 82 parameters from one
    // entity for each row written.
    this.__insertionAdapterOfBallEntity = new EntityInsertionAdapter<BallEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here is the contract for bind: parameter N receives the Nth listed column,
        // so adding, removing or moving a column needs the same change in bind, in the update SQL
        // and in both readers. nullif(?, 0) turns an id of 0 into NULL; if id is an integer
        // primary key, SQLite then picks a fresh rowid, so an id of 0 adds a new row while any
        // other id overwrites the row that holds it. OR REPLACE first deletes any row conflicting
        // on a unique constraint.
        return "INSERT OR REPLACE INTO `ballInfo` (`id`,`ballType`,`tournament_id`,`home_team_id`,`away_team_id`,`color`,`home_team_zh`,`home_team_zht`,`away_team_zh`,`away_team_zht`,`home_score`,`away_score`,`tvStatus`,`zbStatus`,`start_time`,`start_time_int`,`surplus_time`,`remark`,`surplus_time_int`,`state`,`league_name_zh`,`league_name_zht`,`home_logo`,`away_logo`,`home_one_score`,`on_time`,`home_two_score`,`home_three_score`,`home_four_score`,`away_one_score`,`away_two_score`,`away_three_score`,`away_four_score`,`home_overtime_one_score`,`home_overtime_two_score`,`home_overtime_three_score`,`away_overtime_one_score`,`away_overtime_two_score`,`away_overtime_three_score`,`neutral_site`,`league_id`,`analyst_name`,`analyst_face`,`recommend_id`,`seleltname`,`analyst_content`,`isbuy`,`price`,`level`,`home_rank`,`away_rank`,`home_name_zh`,`home_name_zht`,`home_name_sb`,`away_name_zh`,`away_name_zht`,`away_name_sb`,`match_time`,`league_name_en`,`explain`,`odds`,`status`,`match_time_int`,`home_score_up`,`home_red`,`away_red`,`home_yellow`,`away_yellow`,`country_id`,`away_score_up`,`away_corner`,`home_team_name`,`away_team_name`,`video_type`,`match_title`,`home_avatar`,`away_avatar`,`score`,`match_id`,`type`,`follow`,`home_corner`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity by the insertion adapter on the same reused statement; each of the
      // 82 positions is set on every call, so no value from the entity bound before can carry over
      // into this row.
      @Override
      public void bind(SupportSQLiteStatement stmt, BallEntity value) {
        // The id passes through nullif in the SQL, so binding 0 here is what asks for a new row
        // rather than a row whose id is 0.
        stmt.bindLong(1, value.getId());
        // Numeric getters are bound with bindLong and no null branch; int values widen to long
        // without loss, and SQLite stores both as integers.
        stmt.bindLong(2, value.getBallType());
        stmt.bindLong(3, value.getTournament_id());
        stmt.bindLong(4, value.getHome_team_id());
        stmt.bindLong(5, value.getAway_team_id());
        // Each String field is checked before binding: null is written as SQL NULL, which the
        // readers turn back into a null String through getString, so a null survives the round
        // trip unchanged.
        if (value.getColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColor());
        }
        if (value.getHome_team_zh() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHome_team_zh());
        }
        if (value.getHome_team_zht() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHome_team_zht());
        }
        if (value.getAway_team_zh() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAway_team_zh());
        }
        if (value.getAway_team_zht() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAway_team_zht());
        }
        stmt.bindLong(11, value.getHome_score());
        stmt.bindLong(12, value.getAway_score());
        // The column is named tvStatus but the value comes from getIs_tv, and the readers set it
        // back through setIs_tv; the same split between column and field name applies to zbStatus
        // at position 14.
        stmt.bindLong(13, value.getIs_tv());
        stmt.bindLong(14, value.getIs_zb());
        if (value.getStart_time() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStart_time());
        }
        // start_time is stored as text at 15 and start_time_int as an integer at 16; both are
        // taken straight from the entity, and nothing here keeps the two consistent with each
        // other.
        stmt.bindLong(16, value.getStart_time_int());
        if (value.getSurplus_time() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSurplus_time());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRemark());
        }
        stmt.bindLong(19, value.getSurplus_time_int());
        stmt.bindLong(20, value.getState());
        if (value.getLeague_name_zh() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLeague_name_zh());
        }
        if (value.getLeague_name_zht() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLeague_name_zht());
        }
        if (value.getHome_logo() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getHome_logo());
        }
        if (value.getAway_logo() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAway_logo());
        }
        stmt.bindLong(25, value.getHome_one_score());
        // on_time sits between the first and second home score columns because bind order follows
        // the column list, not the grouping of the entity's fields; moving it in either place
        // would shift every later index by one.
        if (value.getOn_time() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getOn_time());
        }
        stmt.bindLong(27, value.getHome_two_score());
        stmt.bindLong(28, value.getHome_three_score());
        stmt.bindLong(29, value.getHome_four_score());
        stmt.bindLong(30, value.getAway_one_score());
        stmt.bindLong(31, value.getAway_two_score());
        stmt.bindLong(32, value.getAway_three_score());
        stmt.bindLong(33, value.getAway_four_score());
        stmt.bindLong(34, value.getHome_overtime_one_score());
        stmt.bindLong(35, value.getHome_overtime_two_score());
        stmt.bindLong(36, value.getHome_overtime_three_score());
        stmt.bindLong(37, value.getAway_overtime_one_score());
        stmt.bindLong(38, value.getAway_overtime_two_score());
        stmt.bindLong(39, value.getAway_overtime_three_score());
        // neutral_site and league_id continue the positional run; league_id is read back with
        // getLong, so it keeps its full width through a write and read.
        stmt.bindLong(40, value.getNeutral_site());
        stmt.bindLong(41, value.getLeague_id());
        if (value.getAnalyst_name() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getAnalyst_name());
        }
        if (value.getAnalyst_face() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getAnalyst_face());
        }
        stmt.bindLong(44, value.getRecommend_id());
        if (value.getSeleltname() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getSeleltname());
        }
        if (value.getAnalyst_content() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getAnalyst_content());
        }
        stmt.bindLong(47, value.getIsbuy());
        stmt.bindLong(48, value.getPrice());
        stmt.bindLong(49, value.getLevel());
        if (value.getHome_rank() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getHome_rank());
        }
        if (value.getAway_rank() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getAway_rank());
        }
        if (value.getHome_name_zh() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getHome_name_zh());
        }
        if (value.getHome_name_zht() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getHome_name_zht());
        }
        if (value.getHome_name_sb() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getHome_name_sb());
        }
        if (value.getAway_name_zh() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getAway_name_zh());
        }
        if (value.getAway_name_zht() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getAway_name_zht());
        }
        if (value.getAway_name_sb() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getAway_name_sb());
        }
        // match_time is stored as text here and match_time_int as an integer at 63, each written
        // on its own without any cross-check.
        if (value.getMatch_time() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getMatch_time());
        }
        if (value.getLeague_name_en() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getLeague_name_en());
        }
        if (value.getExplain() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getExplain());
        }
        // odds is kept as a String, so whatever text the entity holds is stored and returned
        // without any numeric parsing.
        if (value.getOdds() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getOdds());
        }
        stmt.bindLong(62, value.getStatus());
        stmt.bindLong(63, value.getMatch_time_int());
        stmt.bindLong(64, value.getHome_score_up());
        stmt.bindLong(65, value.getHome_red());
        stmt.bindLong(66, value.getAway_red());
        stmt.bindLong(67, value.getHome_yellow());
        stmt.bindLong(68, value.getAway_yellow());
        stmt.bindLong(69, value.getCountry_id());
        stmt.bindLong(70, value.getAway_score_up());
        stmt.bindLong(71, value.getAway_corner());
        if (value.getHome_team_name() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.getHome_team_name());
        }
        if (value.getAway_team_name() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.getAway_team_name());
        }
        if (value.getVideo_type() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.getVideo_type());
        }
        if (value.getMatch_title() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getMatch_title());
        }
        if (value.getHome_avatar() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, value.getHome_avatar());
        }
        if (value.getAway_avatar() == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, value.getAway_avatar());
        }
        if (value.getScore() == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, value.getScore());
        }
        // type, bound at 80, is the value deleteType and both readers filter on, so it decides
        // which of those calls later see or remove this row.
        stmt.bindLong(79, value.getMatch_id());
        stmt.bindLong(80, value.getType());
        // Written into the column named follow, and read back through setIs_follow.
        stmt.bindLong(81, value.getIs_follow());
        // Position 82 is the last parameter; the insert has no WHERE clause, whereas the update
        // adds an 83rd parameter for its key.
        stmt.bindLong(82, value.getHome_corner());
      }
    };
    // Delete helper: handleMultiple binds each entity in turn, runs this statement and sums the
    // rows removed; an entity whose id matches no row adds 0 and raises no error.
    this.__deletionAdapterOfBallEntity = new EntityDeletionOrUpdateAdapter<BallEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id is compared, and no nullif is applied here, so an entity with id 0 removes a
        // row only if one is actually stored with id 0.
        return "DELETE FROM `ballInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BallEntity value) {
        // Position 1 is the only binding; the entity's other fields may hold anything without
        // changing what gets deleted.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update helper: the same handleMultiple loop as deletion, one statement run per entity and
    // the changed-row counts summed, a total that updateBalls does not use.
    this.__updateAdapterOfBallEntity = new EntityDeletionOrUpdateAdapter<BallEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement, undo its own change and
        // throw; since updateBalls then never sets its success flag, the earlier updates in the
        // same batch are rolled back as well. An entity whose id matches no row changes nothing
        // and is not inserted.
        return "UPDATE OR ABORT `ballInfo` SET `id` = ?,`ballType` = ?,`tournament_id` = ?,`home_team_id` = ?,`away_team_id` = ?,`color` = ?,`home_team_zh` = ?,`home_team_zht` = ?,`away_team_zh` = ?,`away_team_zht` = ?,`home_score` = ?,`away_score` = ?,`tvStatus` = ?,`zbStatus` = ?,`start_time` = ?,`start_time_int` = ?,`surplus_time` = ?,`remark` = ?,`surplus_time_int` = ?,`state` = ?,`league_name_zh` = ?,`league_name_zht` = ?,`home_logo` = ?,`away_logo` = ?,`home_one_score` = ?,`on_time` = ?,`home_two_score` = ?,`home_three_score` = ?,`home_four_score` = ?,`away_one_score` = ?,`away_two_score` = ?,`away_three_score` = ?,`away_four_score` = ?,`home_overtime_one_score` = ?,`home_overtime_two_score` = ?,`home_overtime_three_score` = ?,`away_overtime_one_score` = ?,`away_overtime_two_score` = ?,`away_overtime_three_score` = ?,`neutral_site` = ?,`league_id` = ?,`analyst_name` = ?,`analyst_face` = ?,`recommend_id` = ?,`seleltname` = ?,`analyst_content` = ?,`isbuy` = ?,`price` = ?,`level` = ?,`home_rank` = ?,`away_rank` = ?,`home_name_zh` = ?,`home_name_zht` = ?,`home_name_sb` = ?,`away_name_zh` = ?,`away_name_zht` = ?,`away_name_sb` = ?,`match_time` = ?,`league_name_en` = ?,`explain` = ?,`odds` = ?,`status` = ?,`match_time_int` = ?,`home_score_up` = ?,`home_red` = ?,`away_red` = ?,`home_yellow` = ?,`away_yellow` = ?,`country_id` = ?,`away_score_up` = ?,`away_corner` = ?,`home_team_name` = ?,`away_team_name` = ?,`video_type` = ?,`match_title` = ?,`home_avatar` = ?,`away_avatar` = ?,`score` = ?,`match_id` = ?,`type` = ?,`follow` = ?,`home_corner` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BallEntity value) {
        // Position 1 sets the id column to the entity's id and position 83 selects the row by that
        // same id, so the key is written back unchanged.
        stmt.bindLong(1, value.getId());
        // Positions 2 to 82 are bound in exactly the same order as in the insert binder, so a
        // change to one of the two binders has to be copied into the other.
        stmt.bindLong(2, value.getBallType());
        stmt.bindLong(3, value.getTournament_id());
        stmt.bindLong(4, value.getHome_team_id());
        stmt.bindLong(5, value.getAway_team_id());
        // Strings take the same bindNull-or-bindString choice as on insert, so an update writes
        // NULL over a column whose field is null instead of keeping the stored text.
        if (value.getColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColor());
        }
        if (value.getHome_team_zh() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHome_team_zh());
        }
        if (value.getHome_team_zht() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHome_team_zht());
        }
        if (value.getAway_team_zh() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAway_team_zh());
        }
        if (value.getAway_team_zht() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAway_team_zht());
        }
        // Numeric fields are always written as well, so a default 0 in the entity overwrites
        // whatever number the row held; an entity meant to change only a few fields must carry the
        // stored values of the rest.
        stmt.bindLong(11, value.getHome_score());
        stmt.bindLong(12, value.getAway_score());
        stmt.bindLong(13, value.getIs_tv());
        stmt.bindLong(14, value.getIs_zb());
        if (value.getStart_time() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStart_time());
        }
        stmt.bindLong(16, value.getStart_time_int());
        if (value.getSurplus_time() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSurplus_time());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRemark());
        }
        stmt.bindLong(19, value.getSurplus_time_int());
        stmt.bindLong(20, value.getState());
        if (value.getLeague_name_zh() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLeague_name_zh());
        }
        if (value.getLeague_name_zht() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLeague_name_zht());
        }
        if (value.getHome_logo() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getHome_logo());
        }
        if (value.getAway_logo() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAway_logo());
        }
        stmt.bindLong(25, value.getHome_one_score());
        if (value.getOn_time() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getOn_time());
        }
        stmt.bindLong(27, value.getHome_two_score());
        stmt.bindLong(28, value.getHome_three_score());
        stmt.bindLong(29, value.getHome_four_score());
        stmt.bindLong(30, value.getAway_one_score());
        stmt.bindLong(31, value.getAway_two_score());
        stmt.bindLong(32, value.getAway_three_score());
        stmt.bindLong(33, value.getAway_four_score());
        stmt.bindLong(34, value.getHome_overtime_one_score());
        stmt.bindLong(35, value.getHome_overtime_two_score());
        stmt.bindLong(36, value.getHome_overtime_three_score());
        stmt.bindLong(37, value.getAway_overtime_one_score());
        stmt.bindLong(38, value.getAway_overtime_two_score());
        stmt.bindLong(39, value.getAway_overtime_three_score());
        stmt.bindLong(40, value.getNeutral_site());
        stmt.bindLong(41, value.getLeague_id());
        if (value.getAnalyst_name() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getAnalyst_name());
        }
        if (value.getAnalyst_face() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getAnalyst_face());
        }
        stmt.bindLong(44, value.getRecommend_id());
        if (value.getSeleltname() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getSeleltname());
        }
        if (value.getAnalyst_content() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getAnalyst_content());
        }
        stmt.bindLong(47, value.getIsbuy());
        stmt.bindLong(48, value.getPrice());
        stmt.bindLong(49, value.getLevel());
        if (value.getHome_rank() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getHome_rank());
        }
        if (value.getAway_rank() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getAway_rank());
        }
        if (value.getHome_name_zh() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getHome_name_zh());
        }
        if (value.getHome_name_zht() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getHome_name_zht());
        }
        if (value.getHome_name_sb() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getHome_name_sb());
        }
        if (value.getAway_name_zh() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getAway_name_zh());
        }
        if (value.getAway_name_zht() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getAway_name_zht());
        }
        if (value.getAway_name_sb() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getAway_name_sb());
        }
        if (value.getMatch_time() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getMatch_time());
        }
        if (value.getLeague_name_en() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getLeague_name_en());
        }
        if (value.getExplain() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getExplain());
        }
        if (value.getOdds() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getOdds());
        }
        stmt.bindLong(62, value.getStatus());
        stmt.bindLong(63, value.getMatch_time_int());
        stmt.bindLong(64, value.getHome_score_up());
        stmt.bindLong(65, value.getHome_red());
        stmt.bindLong(66, value.getAway_red());
        stmt.bindLong(67, value.getHome_yellow());
        stmt.bindLong(68, value.getAway_yellow());
        stmt.bindLong(69, value.getCountry_id());
        stmt.bindLong(70, value.getAway_score_up());
        stmt.bindLong(71, value.getAway_corner());
        if (value.getHome_team_name() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.getHome_team_name());
        }
        if (value.getAway_team_name() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.getAway_team_name());
        }
        if (value.getVideo_type() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.getVideo_type());
        }
        if (value.getMatch_title() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getMatch_title());
        }
        if (value.getHome_avatar() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, value.getHome_avatar());
        }
        if (value.getAway_avatar() == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, value.getAway_avatar());
        }
        if (value.getScore() == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, value.getScore());
        }
        // match_id and type are rewritten like any other column, so an update can move a row from
        // one type to another and change which getBalls and deleteType calls reach it.
        stmt.bindLong(79, value.getMatch_id());
        stmt.bindLong(80, value.getType());
        stmt.bindLong(81, value.getIs_follow());
        stmt.bindLong(82, value.getHome_corner());
        // Parameter 83 feeds WHERE `id` = ?; an entity still holding id 0 matches only a stored
        // row whose id really is 0, otherwise it updates nothing.
        stmt.bindLong(83, value.getId());
      }
    };
    // deleteType's statement, kept as a SharedSQLiteStatement so that repeated calls reuse one
    // compiled statement rather than compiling the SQL each time.
    this.__preparedStmtOfDeleteType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Compares type with =, so every row sharing the value goes at once, and a value with no
        // rows deletes nothing.
        final String _query = "delete from ballInfo where type = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces every entity in one transaction: the adapter acquires its statement, then
   * binds and executes once per element before releasing it. If any row fails, the exception skips
   * setTransactionSuccessful and endTransaction rolls back the rows already written, so the array
   * is stored all or nothing. An empty array runs no SQL and commits an empty transaction.
   */
  @Override
  public void insertBalls(BallEntity[] ballEntities) {
    // Fails before any SQL when called while a suspending transaction is open on this database;
    // the same check opens every method here.
    __db.assertNotSuspendingTransaction();
    // If this thread already has a transaction open, this one nests inside it and only the
    // outermost transaction decides whether the work is committed.
    __db.beginTransaction();
    try {
      // The new row ids are not returned and the entities are not updated, so a caller that needs
      // the id given to an id-0 entity has to read the row back.
      __insertionAdapterOfBallEntity.insert(ballEntities);
      // Reached only when every insert succeeded; it must come before endTransaction, which
      // commits only when this flag is set and otherwise rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed, even when an insert throws; the exception
      // still propagates to the caller after the rollback.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row matching each element's id inside one transaction, all or nothing as in
   * insertBalls; the count handleMultiple returns is dropped, so callers cannot tell how many rows
   * actually went.
   */
  @Override
  public void deleteBalls(BallEntity[] data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Duplicate ids in the array do no harm: the second delete finds no row and removes nothing.
      __deletionAdapterOfBallEntity.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites each element's row in one transaction; elements with no matching row are skipped
   * without error, so, unlike insertBalls, this never adds rows.
   */
  @Override
  public void updateBalls(BallEntity[] entiy) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When two elements share an id, the same row is updated twice and the later element in the
      // array decides the stored values.
      __updateAdapterOfBallEntity.handleMultiple(entiy);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row whose type equals the argument. The shared statement is acquired and bound
   * before the transaction begins, and is handed back in finally only after the transaction has
   * ended, so the next caller can reuse it.
   */
  @Override
  public void deleteType(int type) {
    __db.assertNotSuspendingTransaction();
    // acquire lends out the shared compiled statement, or compiles a new one if it is already
    // held; every way out of this method must reach the release below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteType.acquire();
    int _argIndex = 1;
    // The int type widens to long for binding; a type with no rows makes executeUpdateDelete
    // report 0, and that count is discarded.
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction, so the statement is returned after the transaction is
      // closed, whether the delete succeeded or threw.
      __preparedStmtOfDeleteType.release(_stmt);
    }
  }

  /**
   * Returns every row with the given type as new BallEntity objects, in the order SQLite yields
   * them, since the query has no ORDER BY. No match gives an empty list, never null. The read runs
   * without a transaction of its own.
   */
  @Override
  public List<BallEntity> getBalls(int type) {
    final String _sql = "select * from ballInfo where type =?";
    // Taken from Room's query pool, sized for one argument; it has to be released in finally, and
    // select * means the columns come from the table as it stands, so the lookups below go by name
    // rather than by position.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // type is bound at index 1 before the query runs; the pooled object stays tied to this query
    // until it is released.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    // With false the cursor is read as returned rather than first copied into memory, and null
    // passes no cancellation signal, so the query always runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by column name once, before the loop; a column missing from the
      // table makes getColumnIndexOrThrow throw IllegalArgumentException before any row is read,
      // so this list and the table must stay in step.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBallType = CursorUtil.getColumnIndexOrThrow(_cursor, "ballType");
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournament_id");
      final int _cursorIndexOfHomeTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_id");
      final int _cursorIndexOfAwayTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_id");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfHomeTeamZh = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_zh");
      final int _cursorIndexOfHomeTeamZht = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_zht");
      final int _cursorIndexOfAwayTeamZh = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_zh");
      final int _cursorIndexOfAwayTeamZht = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_zht");
      final int _cursorIndexOfHomeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_score");
      final int _cursorIndexOfAwayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_score");
      final int _cursorIndexOfTvStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tvStatus");
      final int _cursorIndexOfZbStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "zbStatus");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfStartTimeInt = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time_int");
      final int _cursorIndexOfSurplusTime = CursorUtil.getColumnIndexOrThrow(_cursor, "surplus_time");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfSurplusTimeInt = CursorUtil.getColumnIndexOrThrow(_cursor, "surplus_time_int");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfLeagueNameZh = CursorUtil.getColumnIndexOrThrow(_cursor, "league_name_zh");
      final int _cursorIndexOfLeagueNameZht = CursorUtil.getColumnIndexOrThrow(_cursor, "league_name_zht");
      final int _cursorIndexOfHomeLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "home_logo");
      final int _cursorIndexOfAwayLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "away_logo");
      final int _cursorIndexOfHomeOneScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_one_score");
      final int _cursorIndexOfOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "on_time");
      final int _cursorIndexOfHomeTwoScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_two_score");
      final int _cursorIndexOfHomeThreeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_three_score");
      final int _cursorIndexOfHomeFourScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_four_score");
      final int _cursorIndexOfAwayOneScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_one_score");
      final int _cursorIndexOfAwayTwoScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_two_score");
      final int _cursorIndexOfAwayThreeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_three_score");
      final int _cursorIndexOfAwayFourScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_four_score");
      final int _cursorIndexOfHomeOvertimeOneScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_overtime_one_score");
      final int _cursorIndexOfHomeOvertimeTwoScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_overtime_two_score");
      final int _cursorIndexOfHomeOvertimeThreeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_overtime_three_score");
      final int _cursorIndexOfAwayOvertimeOneScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_overtime_one_score");
      final int _cursorIndexOfAwayOvertimeTwoScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_overtime_two_score");
      final int _cursorIndexOfAwayOvertimeThreeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_overtime_three_score");
      final int _cursorIndexOfNeutralSite = CursorUtil.getColumnIndexOrThrow(_cursor, "neutral_site");
      final int _cursorIndexOfLeagueId = CursorUtil.getColumnIndexOrThrow(_cursor, "league_id");
      final int _cursorIndexOfAnalystName = CursorUtil.getColumnIndexOrThrow(_cursor, "analyst_name");
      final int _cursorIndexOfAnalystFace = CursorUtil.getColumnIndexOrThrow(_cursor, "analyst_face");
      final int _cursorIndexOfRecommendId = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend_id");
      final int _cursorIndexOfSeleltname = CursorUtil.getColumnIndexOrThrow(_cursor, "seleltname");
      final int _cursorIndexOfAnalystContent = CursorUtil.getColumnIndexOrThrow(_cursor, "analyst_content");
      final int _cursorIndexOfIsbuy = CursorUtil.getColumnIndexOrThrow(_cursor, "isbuy");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfHomeRank = CursorUtil.getColumnIndexOrThrow(_cursor, "home_rank");
      final int _cursorIndexOfAwayRank = CursorUtil.getColumnIndexOrThrow(_cursor, "away_rank");
      final int _cursorIndexOfHomeNameZh = CursorUtil.getColumnIndexOrThrow(_cursor, "home_name_zh");
      final int _cursorIndexOfHomeNameZht = CursorUtil.getColumnIndexOrThrow(_cursor, "home_name_zht");
      final int _cursorIndexOfHomeNameSb = CursorUtil.getColumnIndexOrThrow(_cursor, "home_name_sb");
      final int _cursorIndexOfAwayNameZh = CursorUtil.getColumnIndexOrThrow(_cursor, "away_name_zh");
      final int _cursorIndexOfAwayNameZht = CursorUtil.getColumnIndexOrThrow(_cursor, "away_name_zht");
      final int _cursorIndexOfAwayNameSb = CursorUtil.getColumnIndexOrThrow(_cursor, "away_name_sb");
      final int _cursorIndexOfMatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "match_time");
      final int _cursorIndexOfLeagueNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "league_name_en");
      final int _cursorIndexOfExplain = CursorUtil.getColumnIndexOrThrow(_cursor, "explain");
      final int _cursorIndexOfOdds = CursorUtil.getColumnIndexOrThrow(_cursor, "odds");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMatchTimeInt = CursorUtil.getColumnIndexOrThrow(_cursor, "match_time_int");
      final int _cursorIndexOfHomeScoreUp = CursorUtil.getColumnIndexOrThrow(_cursor, "home_score_up");
      final int _cursorIndexOfHomeRed = CursorUtil.getColumnIndexOrThrow(_cursor, "home_red");
      final int _cursorIndexOfAwayRed = CursorUtil.getColumnIndexOrThrow(_cursor, "away_red");
      final int _cursorIndexOfHomeYellow = CursorUtil.getColumnIndexOrThrow(_cursor, "home_yellow");
      final int _cursorIndexOfAwayYellow = CursorUtil.getColumnIndexOrThrow(_cursor, "away_yellow");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
      final int _cursorIndexOfAwayScoreUp = CursorUtil.getColumnIndexOrThrow(_cursor, "away_score_up");
      final int _cursorIndexOfAwayCorner = CursorUtil.getColumnIndexOrThrow(_cursor, "away_corner");
      final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_name");
      final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_name");
      final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_type");
      final int _cursorIndexOfMatchTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "match_title");
      final int _cursorIndexOfHomeAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "home_avatar");
      final int _cursorIndexOfAwayAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "away_avatar");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "match_id");
      // The type column is mapped too, so each returned entity's type equals the value passed in,
      // because the WHERE clause has already required it.
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "follow");
      final int _cursorIndexOfHomeCorner = CursorUtil.getColumnIndexOrThrow(_cursor, "home_corner");
      // Capacity is preset to the row count, so the list never grows while rows are added; an
      // empty result gives a count of 0 and an empty list.
      final List<BallEntity> _result = new ArrayList<BallEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // returns false when the rows run out.
      while(_cursor.moveToNext()) {
        final BallEntity _item;
        // A fresh entity per row; no instance is shared between list elements, so changing one
        // returned entity leaves the others untouched.
        _item = new BallEntity();
        final int _tmpId;
        // A NULL in a numeric column comes back from getInt or getLong as 0, so after reading, a
        // stored NULL cannot be told apart from a stored 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpBallType;
        _tmpBallType = _cursor.getInt(_cursorIndexOfBallType);
        _item.setBallType(_tmpBallType);
        final long _tmpTournament_id;
        // tournament_id is read as a long, the same width getBallById binds for its lookup;
        // start_time_int, surplus_time_int and league_id are read as long too, and the other
        // numbers as int.
        _tmpTournament_id = _cursor.getLong(_cursorIndexOfTournamentId);
        _item.setTournament_id(_tmpTournament_id);
        final int _tmpHome_team_id;
        _tmpHome_team_id = _cursor.getInt(_cursorIndexOfHomeTeamId);
        _item.setHome_team_id(_tmpHome_team_id);
        final int _tmpAway_team_id;
        _tmpAway_team_id = _cursor.getInt(_cursorIndexOfAwayTeamId);
        _item.setAway_team_id(_tmpAway_team_id);
        final String _tmpColor;
        // getString returns null for a NULL column, which reverses the bindNull branch the writers
        // use for null Strings.
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _item.setColor(_tmpColor);
        final String _tmpHome_team_zh;
        _tmpHome_team_zh = _cursor.getString(_cursorIndexOfHomeTeamZh);
        _item.setHome_team_zh(_tmpHome_team_zh);
        final String _tmpHome_team_zht;
        _tmpHome_team_zht = _cursor.getString(_cursorIndexOfHomeTeamZht);
        _item.setHome_team_zht(_tmpHome_team_zht);
        final String _tmpAway_team_zh;
        _tmpAway_team_zh = _cursor.getString(_cursorIndexOfAwayTeamZh);
        _item.setAway_team_zh(_tmpAway_team_zh);
        final String _tmpAway_team_zht;
        _tmpAway_team_zht = _cursor.getString(_cursorIndexOfAwayTeamZht);
        _item.setAway_team_zht(_tmpAway_team_zht);
        final int _tmpHome_score;
        _tmpHome_score = _cursor.getInt(_cursorIndexOfHomeScore);
        _item.setHome_score(_tmpHome_score);
        final int _tmpAway_score;
        _tmpAway_score = _cursor.getInt(_cursorIndexOfAwayScore);
        _item.setAway_score(_tmpAway_score);
        final int _tmpIs_tv;
        // The tvStatus column feeds setIs_tv; the index variable is named after the column and the
        // setter after the entity field.
        _tmpIs_tv = _cursor.getInt(_cursorIndexOfTvStatus);
        _item.setIs_tv(_tmpIs_tv);
        final int _tmpIs_zb;
        _tmpIs_zb = _cursor.getInt(_cursorIndexOfZbStatus);
        _item.setIs_zb(_tmpIs_zb);
        final String _tmpStart_time;
        _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStart_time(_tmpStart_time);
        final long _tmpStart_time_int;
        _tmpStart_time_int = _cursor.getLong(_cursorIndexOfStartTimeInt);
        _item.setStart_time_int(_tmpStart_time_int);
        final String _tmpSurplus_time;
        _tmpSurplus_time = _cursor.getString(_cursorIndexOfSurplusTime);
        _item.setSurplus_time(_tmpSurplus_time);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final long _tmpSurplus_time_int;
        _tmpSurplus_time_int = _cursor.getLong(_cursorIndexOfSurplusTimeInt);
        _item.setSurplus_time_int(_tmpSurplus_time_int);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        final String _tmpLeague_name_zh;
        _tmpLeague_name_zh = _cursor.getString(_cursorIndexOfLeagueNameZh);
        _item.setLeague_name_zh(_tmpLeague_name_zh);
        final String _tmpLeague_name_zht;
        _tmpLeague_name_zht = _cursor.getString(_cursorIndexOfLeagueNameZht);
        _item.setLeague_name_zht(_tmpLeague_name_zht);
        final String _tmpHome_logo;
        _tmpHome_logo = _cursor.getString(_cursorIndexOfHomeLogo);
        _item.setHome_logo(_tmpHome_logo);
        final String _tmpAway_logo;
        _tmpAway_logo = _cursor.getString(_cursorIndexOfAwayLogo);
        _item.setAway_logo(_tmpAway_logo);
        final int _tmpHome_one_score;
        _tmpHome_one_score = _cursor.getInt(_cursorIndexOfHomeOneScore);
        _item.setHome_one_score(_tmpHome_one_score);
        final String _tmpOn_time;
        _tmpOn_time = _cursor.getString(_cursorIndexOfOnTime);
        _item.setOn_time(_tmpOn_time);
        final int _tmpHome_two_score;
        _tmpHome_two_score = _cursor.getInt(_cursorIndexOfHomeTwoScore);
        _item.setHome_two_score(_tmpHome_two_score);
        final int _tmpHome_three_score;
        _tmpHome_three_score = _cursor.getInt(_cursorIndexOfHomeThreeScore);
        _item.setHome_three_score(_tmpHome_three_score);
        final int _tmpHome_four_score;
        _tmpHome_four_score = _cursor.getInt(_cursorIndexOfHomeFourScore);
        _item.setHome_four_score(_tmpHome_four_score);
        final int _tmpAway_one_score;
        _tmpAway_one_score = _cursor.getInt(_cursorIndexOfAwayOneScore);
        _item.setAway_one_score(_tmpAway_one_score);
        final int _tmpAway_two_score;
        _tmpAway_two_score = _cursor.getInt(_cursorIndexOfAwayTwoScore);
        _item.setAway_two_score(_tmpAway_two_score);
        final int _tmpAway_three_score;
        _tmpAway_three_score = _cursor.getInt(_cursorIndexOfAwayThreeScore);
        _item.setAway_three_score(_tmpAway_three_score);
        final int _tmpAway_four_score;
        _tmpAway_four_score = _cursor.getInt(_cursorIndexOfAwayFourScore);
        _item.setAway_four_score(_tmpAway_four_score);
        final int _tmpHome_overtime_one_score;
        _tmpHome_overtime_one_score = _cursor.getInt(_cursorIndexOfHomeOvertimeOneScore);
        _item.setHome_overtime_one_score(_tmpHome_overtime_one_score);
        final int _tmpHome_overtime_two_score;
        _tmpHome_overtime_two_score = _cursor.getInt(_cursorIndexOfHomeOvertimeTwoScore);
        _item.setHome_overtime_two_score(_tmpHome_overtime_two_score);
        final int _tmpHome_overtime_three_score;
        _tmpHome_overtime_three_score = _cursor.getInt(_cursorIndexOfHomeOvertimeThreeScore);
        _item.setHome_overtime_three_score(_tmpHome_overtime_three_score);
        final int _tmpAway_overtime_one_score;
        _tmpAway_overtime_one_score = _cursor.getInt(_cursorIndexOfAwayOvertimeOneScore);
        _item.setAway_overtime_one_score(_tmpAway_overtime_one_score);
        final int _tmpAway_overtime_two_score;
        _tmpAway_overtime_two_score = _cursor.getInt(_cursorIndexOfAwayOvertimeTwoScore);
        _item.setAway_overtime_two_score(_tmpAway_overtime_two_score);
        final int _tmpAway_overtime_three_score;
        _tmpAway_overtime_three_score = _cursor.getInt(_cursorIndexOfAwayOvertimeThreeScore);
        _item.setAway_overtime_three_score(_tmpAway_overtime_three_score);
        final int _tmpNeutral_site;
        _tmpNeutral_site = _cursor.getInt(_cursorIndexOfNeutralSite);
        _item.setNeutral_site(_tmpNeutral_site);
        final long _tmpLeague_id;
        _tmpLeague_id = _cursor.getLong(_cursorIndexOfLeagueId);
        _item.setLeague_id(_tmpLeague_id);
        final String _tmpAnalyst_name;
        _tmpAnalyst_name = _cursor.getString(_cursorIndexOfAnalystName);
        _item.setAnalyst_name(_tmpAnalyst_name);
        final String _tmpAnalyst_face;
        _tmpAnalyst_face = _cursor.getString(_cursorIndexOfAnalystFace);
        _item.setAnalyst_face(_tmpAnalyst_face);
        final int _tmpRecommend_id;
        _tmpRecommend_id = _cursor.getInt(_cursorIndexOfRecommendId);
        _item.setRecommend_id(_tmpRecommend_id);
        final String _tmpSeleltname;
        _tmpSeleltname = _cursor.getString(_cursorIndexOfSeleltname);
        _item.setSeleltname(_tmpSeleltname);
        final String _tmpAnalyst_content;
        _tmpAnalyst_content = _cursor.getString(_cursorIndexOfAnalystContent);
        _item.setAnalyst_content(_tmpAnalyst_content);
        final int _tmpIsbuy;
        _tmpIsbuy = _cursor.getInt(_cursorIndexOfIsbuy);
        _item.setIsbuy(_tmpIsbuy);
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _item.setLevel(_tmpLevel);
        final String _tmpHome_rank;
        _tmpHome_rank = _cursor.getString(_cursorIndexOfHomeRank);
        _item.setHome_rank(_tmpHome_rank);
        final String _tmpAway_rank;
        _tmpAway_rank = _cursor.getString(_cursorIndexOfAwayRank);
        _item.setAway_rank(_tmpAway_rank);
        final String _tmpHome_name_zh;
        _tmpHome_name_zh = _cursor.getString(_cursorIndexOfHomeNameZh);
        _item.setHome_name_zh(_tmpHome_name_zh);
        final String _tmpHome_name_zht;
        _tmpHome_name_zht = _cursor.getString(_cursorIndexOfHomeNameZht);
        _item.setHome_name_zht(_tmpHome_name_zht);
        final String _tmpHome_name_sb;
        _tmpHome_name_sb = _cursor.getString(_cursorIndexOfHomeNameSb);
        _item.setHome_name_sb(_tmpHome_name_sb);
        final String _tmpAway_name_zh;
        _tmpAway_name_zh = _cursor.getString(_cursorIndexOfAwayNameZh);
        _item.setAway_name_zh(_tmpAway_name_zh);
        final String _tmpAway_name_zht;
        _tmpAway_name_zht = _cursor.getString(_cursorIndexOfAwayNameZht);
        _item.setAway_name_zht(_tmpAway_name_zht);
        final String _tmpAway_name_sb;
        _tmpAway_name_sb = _cursor.getString(_cursorIndexOfAwayNameSb);
        _item.setAway_name_sb(_tmpAway_name_sb);
        final String _tmpMatch_time;
        _tmpMatch_time = _cursor.getString(_cursorIndexOfMatchTime);
        _item.setMatch_time(_tmpMatch_time);
        final String _tmpLeague_name_en;
        _tmpLeague_name_en = _cursor.getString(_cursorIndexOfLeagueNameEn);
        _item.setLeague_name_en(_tmpLeague_name_en);
        final String _tmpExplain;
        _tmpExplain = _cursor.getString(_cursorIndexOfExplain);
        _item.setExplain(_tmpExplain);
        final String _tmpOdds;
        _tmpOdds = _cursor.getString(_cursorIndexOfOdds);
        _item.setOdds(_tmpOdds);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpMatch_time_int;
        // match_time_int is read with getInt, unlike start_time_int, which is read with getLong.
        _tmpMatch_time_int = _cursor.getInt(_cursorIndexOfMatchTimeInt);
        _item.setMatch_time_int(_tmpMatch_time_int);
        final int _tmpHome_score_up;
        _tmpHome_score_up = _cursor.getInt(_cursorIndexOfHomeScoreUp);
        _item.setHome_score_up(_tmpHome_score_up);
        final int _tmpHome_red;
        _tmpHome_red = _cursor.getInt(_cursorIndexOfHomeRed);
        _item.setHome_red(_tmpHome_red);
        final int _tmpAway_red;
        _tmpAway_red = _cursor.getInt(_cursorIndexOfAwayRed);
        _item.setAway_red(_tmpAway_red);
        final int _tmpHome_yellow;
        _tmpHome_yellow = _cursor.getInt(_cursorIndexOfHomeYellow);
        _item.setHome_yellow(_tmpHome_yellow);
        final int _tmpAway_yellow;
        _tmpAway_yellow = _cursor.getInt(_cursorIndexOfAwayYellow);
        _item.setAway_yellow(_tmpAway_yellow);
        final int _tmpCountry_id;
        _tmpCountry_id = _cursor.getInt(_cursorIndexOfCountryId);
        _item.setCountry_id(_tmpCountry_id);
        final int _tmpAway_score_up;
        _tmpAway_score_up = _cursor.getInt(_cursorIndexOfAwayScoreUp);
        _item.setAway_score_up(_tmpAway_score_up);
        final int _tmpAway_corner;
        _tmpAway_corner = _cursor.getInt(_cursorIndexOfAwayCorner);
        _item.setAway_corner(_tmpAway_corner);
        final String _tmpHome_team_name;
        _tmpHome_team_name = _cursor.getString(_cursorIndexOfHomeTeamName);
        _item.setHome_team_name(_tmpHome_team_name);
        final String _tmpAway_team_name;
        _tmpAway_team_name = _cursor.getString(_cursorIndexOfAwayTeamName);
        _item.setAway_team_name(_tmpAway_team_name);
        final String _tmpVideo_type;
        _tmpVideo_type = _cursor.getString(_cursorIndexOfVideoType);
        _item.setVideo_type(_tmpVideo_type);
        final String _tmpMatch_title;
        _tmpMatch_title = _cursor.getString(_cursorIndexOfMatchTitle);
        _item.setMatch_title(_tmpMatch_title);
        final String _tmpHome_avatar;
        _tmpHome_avatar = _cursor.getString(_cursorIndexOfHomeAvatar);
        _item.setHome_avatar(_tmpHome_avatar);
        final String _tmpAway_avatar;
        _tmpAway_avatar = _cursor.getString(_cursorIndexOfAwayAvatar);
        _item.setAway_avatar(_tmpAway_avatar);
        final String _tmpScore;
        _tmpScore = _cursor.getString(_cursorIndexOfScore);
        _item.setScore(_tmpScore);
        final int _tmpMatch_id;
        _tmpMatch_id = _cursor.getInt(_cursorIndexOfMatchId);
        _item.setMatch_id(_tmpMatch_id);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpIs_follow;
        // The follow column is read into setIs_follow, mirroring position 81 of both writers.
        _tmpIs_follow = _cursor.getInt(_cursorIndexOfIsFollow);
        _item.setIs_follow(_tmpIs_follow);
        final int _tmpHome_corner;
        _tmpHome_corner = _cursor.getInt(_cursorIndexOfHomeCorner);
        _item.setHome_corner(_tmpHome_corner);
        // Entities are appended in cursor order, one element per row.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to Room's pool; both steps sit in finally,
      // so an exception while mapping still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by type and tournament_id; the argument named id is compared with the
   * tournament_id column, not with the id key. Returns null when nothing matches; when several
   * rows match, only the first one SQLite yields is mapped, and with no ORDER BY which one that is
   * can vary.
   */
  @Override
  public BallEntity getBallById(int type, long id) {
    final String _sql = "select * from ballInfo where  type =? and tournament_id = ?";
    // Pooled query sized for two arguments; index 1 takes type and index 2 takes id, in the order
    // their placeholders appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same name lookups as in getBalls run even when no row matches, so a missing column
      // throws here instead of producing null.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBallType = CursorUtil.getColumnIndexOrThrow(_cursor, "ballType");
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournament_id");
      final int _cursorIndexOfHomeTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_id");
      final int _cursorIndexOfAwayTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_id");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfHomeTeamZh = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_zh");
      final int _cursorIndexOfHomeTeamZht = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_zht");
      final int _cursorIndexOfAwayTeamZh = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_zh");
      final int _cursorIndexOfAwayTeamZht = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_zht");
      final int _cursorIndexOfHomeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_score");
      final int _cursorIndexOfAwayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_score");
      final int _cursorIndexOfTvStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tvStatus");
      final int _cursorIndexOfZbStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "zbStatus");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfStartTimeInt = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time_int");
      final int _cursorIndexOfSurplusTime = CursorUtil.getColumnIndexOrThrow(_cursor, "surplus_time");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfSurplusTimeInt = CursorUtil.getColumnIndexOrThrow(_cursor, "surplus_time_int");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfLeagueNameZh = CursorUtil.getColumnIndexOrThrow(_cursor, "league_name_zh");
      final int _cursorIndexOfLeagueNameZht = CursorUtil.getColumnIndexOrThrow(_cursor, "league_name_zht");
      final int _cursorIndexOfHomeLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "home_logo");
      final int _cursorIndexOfAwayLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "away_logo");
      final int _cursorIndexOfHomeOneScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_one_score");
      final int _cursorIndexOfOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "on_time");
      final int _cursorIndexOfHomeTwoScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_two_score");
      final int _cursorIndexOfHomeThreeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_three_score");
      final int _cursorIndexOfHomeFourScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_four_score");
      final int _cursorIndexOfAwayOneScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_one_score");
      final int _cursorIndexOfAwayTwoScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_two_score");
      final int _cursorIndexOfAwayThreeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_three_score");
      final int _cursorIndexOfAwayFourScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_four_score");
      final int _cursorIndexOfHomeOvertimeOneScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_overtime_one_score");
      final int _cursorIndexOfHomeOvertimeTwoScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_overtime_two_score");
      final int _cursorIndexOfHomeOvertimeThreeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_overtime_three_score");
      final int _cursorIndexOfAwayOvertimeOneScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_overtime_one_score");
      final int _cursorIndexOfAwayOvertimeTwoScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_overtime_two_score");
      final int _cursorIndexOfAwayOvertimeThreeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_overtime_three_score");
      final int _cursorIndexOfNeutralSite = CursorUtil.getColumnIndexOrThrow(_cursor, "neutral_site");
      final int _cursorIndexOfLeagueId = CursorUtil.getColumnIndexOrThrow(_cursor, "league_id");
      final int _cursorIndexOfAnalystName = CursorUtil.getColumnIndexOrThrow(_cursor, "analyst_name");
      final int _cursorIndexOfAnalystFace = CursorUtil.getColumnIndexOrThrow(_cursor, "analyst_face");
      final int _cursorIndexOfRecommendId = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend_id");
      final int _cursorIndexOfSeleltname = CursorUtil.getColumnIndexOrThrow(_cursor, "seleltname");
      final int _cursorIndexOfAnalystContent = CursorUtil.getColumnIndexOrThrow(_cursor, "analyst_content");
      final int _cursorIndexOfIsbuy = CursorUtil.getColumnIndexOrThrow(_cursor, "isbuy");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfHomeRank = CursorUtil.getColumnIndexOrThrow(_cursor, "home_rank");
      final int _cursorIndexOfAwayRank = CursorUtil.getColumnIndexOrThrow(_cursor, "away_rank");
      final int _cursorIndexOfHomeNameZh = CursorUtil.getColumnIndexOrThrow(_cursor, "home_name_zh");
      final int _cursorIndexOfHomeNameZht = CursorUtil.getColumnIndexOrThrow(_cursor, "home_name_zht");
      final int _cursorIndexOfHomeNameSb = CursorUtil.getColumnIndexOrThrow(_cursor, "home_name_sb");
      final int _cursorIndexOfAwayNameZh = CursorUtil.getColumnIndexOrThrow(_cursor, "away_name_zh");
      final int _cursorIndexOfAwayNameZht = CursorUtil.getColumnIndexOrThrow(_cursor, "away_name_zht");
      final int _cursorIndexOfAwayNameSb = CursorUtil.getColumnIndexOrThrow(_cursor, "away_name_sb");
      final int _cursorIndexOfMatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "match_time");
      final int _cursorIndexOfLeagueNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "league_name_en");
      final int _cursorIndexOfExplain = CursorUtil.getColumnIndexOrThrow(_cursor, "explain");
      final int _cursorIndexOfOdds = CursorUtil.getColumnIndexOrThrow(_cursor, "odds");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMatchTimeInt = CursorUtil.getColumnIndexOrThrow(_cursor, "match_time_int");
      final int _cursorIndexOfHomeScoreUp = CursorUtil.getColumnIndexOrThrow(_cursor, "home_score_up");
      final int _cursorIndexOfHomeRed = CursorUtil.getColumnIndexOrThrow(_cursor, "home_red");
      final int _cursorIndexOfAwayRed = CursorUtil.getColumnIndexOrThrow(_cursor, "away_red");
      final int _cursorIndexOfHomeYellow = CursorUtil.getColumnIndexOrThrow(_cursor, "home_yellow");
      final int _cursorIndexOfAwayYellow = CursorUtil.getColumnIndexOrThrow(_cursor, "away_yellow");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
      final int _cursorIndexOfAwayScoreUp = CursorUtil.getColumnIndexOrThrow(_cursor, "away_score_up");
      final int _cursorIndexOfAwayCorner = CursorUtil.getColumnIndexOrThrow(_cursor, "away_corner");
      final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_name");
      final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_name");
      final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_type");
      final int _cursorIndexOfMatchTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "match_title");
      final int _cursorIndexOfHomeAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "home_avatar");
      final int _cursorIndexOfAwayAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "away_avatar");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "match_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "follow");
      final int _cursorIndexOfHomeCorner = CursorUtil.getColumnIndexOrThrow(_cursor, "home_corner");
      final BallEntity _result;
      // moveToFirst is false for an empty result and leads to the null branch; when true it
      // positions on the first row, and any further rows are never read.
      if(_cursor.moveToFirst()) {
        _result = new BallEntity();
        final int _tmpId;
        // The per-column mapping from here on repeats the one in getBalls line for line, so a
        // column change has to be made in both blocks.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpBallType;
        _tmpBallType = _cursor.getInt(_cursorIndexOfBallType);
        _result.setBallType(_tmpBallType);
        final long _tmpTournament_id;
        // The tournament_id read here always equals the id argument, since the WHERE clause
        // required it.
        _tmpTournament_id = _cursor.getLong(_cursorIndexOfTournamentId);
        _result.setTournament_id(_tmpTournament_id);
        final int _tmpHome_team_id;
        _tmpHome_team_id = _cursor.getInt(_cursorIndexOfHomeTeamId);
        _result.setHome_team_id(_tmpHome_team_id);
        final int _tmpAway_team_id;
        _tmpAway_team_id = _cursor.getInt(_cursorIndexOfAwayTeamId);
        _result.setAway_team_id(_tmpAway_team_id);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _result.setColor(_tmpColor);
        final String _tmpHome_team_zh;
        _tmpHome_team_zh = _cursor.getString(_cursorIndexOfHomeTeamZh);
        _result.setHome_team_zh(_tmpHome_team_zh);
        final String _tmpHome_team_zht;
        _tmpHome_team_zht = _cursor.getString(_cursorIndexOfHomeTeamZht);
        _result.setHome_team_zht(_tmpHome_team_zht);
        final String _tmpAway_team_zh;
        _tmpAway_team_zh = _cursor.getString(_cursorIndexOfAwayTeamZh);
        _result.setAway_team_zh(_tmpAway_team_zh);
        final String _tmpAway_team_zht;
        _tmpAway_team_zht = _cursor.getString(_cursorIndexOfAwayTeamZht);
        _result.setAway_team_zht(_tmpAway_team_zht);
        final int _tmpHome_score;
        _tmpHome_score = _cursor.getInt(_cursorIndexOfHomeScore);
        _result.setHome_score(_tmpHome_score);
        final int _tmpAway_score;
        _tmpAway_score = _cursor.getInt(_cursorIndexOfAwayScore);
        _result.setAway_score(_tmpAway_score);
        final int _tmpIs_tv;
        _tmpIs_tv = _cursor.getInt(_cursorIndexOfTvStatus);
        _result.setIs_tv(_tmpIs_tv);
        final int _tmpIs_zb;
        _tmpIs_zb = _cursor.getInt(_cursorIndexOfZbStatus);
        _result.setIs_zb(_tmpIs_zb);
        final String _tmpStart_time;
        _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
        _result.setStart_time(_tmpStart_time);
        final long _tmpStart_time_int;
        _tmpStart_time_int = _cursor.getLong(_cursorIndexOfStartTimeInt);
        _result.setStart_time_int(_tmpStart_time_int);
        final String _tmpSurplus_time;
        _tmpSurplus_time = _cursor.getString(_cursorIndexOfSurplusTime);
        _result.setSurplus_time(_tmpSurplus_time);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result.setRemark(_tmpRemark);
        final long _tmpSurplus_time_int;
        _tmpSurplus_time_int = _cursor.getLong(_cursorIndexOfSurplusTimeInt);
        _result.setSurplus_time_int(_tmpSurplus_time_int);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _result.setState(_tmpState);
        final String _tmpLeague_name_zh;
        _tmpLeague_name_zh = _cursor.getString(_cursorIndexOfLeagueNameZh);
        _result.setLeague_name_zh(_tmpLeague_name_zh);
        final String _tmpLeague_name_zht;
        _tmpLeague_name_zht = _cursor.getString(_cursorIndexOfLeagueNameZht);
        _result.setLeague_name_zht(_tmpLeague_name_zht);
        final String _tmpHome_logo;
        _tmpHome_logo = _cursor.getString(_cursorIndexOfHomeLogo);
        _result.setHome_logo(_tmpHome_logo);
        final String _tmpAway_logo;
        _tmpAway_logo = _cursor.getString(_cursorIndexOfAwayLogo);
        _result.setAway_logo(_tmpAway_logo);
        final int _tmpHome_one_score;
        _tmpHome_one_score = _cursor.getInt(_cursorIndexOfHomeOneScore);
        _result.setHome_one_score(_tmpHome_one_score);
        final String _tmpOn_time;
        _tmpOn_time = _cursor.getString(_cursorIndexOfOnTime);
        _result.setOn_time(_tmpOn_time);
        final int _tmpHome_two_score;
        _tmpHome_two_score = _cursor.getInt(_cursorIndexOfHomeTwoScore);
        _result.setHome_two_score(_tmpHome_two_score);
        final int _tmpHome_three_score;
        _tmpHome_three_score = _cursor.getInt(_cursorIndexOfHomeThreeScore);
        _result.setHome_three_score(_tmpHome_three_score);
        final int _tmpHome_four_score;
        _tmpHome_four_score = _cursor.getInt(_cursorIndexOfHomeFourScore);
        _result.setHome_four_score(_tmpHome_four_score);
        final int _tmpAway_one_score;
        _tmpAway_one_score = _cursor.getInt(_cursorIndexOfAwayOneScore);
        _result.setAway_one_score(_tmpAway_one_score);
        final int _tmpAway_two_score;
        _tmpAway_two_score = _cursor.getInt(_cursorIndexOfAwayTwoScore);
        _result.setAway_two_score(_tmpAway_two_score);
        final int _tmpAway_three_score;
        _tmpAway_three_score = _cursor.getInt(_cursorIndexOfAwayThreeScore);
        _result.setAway_three_score(_tmpAway_three_score);
        final int _tmpAway_four_score;
        _tmpAway_four_score = _cursor.getInt(_cursorIndexOfAwayFourScore);
        _result.setAway_four_score(_tmpAway_four_score);
        final int _tmpHome_overtime_one_score;
        _tmpHome_overtime_one_score = _cursor.getInt(_cursorIndexOfHomeOvertimeOneScore);
        _result.setHome_overtime_one_score(_tmpHome_overtime_one_score);
        final int _tmpHome_overtime_two_score;
        _tmpHome_overtime_two_score = _cursor.getInt(_cursorIndexOfHomeOvertimeTwoScore);
        _result.setHome_overtime_two_score(_tmpHome_overtime_two_score);
        final int _tmpHome_overtime_three_score;
        _tmpHome_overtime_three_score = _cursor.getInt(_cursorIndexOfHomeOvertimeThreeScore);
        _result.setHome_overtime_three_score(_tmpHome_overtime_three_score);
        final int _tmpAway_overtime_one_score;
        _tmpAway_overtime_one_score = _cursor.getInt(_cursorIndexOfAwayOvertimeOneScore);
        _result.setAway_overtime_one_score(_tmpAway_overtime_one_score);
        final int _tmpAway_overtime_two_score;
        _tmpAway_overtime_two_score = _cursor.getInt(_cursorIndexOfAwayOvertimeTwoScore);
        _result.setAway_overtime_two_score(_tmpAway_overtime_two_score);
        final int _tmpAway_overtime_three_score;
        _tmpAway_overtime_three_score = _cursor.getInt(_cursorIndexOfAwayOvertimeThreeScore);
        _result.setAway_overtime_three_score(_tmpAway_overtime_three_score);
        final int _tmpNeutral_site;
        _tmpNeutral_site = _cursor.getInt(_cursorIndexOfNeutralSite);
        _result.setNeutral_site(_tmpNeutral_site);
        final long _tmpLeague_id;
        _tmpLeague_id = _cursor.getLong(_cursorIndexOfLeagueId);
        _result.setLeague_id(_tmpLeague_id);
        final String _tmpAnalyst_name;
        _tmpAnalyst_name = _cursor.getString(_cursorIndexOfAnalystName);
        _result.setAnalyst_name(_tmpAnalyst_name);
        final String _tmpAnalyst_face;
        _tmpAnalyst_face = _cursor.getString(_cursorIndexOfAnalystFace);
        _result.setAnalyst_face(_tmpAnalyst_face);
        final int _tmpRecommend_id;
        _tmpRecommend_id = _cursor.getInt(_cursorIndexOfRecommendId);
        _result.setRecommend_id(_tmpRecommend_id);
        final String _tmpSeleltname;
        _tmpSeleltname = _cursor.getString(_cursorIndexOfSeleltname);
        _result.setSeleltname(_tmpSeleltname);
        final String _tmpAnalyst_content;
        _tmpAnalyst_content = _cursor.getString(_cursorIndexOfAnalystContent);
        _result.setAnalyst_content(_tmpAnalyst_content);
        final int _tmpIsbuy;
        _tmpIsbuy = _cursor.getInt(_cursorIndexOfIsbuy);
        _result.setIsbuy(_tmpIsbuy);
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        _result.setPrice(_tmpPrice);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _result.setLevel(_tmpLevel);
        final String _tmpHome_rank;
        _tmpHome_rank = _cursor.getString(_cursorIndexOfHomeRank);
        _result.setHome_rank(_tmpHome_rank);
        final String _tmpAway_rank;
        _tmpAway_rank = _cursor.getString(_cursorIndexOfAwayRank);
        _result.setAway_rank(_tmpAway_rank);
        final String _tmpHome_name_zh;
        _tmpHome_name_zh = _cursor.getString(_cursorIndexOfHomeNameZh);
        _result.setHome_name_zh(_tmpHome_name_zh);
        final String _tmpHome_name_zht;
        _tmpHome_name_zht = _cursor.getString(_cursorIndexOfHomeNameZht);
        _result.setHome_name_zht(_tmpHome_name_zht);
        final String _tmpHome_name_sb;
        _tmpHome_name_sb = _cursor.getString(_cursorIndexOfHomeNameSb);
        _result.setHome_name_sb(_tmpHome_name_sb);
        final String _tmpAway_name_zh;
        _tmpAway_name_zh = _cursor.getString(_cursorIndexOfAwayNameZh);
        _result.setAway_name_zh(_tmpAway_name_zh);
        final String _tmpAway_name_zht;
        _tmpAway_name_zht = _cursor.getString(_cursorIndexOfAwayNameZht);
        _result.setAway_name_zht(_tmpAway_name_zht);
        final String _tmpAway_name_sb;
        _tmpAway_name_sb = _cursor.getString(_cursorIndexOfAwayNameSb);
        _result.setAway_name_sb(_tmpAway_name_sb);
        final String _tmpMatch_time;
        _tmpMatch_time = _cursor.getString(_cursorIndexOfMatchTime);
        _result.setMatch_time(_tmpMatch_time);
        final String _tmpLeague_name_en;
        _tmpLeague_name_en = _cursor.getString(_cursorIndexOfLeagueNameEn);
        _result.setLeague_name_en(_tmpLeague_name_en);
        final String _tmpExplain;
        _tmpExplain = _cursor.getString(_cursorIndexOfExplain);
        _result.setExplain(_tmpExplain);
        final String _tmpOdds;
        _tmpOdds = _cursor.getString(_cursorIndexOfOdds);
        _result.setOdds(_tmpOdds);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final int _tmpMatch_time_int;
        _tmpMatch_time_int = _cursor.getInt(_cursorIndexOfMatchTimeInt);
        _result.setMatch_time_int(_tmpMatch_time_int);
        final int _tmpHome_score_up;
        _tmpHome_score_up = _cursor.getInt(_cursorIndexOfHomeScoreUp);
        _result.setHome_score_up(_tmpHome_score_up);
        final int _tmpHome_red;
        _tmpHome_red = _cursor.getInt(_cursorIndexOfHomeRed);
        _result.setHome_red(_tmpHome_red);
        final int _tmpAway_red;
        _tmpAway_red = _cursor.getInt(_cursorIndexOfAwayRed);
        _result.setAway_red(_tmpAway_red);
        final int _tmpHome_yellow;
        _tmpHome_yellow = _cursor.getInt(_cursorIndexOfHomeYellow);
        _result.setHome_yellow(_tmpHome_yellow);
        final int _tmpAway_yellow;
        _tmpAway_yellow = _cursor.getInt(_cursorIndexOfAwayYellow);
        _result.setAway_yellow(_tmpAway_yellow);
        final int _tmpCountry_id;
        _tmpCountry_id = _cursor.getInt(_cursorIndexOfCountryId);
        _result.setCountry_id(_tmpCountry_id);
        final int _tmpAway_score_up;
        _tmpAway_score_up = _cursor.getInt(_cursorIndexOfAwayScoreUp);
        _result.setAway_score_up(_tmpAway_score_up);
        final int _tmpAway_corner;
        _tmpAway_corner = _cursor.getInt(_cursorIndexOfAwayCorner);
        _result.setAway_corner(_tmpAway_corner);
        final String _tmpHome_team_name;
        _tmpHome_team_name = _cursor.getString(_cursorIndexOfHomeTeamName);
        _result.setHome_team_name(_tmpHome_team_name);
        final String _tmpAway_team_name;
        _tmpAway_team_name = _cursor.getString(_cursorIndexOfAwayTeamName);
        _result.setAway_team_name(_tmpAway_team_name);
        final String _tmpVideo_type;
        _tmpVideo_type = _cursor.getString(_cursorIndexOfVideoType);
        _result.setVideo_type(_tmpVideo_type);
        final String _tmpMatch_title;
        _tmpMatch_title = _cursor.getString(_cursorIndexOfMatchTitle);
        _result.setMatch_title(_tmpMatch_title);
        final String _tmpHome_avatar;
        _tmpHome_avatar = _cursor.getString(_cursorIndexOfHomeAvatar);
        _result.setHome_avatar(_tmpHome_avatar);
        final String _tmpAway_avatar;
        _tmpAway_avatar = _cursor.getString(_cursorIndexOfAwayAvatar);
        _result.setAway_avatar(_tmpAway_avatar);
        final String _tmpScore;
        _tmpScore = _cursor.getString(_cursorIndexOfScore);
        _result.setScore(_tmpScore);
        final int _tmpMatch_id;
        _tmpMatch_id = _cursor.getInt(_cursorIndexOfMatchId);
        _result.setMatch_id(_tmpMatch_id);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpIs_follow;
        _tmpIs_follow = _cursor.getInt(_cursorIndexOfIsFollow);
        _result.setIs_follow(_tmpIs_follow);
        final int _tmpHome_corner;
        _tmpHome_corner = _cursor.getInt(_cursorIndexOfHomeCorner);
        _result.setHome_corner(_tmpHome_corner);
      } else {
        // No row for this type and tournament_id: callers get null, not an empty entity, and must
        // check for it before use.
        _result = null;
      }
      return _result;
    } finally {
      // Closed and released in finally as in getBalls, so both the null path and the found path
      // free the cursor and return the pooled query.
      _cursor.close();
      _statement.release();
    }
  }
}
