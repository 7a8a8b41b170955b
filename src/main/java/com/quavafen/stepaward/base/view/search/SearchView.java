/*
 * Compound search bar that inflates an input field, a clear button and a search button into this
 * LinearLayout, reads hint, auto-search and button visibility from XML attributes, and hands every
 * user action to one SearchViewCallback. Each text change reaches onTextChanged, and when
 * auto-search is on it also feeds a delayed search. The search button and the keyboard's search or
 * Enter action search at once. Views are inflated before listeners are attached. The callback must
 * be set before the user interacts, because each listener calls it without a null check.
 */
package com.quavafen.stepaward.base.view.search;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.obraren.company.base.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SearchView extends LinearLayout {
    private String tag = getClass().getSimpleName();
    private EditText searchEditText;
    private String hint;
    private String query;
    private ImageView clearButton;
    private boolean searchButtonVisible;
    private boolean autoSearch;
    private SearchViewCallback searchCallback;
    private FrameLayout searchButton;
    private Context context;
    /**
     * True while a delayed search task is pending. While it is set, later text changes only update
     * query instead of starting another task.
     */
    private boolean refreshScheduled = false;

    public SearchView(Context context) {
        this(context, null, 0);
    }

    public SearchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before readAttributes, which inflates the layout through this.context.
        this.context = context;
        readAttributes(context, attrs);
        // Must follow readAttributes, which finds the views these listeners attach to.
        initListeners();
    }

    private void initListeners() {
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with an empty string, plus an auto-search
                // when that is enabled, before onClear runs.
                searchEditText.setText("");
                SearchView.this.searchCallback.onClear();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Trims the text, so "  abc " searches for "abc"; the keyboard action below passes
                // the text untrimmed.
                performSearch(searchEditText.getText().toString().trim());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SearchView.this.searchCallback.onSearchFieldClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With auto-search on, each change overwrites the pending query, and only the
                // first change after a search starts the timer.
                if (autoSearch) {
                    scheduleRefresh(s.toString().trim());
                }
                searchCallback.onTextChanged(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the Enter key when no action id is sent. Returning true consumes
                // the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    searchCallback.onSearch(v.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }


    private void performSearch(String query) {
        searchCallback.onSearch(query);
    }

    // Searches once with the latest query, 500 ms after the first change
    private void scheduleRefresh(String q) {
        // Overwritten on every call, so the pending search picks up the newest text. For example,
        // typing "a", "ab" and "abc" at 0, 200 and 400 ms gives one search for "abc" at about 500
        // ms, and typing "abcd" at 600 ms starts a new timer.
        query = q;
        Log.d(tag, "q= " + query);
        if (!refreshScheduled) {
            new AsyncTask() {
                @Override
                protected Object doInBackground(Object[] objects) {
                    try {
                        // Runs off the main thread; an interrupt is only logged, and the search
                        // still fires.
                        Thread.sleep(500L);
                    } catch (InterruptedException e) {
                        Log.e(tag, e.getMessage());
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Object o) {
                    // onPostExecute runs on the main thread. Clearing the flag after the callback
                    // lets the next text change start a fresh timer.
                    searchCallback.onSearch(query);
                    refreshScheduled = false;
                    Log.d(tag, "refresh performed");
                }
            }.execute("");

            // Set on the main thread right after execute. The reset in onPostExecute is also
            // posted to the main thread, so it cannot run before this line.
            refreshScheduled = true;
            Log.d(tag, "scheduled refresh");
        }
    }

    private void readAttributes(Context context, AttributeSet attributes) {
        TypedArray styledAttrs = context.obtainStyledAttributes(attributes, R.styleable.SearchView);

        // A null or empty hint leaves the layout's own hint in place.
        hint = styledAttrs.getString(R.styleable.SearchView_hint);
        // When the attributes are absent, auto-search defaults to off and the search button to
        // visible.
        autoSearch = styledAttrs.getBoolean(R.styleable.SearchView_autoSearch, false);
        searchButtonVisible = styledAttrs.getBoolean(R.styleable.SearchView_searchButtonVisibility, true);

        View layout = LayoutInflater.from(this.context).inflate(R.layout.view_search_bar, this);

        searchEditText = (EditText) layout.findViewById(R.id.edittext_search);
        clearButton = (ImageView) layout.findViewById(R.id.search_btn_clear);
        searchButton = (FrameLayout) layout.findViewById(R.id.rl_search_btn);

        if (!TextUtils.isEmpty(hint))
            searchEditText.setHint(hint);

        searchButton.setVisibility(searchButtonVisible ? VISIBLE : GONE);
        // Recycled only after every value has been read.
        styledAttrs.recycle();
    }

    public void setHint(String hint) {
        searchEditText.setHint(hint);
    }

    public void setIsAutoSearch(boolean isAutoSearch) {
        // Affects later text changes only; a search already scheduled still fires.
        this.autoSearch = isAutoSearch;
    }

    public void setSearchButtonVisibility(boolean isVisible) {
        searchButton.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setSearchViewCallback(SearchViewCallback callback) {
        this.searchCallback = callback;
    }
}
