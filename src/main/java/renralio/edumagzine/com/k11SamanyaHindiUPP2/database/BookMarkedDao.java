package renralio.edumagzine.com.k11SamanyaHindiUPP2.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface BookMarkedDao {
    /**
     * Ordered by id, which is insertion order; the LiveData emits again whenever the table
     * changes.
     */
    @Query("SELECT * FROM book_marked ORDER BY id")
    LiveData<List<BookMarked>> getAllBookMarked();

    /** The bookmark of a page (1-based) of a chapter, or null; chapter IS matches a null chapter too. */
    @Query("SELECT * FROM book_marked WHERE pageNumber = :pageNumber AND chapter IS :chapter LIMIT 1")
    BookMarked getSingleBookMarked(int pageNumber, String chapter);

    /**
     * Rows are keyed only by the generated id, so the same page and chapter can be stored more
     * than once.
     */
    @Insert
    void insertBookMark(BookMarked bookMarked);

    /**
     * Matches by primary key, so the object passed needs the id that was read from the table.
     */
    @Delete
    void deleteBookMark(BookMarked bookMarked);
}
