/*
 * Shows a page for sharing a link and opens a share panel from it. onCreateView builds the view
 * through the base class, binds the annotated fields and reads title and url from the arguments.
 * The share button opens a OnekeyShare panel with a fixed title, text and link, plus an extra
 * button that copies the link. The back icon hands control to the activity's back handling. The
 * bindings are released in onDestroyView.
 */
package org.cocos2dx.cpp.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.mfish.tongzhu.R;

import java.io.File;

import org.cocos2dx.cpp.utils.DialogUtil;

public class ShareLinkFragment extends BaseFragment {


    @Bind(R.id.sharelink_title)
    TextView mSharelinkTitle;
    @Bind(R.id.link_back)
    ImageView mLinkBack;
    @Bind(R.id.share)
    Button mShare;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    String title;
    String url;
    private OnekeyShare oks;

    public ShareLinkFragment() {
        // Required empty public constructor
    }


    /**
     * 初始化视图
     */
    @Override
    public View initView() {
        // attachToRoot is false, so the inflated view is returned without being added to
        // container.
        View view = inflater.inflate(R.layout.share_link_fragment, container, false);
        mActivity.getFragmentManager().beginTransaction().hide(mActivity.getFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName()));

        return view;
    }


    /**
     * 初始化各种状态
     */
    @Override
    public void initSetting(String color) {

    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view that the base call returns, so the annotated fields stay null
        // until this line runs.
        ButterKnife.bind(this, view);
        // getArguments returns null when the fragment was created without a bundle, so callers
        // must supply one. A missing key yields null.
        title = getArguments().getString("title");
        url = getArguments().getString("url");
        oks = new OnekeyShare();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the base class tears down the view, pairing with the
        // bind in onCreateView.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.share, R.id.link_back})
    public void onClick(View view) {
        // Ids other than share and link_back fall through and do nothing.
        switch (view.getId()) {
            case R.id.share:
                showShare();
                break;
            case R.id.link_back:
                mActivity.onBackPressed();
                break;
        }
    }

    public void showShare() {
        // A new panel is built on each tap, so settings from an earlier tap never carry over.
        OnekeyShare oks = new OnekeyShare();

        // The copy button's icon is decoded from resources each time the panel is built.
        Bitmap enableLogo = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.copy);
        String label = "复制链接";
        // The custom button copies the shared link and says so. All other behaviour of the panel is
        // left to OnekeyShare.
        View.OnClickListener listener = new View.OnClickListener() {
            public void onClick(View v) {
                ((ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("link", "http://a.mlinks.cc/Aank"));
                DialogUtil.show(mActivity, "链接已复制到剪贴板");
            }
        };
        // Registers the copy button as an extra entry in the panel, with its icon, label and
        // listener.
        oks.setCustomerLogo(enableLogo, label, listener);

        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle("掌上同住- 有你有我");
        oks.setTitleUrl("http://a.mlinks.cc/Aank");
        oks.setText("同住时代，我们的时代，亚洲最火爆的恋爱社交应用之一，想要脱单就赶紧来吧，创造属于你的时代O(∩_∩)O~。");
        oks.setUrl("http://a.mlinks.cc/Aank");
        oks.setSiteUrl("http://a.mlinks.cc/Aank");

        //设置缩略图
        String path = mActivity.getCacheDir().getAbsolutePath() + File.separator + "banner.png";
        oks.setImagePath(path);
        //启动分享
        oks.show(mActivity);

    }


}
