package com.taldedor.intelligentparty.view.morality_classroom.activity;

import android.content.Context;
import android.content.Intent;

/**
 * 搜索通告: democracy's search over 道德讲堂's notices (39), or over those of the module that opens it with its own kind and
 * detail screen (集团公司党课's), a row opening the module's detail.
 */
public class DemocracyLiveSearchActivity extends com.taldedor.intelligentparty.view.democracy.activity.DemocracyLiveSearchActivity {

    public static void open(Context context, int tabIndex) {
        open(context, tabIndex, "39", DemocracyLiveDetailActivity.class);
    }

    public static void open(Context context, int tabIndex, String ctype, Class<?> detail) {
        Intent intent = new Intent(context, DemocracyLiveSearchActivity.class);
        intent.putExtra(TAB_TYPE, tabIndex);
        intent.putExtra("ctype", ctype);
        intent.putExtra("detail", detail);
        context.startActivity(intent);
    }
}
