/*
 * Keeps the FAQ list as two pairs of parallel lists. initData splits each resource entry into the
 * all lists, and filter copies matching pairs into the shown lists that back the ArrayAdapter.
 * Each edit of the search box reruns filter, and a row tap reads kfid and title at the same index
 * and opens QuestionDetailFragment through FragmentHandler. The adapter holds shownTitles itself,
 * so filter must change that list in place and then notify. initView must run before initData,
 * which uses mEtSearch and the adapter.
 */
package org.cocos2dx.cpp.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.mfish.tongzhu.R;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.cpp.utils.FragmentHandler;

/**
 * The search tab of FeedBackFragment: the common questions (string-array faq_questions, items
 * "kfid|title"), filtered by the text typed in the box. A tap opens QuestionDetailFragment.
 */
public class SearchFragment extends BaseFragment {

    EditText mEtSearch;
    ListView mLv;

    /**
     * Index i of allKfids and allTitles describes the same question, and the shown lists keep the
     * same pairing.
     */
    private final List<String> allKfids = new ArrayList<>();
    private final List<String> allTitles = new ArrayList<>();
    /** The rows shown now: kfids and titles of the questions matching the search text. */
    private final List<String> shownKfids = new ArrayList<>();
    private final List<String> shownTitles = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View initView() {
        View view = inflater.inflate(R.layout.search_fragment, container, false);
        mEtSearch = view.findViewById(R.id.et_search);
        mLv = view.findViewById(R.id.lv);
        // The adapter wraps shownTitles directly, which is why that list is final and is cleared
        // and refilled rather than replaced.
        adapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, shownTitles);
        mLv.setAdapter(adapter);
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores positions outside the rows shown now.
                if (position < 0 || position >= shownKfids.size()) {
                    return;
                }
                QuestionDetailFragment fragment = new QuestionDetailFragment();
                Bundle args = new Bundle();
                args.putString("kfid", shownKfids.get(position));
                args.putString("title", shownTitles.get(position));
                fragment.setArguments(args);
                // Hides the fragment tagged with FeedBackFragment's simple name, so the back key
                // returns to the feedback screen.
                FragmentHandler.switchSington(manager, fragment, FeedBackFragment.class.getSimpleName());
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs after every change, so the list follows the text keystroke by
                // keystroke.
                filter(s.toString());
            }
        });
        return view;
    }

    @Override
    public void initData() {
        allKfids.clear();
        allTitles.clear();
        for (String item : getResources().getStringArray(R.array.faq_questions)) {
            // Only the first bar splits, so "12|a|b" gives kfid "12" and title "a|b"; entries
            // without a bar are skipped.
            int bar = item.indexOf('|');
            if (bar < 0) {
                continue;
            }
            allKfids.add(item.substring(0, bar).trim());
            allTitles.add(item.substring(bar + 1).trim());
        }
        // Filters with the current text rather than showing everything, so the list matches a box
        // that already holds text when data loads.
        filter(mEtSearch.getText().toString());
    }

    @Override
    public void initSetting(String color) {

    }

    /** Shows the questions whose title contains text; all of them for an empty text. */
    private void filter(String text) {
        // The key is trimmed and matched as a case-sensitive substring of the title: "pay" matches
        // "How to pay" but not "Pay now".
        String key = text == null ? "" : text.trim();
        shownKfids.clear();
        shownTitles.clear();
        for (int i = 0; i < allTitles.size(); i++) {
            if (key.length() == 0 || allTitles.get(i).contains(key)) {
                shownKfids.add(allKfids.get(i));
                shownTitles.add(allTitles.get(i));
            }
        }
        // The ListView redraws only after the adapter is told about the in-place changes.
        adapter.notifyDataSetChanged();
    }
}
