/*
 * Maps file extensions to drawable icons and numeric type codes to display names, with a default
 * when nothing matches.
 */
package unnamed;

import com.taldedor.intelligentparty.R;

public class FileIconUtils {

    /**
     * Matching is exact and case-sensitive, so "PDF" or ".pdf" falls through to icon_png; a null
     * extension also reaches icon_png because each check calls equals on the literal.
     */
    public static int getIconResource(String extension) {
        if ("doc".equals(extension) || "docx".equals(extension)) {
            return R.drawable.icon_doc;
        }
        if ("pdf".equals(extension)) {
            return R.drawable.icon_pdf;
        }
        if ("txt".equals(extension)) {
            return R.drawable.icon_txt;
        }
        if ("ppt".equals(extension) || "pptx".equals(extension)) {
            return R.drawable.icon_ppt;
        }
        if ("xls".equals(extension) || "xlsx".equals(extension)) {
            return R.drawable.icon_xls;
        }
        if ("mp4".equals(extension) || "rmvb".equals(extension) || "mkv".equals(extension) || "flv".equals(extension) || "avi".equals(extension)) {
            return R.drawable.icon_shipinwenjian;
        }
        if ("mp3".equals(extension)) {
            return R.drawable.icon_yuyinwenjian;
        }
        if ("rar".equals(extension) || "zip".equals(extension)) {
            return R.drawable.icon_yasuowenjian;
        }
        if ("jpg".equals(extension) || "jpeg".equals(extension) || "png".equals(extension)) {
            return R.drawable.icon_tupianwenjian;
        }
        // Default icon for any extension not listed above.
        return R.drawable.icon_png;
    }

    /**
     * Codes 1 to 5 map to 视频, PDF, Word, PPT and Excel; any other value, including 0 and
     * negatives, gives 未知.
     */
    public static String getTypeName(int type){
        String typeName;
        switch (type) {
            case 1:
                typeName = "视频";
                break;
            case 2:
                typeName = "PDF";
                break;
            case 3:
                typeName = "Word";
                break;
            case 4:
                typeName = "PPT";
                break;
            case 5:
                typeName = "Excel";
                break;
            default:
                typeName = "未知";
                break;
        }
        return typeName;
    }
}
