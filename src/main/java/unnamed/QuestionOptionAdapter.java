/*
 * Lists the options of one question, each row pairing the option's identity text with a check box
 * that mirrors the option's checked flag. Row state lives in the option beans, not in the views,
 * so a redraw always shows the current flags. Views are looked up again on every bind, since no
 * holder is kept.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.OnlineTestDetailsBean;

import java.util.List;

/**
 * The options of one test question, each with its check state. The screen toggles the check
 * state on a tap and redraws.
 */
public class QuestionOptionAdapter extends BaseAdapter {

    private Context context;
    private OnlineTestDetailsBean.Questions question;

    public QuestionOptionAdapter(Context context, OnlineTestDetailsBean.Questions question) {
        this.context = context;
        this.question = question;
    }

    private List<OnlineTestDetailsBean.Questions.SubBean> options() {
        // A null question, or a question with a null option list, gives null here, which getCount
        // turns into zero rows.
        return question == null ? null : question.getSub();
    }

    @Override
    public int getCount() {
        List<OnlineTestDetailsBean.Questions.SubBean> options = options();
        return options == null ? 0 : options.size();
    }

    @Override
    public Object getItem(int position) {
        // Precondition: the question has options and the position is below getCount.
        return options().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row is inflated; a recycled row is rebound, so every view must be set
        // below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_option, parent, false);
        }
        OnlineTestDetailsBean.Questions.SubBean option = options().get(position);
        TextView tvOption = (TextView) convertView.findViewById(R.id.tv_option);
        CheckBox cbChecked = (CheckBox) convertView.findViewById(R.id.cb_checked);
        String identity = option.getIdentity();
        // A null identity shows as empty text.
        tvOption.setText(identity == null ? "" : identity);
        // Set on every bind, because a recycled row may still show the previous option's state.
        cbChecked.setChecked(option.isChecked());
        return convertView;
    }
}
