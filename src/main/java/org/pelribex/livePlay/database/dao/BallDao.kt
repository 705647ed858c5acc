/*
 * Room data-access interface for the ballInfo table. Every query and delete here filters rows by
 * the type column, and getBallById also filters by tournament id. Insert and update replace
 * conflicting rows.
 */
package org.pelribex.livePlay.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import org.pelribex.livePlay.entity.BallEntity

@Dao
interface BallDao {

    @Transaction
    @Query("SELECT * FROM ballInfo where type =:type and tournamentId =:tournamentId")
    fun getBallById(type: Int, tournamentId: Long): BallEntity

    @Query("SELECT * FROM ballInfo where type =:type")
    fun getBalls(type: Int): List<BallEntity>

    /**
     * REPLACE overwrites a stored row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBalls(vararg balls: BallEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateBalls(balls: Array<BallEntity>)

    @Delete
    fun deleteBalls(balls: Array<BallEntity>)

    @Query("DELETE FROM ballInfo WHERE type =:type")
    fun deleteType(type: Int)
}
