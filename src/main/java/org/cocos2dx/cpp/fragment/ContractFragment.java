/*
 * Static page: initView inflates the layout, fills in the agreement text and wires the back
 * button, while initData and initSetting have nothing to do.
 */
package org.cocos2dx.cpp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mfish.tongzhu.R;

/**
 * 托管协议: the trusteeship agreement text (string contract_text) and a back button.
 */
public class ContractFragment extends BaseFragment {

    ImageView mBtBack;
    TextView mTvContract;

    @Override
    public View initView() {
        View view = inflater.inflate(R.layout.contract_fragment, container, false);
        mBtBack = view.findViewById(R.id.bt_back);
        mTvContract = view.findViewById(R.id.tv_contract);
        mTvContract.setText(R.string.contract_text);
        mBtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving goes through the activity's normal back handling, which pops this page
                // if it was pushed on the back stack.
                mActivity.onBackPressed();
            }
        });
        return view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initSetting(String color) {

    }
}
