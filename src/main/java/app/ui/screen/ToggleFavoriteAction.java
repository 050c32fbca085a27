/*
 * When run, either edits the favorites list or reports the chapter id through onFailure, depending
 * on FavoriteListScreenKt.isChecked(state).
 */
package app.ui.screen;

import app.content.BookChapter;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class ToggleFavoriteAction implements Function0 {
    public final boolean add;
    public final SnapshotStateList favorites;
    public final BookChapter item;
    public final Function1 onFailure;
    public final MutableState state;

    public ToggleFavoriteAction(boolean add, SnapshotStateList favorites, BookChapter item, Function1 onFailure, MutableState state) {
        this.add = add;
        this.favorites = favorites;
        this.item = item;
        this.onFailure = onFailure;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        if (FavoriteListScreenKt.isChecked(state)) {
            if (add) {
                // Boxing the id selects List.remove(Object), so the value itself is removed rather
                // than the element at that index; only the first match goes, and a missing id
                // changes nothing.
                favorites.remove(Integer.valueOf(item.getId()));
            } else {
                // The id is appended without checking, so one already present is added again.
                favorites.add(Integer.valueOf(item.getId()));
            }
        } else {
            Integer chapterId = item.getId();
            onFailure.invoke(chapterId);
        }
        return Unit.INSTANCE;
    }
}
