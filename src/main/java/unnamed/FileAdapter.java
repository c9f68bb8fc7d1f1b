/*
 * Lists attachments given as maps with "name" and "url" keys. Each row shows the name and an icon
 * picked from the file extension. Tapping a row downloads the url with ApkDownloader and hands the
 * saved path to IntentUtils.openWps.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.IntentUtils;

import java.util.HashMap;
import java.util.List;

public class FileAdapter extends BaseListAdapter<HashMap<String, String>>{

    private Context context;

    public FileAdapter(Context context, List<HashMap<String, String>> list, int... layoutResIds) {
        super(context, list, layoutResIds);
        this.context = context;
    }

    @Override
    protected void convert(ItemHolder holder, int position, final HashMap<String, String> item) {

        String name = item.get("name");
        holder.setText2(R.id.name, name);

        // The extension is the text after the last dot; a name without a dot yields the whole
        // name, e.g. "report" gives "report". Each map needs a name, since a null name fails here.
        int i = name.lastIndexOf(".");
        String s = name.substring(i + 1);
        // Matching is case-sensitive and exact: "a.JPG" and "a.docx" both fall to the default
        // icon.
        switch (s){
            case "png":
                holder.setImageRes(R.id.img, R.drawable.icon_png);
                break;
            case "jpg":
                holder.setImageRes(R.id.img, R.drawable.icon_jpg);
                break;
            case "doc":
                holder.setImageRes(R.id.img, R.drawable.icon_doc);
                break;
            case "pdf":
                holder.setImageRes(R.id.img, R.drawable.icon_pdf);
                break;
            case "txt":
                holder.setImageRes(R.id.img, R.drawable.icon_txt);
                break;
            case "xls":
                holder.setImageRes(R.id.img, R.drawable.icon_xls);
                break;
            case "ppt":
                holder.setImageRes(R.id.img, R.drawable.icon_ppt);
                break;
            default:
                holder.setImageRes(R.id.img, R.drawable.icon_png);
                break;
        }


        holder.setOnClickListener2(R.id.ll_item_file, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing or empty url makes the tap do nothing.
                if (item.get("url") == null || item.get("url").equals("")){
                    return;
                }
                ApkDownloader.download(context, "附件", item.get("url"), new ApkDownloader.DownloadListener() {
                    @Override
                    public void onDownloadSuccess(String filePath) {
                        //用WPS打开下载的文件
                        IntentUtils.openWps(context, filePath);
                    }
                    // A failed download is ignored without any message.
                    @Override
                    public void onDownloadFailure(String url) {

                    }
                });
            }
        });
    }

}
