/*
 * Room database at version 1 with the bookmark table as its one entity, handing out the bookmark
 * DAO from a single shared instance.
 */
package renralio.edumagzine.com.k11SamanyaHindiUPP2.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {BookMarked.class}, version = 1, exportSchema = false)
public abstract class PdfDatabase extends RoomDatabase {
    private static volatile PdfDatabase instance;

    public abstract BookMarkedDao getBookMarkedDao();

    /** One database for the whole app, built on the application context on first use. */
    public static PdfDatabase getInstance(Context context) {
        // The unlocked check skips the lock once the database is built; the second check inside
        // stops two racing threads from both building it, and volatile makes the finished instance
        // visible to other threads.
        if (instance == null) {
            synchronized (PdfDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), PdfDatabase.class, "pdf_database").build();
                }
            }
        }
        return instance;
    }
}
