package org.cocos2dx.cpp.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

import org.cocos2dx.cpp.bean.AccountInfo;
import org.cocos2dx.cpp.data.DB_AccountHelper;
import org.cocos2dx.cpp.fragment.LoginFragment;
import org.greenrobot.eventbus.EventBus;

/**
 * Drop-down of the saved accounts under the account field of the login screen. A picked row fills
 * the account field, masks the password field and posts the account's saved AccountInfo, so the
 * login sends the stored password hash. The row's delete icon is handled by the adapter.
 */
public class PopupAccount extends PopupWindow {

    private final ListView listView;

    public PopupAccount(final Activity activity, LoginFragment.MyAccountAdapter adapter,
                        final EditText account, final EditText password, final List<String> list) {
        super(activity);
        listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < 0 || position >= list.size()) {
                    dismiss();
                    return;
                }
                String picked = list.get(position);
                AccountInfo info = null;
                List<AccountInfo> saved = new DB_AccountHelper(activity).getList();
                if (saved != null) {
                    for (AccountInfo item : saved) {
                        if (picked.equals(item.getAccount())) {
                            info = item;
                            break;
                        }
                    }
                }
                account.setText(picked);
                account.setSelection(picked.length());
                if (info != null) {
                    password.setText("********");
                    EventBus.getDefault().post(info);
                } else {
                    password.setText("");
                }
                dismiss();
            }
        });
        setContentView(listView);
        // Same width as the account field; it is laid out by the time the drop-down is opened.
        setWidth(account.getWidth() > 0 ? account.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
