/*
 * Holds the fixed data for one sub-category row: a title, a subtitle, a number, a PDF name and an
 * icon drawable resource id, each set once in the constructor.
 */
package renralio.edumagzine.com.k11SamanyaHindiUPP2.Adapter;

public class SubCategoryModel {
    private final String CNum;
    private final String title, pdfName,subTitle;
    private final int icons;

    /**
     * The argument order differs from the field order: title comes first and number second.
     */
    public SubCategoryModel(String title, String number, String pdfName,String subTitle,int icons) {
        this.CNum = number;
        this.title = title;
        this.pdfName = pdfName;
        this.subTitle=subTitle;
        this.icons=icons;
    }



    public String getCNum() {
        return CNum;
    }

    public String getTitle() {
        return title;
    }

    public String getPdfName() {
        return pdfName;
    }


    public String getSubTitle() {
        return subTitle;
    }

    public int getIcons() {
        return icons;
    }
}
