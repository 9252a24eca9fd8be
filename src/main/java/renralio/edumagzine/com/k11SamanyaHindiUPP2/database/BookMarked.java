/*
 * Room entity for one row of the book_marked table, with one column per field and plain getters
 * and setters that Room uses to read and fill rows.
 */
package renralio.edumagzine.com.k11SamanyaHindiUPP2.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A bookmarked page of a PDF: the page number is 1-based, and chapter holds the subTitle that
 * ShowPdfActivity keys its bookmarks on.
 */
@Entity(tableName = "book_marked")
public class BookMarked {
    /**
     * Left at 0 on insert, Room assigns the next id; the DAO orders bookmarks by it, so rows come
     * back in insertion order, and deletes match rows by it.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String type;
    private String chapter;
    private String title;
    private String pdfName;
    private int pageNumber;
    private String mainCat;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPdfName() {
        return pdfName;
    }

    public void setPdfName(String pdfName) {
        this.pdfName = pdfName;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getMainCat() {
        return mainCat;
    }

    public void setMainCat(String mainCat) {
        this.mainCat = mainCat;
    }
}
