/*
 * Keeps one process-wide Room database holding the ballInfo entity. Callers go through
 * getInstances, which builds the database on first use under a lock and returns the same object
 * after that. DAO access goes through ballDao.
 */
package org.pelribex.livePlay.database.sqlite

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import org.pelribex.livePlay.database.dao.BallDao
import org.pelribex.livePlay.entity.BallEntity

@Database(
    entities = [BallEntity::class],
    version = 2,
    exportSchema = false
)
abstract class DataBase : RoomDatabase() {

    companion object {
        private var context: Context? = null
        private var instances: DataBase? = null
        private var dataName = "live_006.db"

        fun getInstances(context: Context): DataBase {
            synchronized(Any::class.java) {
                if (instances == null) {
                    instances = createInstances(context)
                }
            }

            return instances!!
        }

        private fun createInstances(context: Context): DataBase {
            this.context = context.applicationContext
            val dataBase =
                Room.databaseBuilder(context, DataBase::class.java, dataName)
                    .addMigrations(object : Migration(1, 2){
                        override fun migrate(database: SupportSQLiteDatabase) {
                            database.execSQL("ALTER TABLE 'ballInfo' ADD COLUMN 'type' INTEGER")
                        }
                    })
                    .allowMainThreadQueries()
                    .build()
            return dataBase!!
        }
    }

    abstract val ballDao: BallDao
}
