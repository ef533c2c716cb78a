/*
 * Gets the direction ScrollDisabledListView finds when a finger lifts.
 */
package br.com.talverel.VwCustom;

public interface OnScrollDisableListViewListener {
    void onSwipeListView(EnumSwipeListView tipo);
}
