/*
 * Supplies the key, title and hint for a shared text-entry screen and, on commit, sends the
 * entered text to the server as the group's name. The same request covers creating and renaming:
 * the intent's "id" is passed as is and is null when creating. Only a successful response closes
 * the screen; a failure leaves it open so the user can try again.
 */
package com.taldedor.intelligentparty.view.task.activity;

import android.content.Intent;
import android.widget.Toast;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.select.TextEntryActivity;

import rx.Subscriber;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

/**
 * Creates a task group (协同组), or renames one when "id" and "name" are given; on success it
 * returns RESULT_OK with the group's "name".
 */
public class AddTeamworkActivity extends TextEntryActivity {

    @Override
    protected String getKey() {
        // The same key that onNext puts the committed text under in the result intent.
        return "name";
    }

    @Override
    protected String getTitleText() {
        // The title depends only on whether an "id" extra is present: no id means creating a
        // group, any id means renaming one.
        return getIntent().getStringExtra("id") == null ? "新建协同组" : "修改协同组名称";
    }

    @Override
    protected String getHint() {
        return "请输入协同组名称";
    }

    @Override
    protected boolean isRequired() {
        return true;
    }

    @Override
    protected void onCommit(final String name) {
        // Each commit builds a fresh Retrofit instance from the shared one, pointed at the
        // question base URL. The request carries the token and user id from Constants, the
        // intent's id (null when creating) and the entered name.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build()
                .create(PartyApiService.class)
                .addOrUpdateTaskGroup(Constants.getToken(), Constants.getUserId(), getIntent().getStringExtra("id"), name)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("name", name);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the exception's message and sets no result, so the screen stays
                        // open with the typed text for another try.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
