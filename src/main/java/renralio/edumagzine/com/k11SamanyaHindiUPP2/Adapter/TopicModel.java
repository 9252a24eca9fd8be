package renralio.edumagzine.com.k11SamanyaHindiUPP2.Adapter;

/**
 * Same layout as SubCategoryModel; icons must be a drawable resource id for setImageResource.
 */
public class TopicModel {
    private final String CNum;
    private final String title, pdfName,subTitle;
    private final int icons;

    public TopicModel(String Title, String Number, String Pdf, String subTitle, int icons) {
        this.CNum = Number;
        this.title = Title;
        this.pdfName = Pdf;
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
