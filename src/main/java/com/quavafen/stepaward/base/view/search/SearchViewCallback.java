/*
 * Callbacks for search submit, clear, field tap and text change.
 */
package com.quavafen.stepaward.base.view.search;

public interface SearchViewCallback {

    void onSearch(String query);

    void onClear();

    void onSearchFieldClick();

    void onTextChanged(String text);
}
