/*
 * Adds no behaviour of its own: both constructors end in the parent's four-argument one, so the
 * rows, colours and taps are all the parent's.
 */
package com.taldedor.intelligentparty.view.democracy.adapter;

import android.content.Context;

import com.taldedor.intelligentparty.bean.NoticeBean2;

import java.util.List;

/**
 * The organisation tab's rows: DemocracyLiveAnnouncementAdapter's, giving the detail type 2 unless told another.
 */
public class DemocracyLiveOrganizationAdapter extends DemocracyLiveAnnouncementAdapter {

    /**
     * Without an explicit type, detail screens receive "2", where the parent's three-argument
     * constructor would pass "1".
     */
    public DemocracyLiveOrganizationAdapter(Context context, List<NoticeBean2.Data> data, Class<?> detail) {
        this(context, data, detail, "2");
    }

    /**
     * An explicit type goes to the parent unchanged.
     */
    public DemocracyLiveOrganizationAdapter(Context context, List<NoticeBean2.Data> data, Class<?> detail, String type) {
        super(context, data, detail, type);
    }
}
