/*
 * Holds the fixed data for one topic row: a title, a subtitle, a number, a PDF name and an icon
 * drawable resource id, all final and set once.
 */
package renralio.edumagzine.com.k11SamanyaHindiUPP2.Adapter;

public class TopicModel {
    private final String CNum;
    private final String title, pdfName,subTitle;
    private final int icons;

    /**
     * Takes title before number, the reverse of the field order.
     */
    public TopicModel(String title, String number, String pdfName, String subTitle, int icons) {
        this.CNum = number;
        this.title = title;
        this.pdfName = pdfName;
        this.subTitle=subTitle;
        this.icons=icons;
    }


    public int getIcons() {
        return icons;
    }





    public String getSubTitle() {
        return subTitle;
    }

    public String getPdfName() {
        return pdfName;
    }


    public String getTitle() {
        return title;
    }
    public String getCNum() {
        return CNum;
    }

}
