/*
 * Connects the views of the book-source edit layout to its binding class, with no data
 * expressions. The public constructor asks mapBindings to walk the inflated tree and collect views
 * into a 59-slot array. The private constructor casts those slots to their widget types and hands
 * them to the superclass. No variables or observable fields are bound, so the dirty flag only
 * records that a rebind was requested, and executeBindings has nothing to evaluate beyond clearing
 * it. Input rows come as pairs: an odd slot holds a UITextInputLayout and the next even slot its
 * AppCompatEditText.
 */
package com.rendalin.miiread.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public class SourceEditActBindingImpl extends SourceEditActBinding {

    /**
     * No layouts are pulled in through include tags, so mapBindings gets null for the
     * included-layout table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the bindings array. Slot 0 is left for the
     * root view, which mapBindings fills itself, so ids use slots 1 to 58.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots must stay unique and below the 59 passed to mapBindings, so a new view takes slot
        // 59 and that size rises to 60 in the same change.
        sViewsWithIds.put(com.rendalin.miiread.R.id.appbar, 1);
        sViewsWithIds.put(com.rendalin.miiread.R.id.scrollView, 2);
        // From here on, each til_ id takes the odd slot and its tie_ id the next even one. For
        // example, tie_book_source_url goes to slot 4, which the private constructor casts to
        // AppCompatEditText.
        sViewsWithIds.put(com.rendalin.miiread.R.id.til_book_source_url, 3);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tie_book_source_url, 4);
        sViewsWithIds.put(com.rendalin.miiread.R.id.til_book_source_name, 5);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tie_book_source_name, 6);
        sViewsWithIds.put(com.rendalin.miiread.R.id.til_bookSourceGroup, 7);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tie_bookSourceGroup, 8);
        sViewsWithIds.put(com.rendalin.miiread.R.id.til_loginUrl, 9);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tie_loginUrl, 10);
        sViewsWithIds.put(com.rendalin.miiread.R.id.til_ruleFindUrl, 11);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tie_ruleFindUrl, 12);
        sViewsWithIds.put(com.rendalin.miiread.R.id.til_ruleSearchUrl, 13);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tie_ruleSearchUrl, 14);
        sViewsWithIds.put(com.rendalin.miiread.R.id.til_ruleSearchList, 15);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tie_ruleSearchList, 16);
        sViewsWithIds.put(com.rendalin.miiread.R.id.til_ruleSearchName, 17);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tie_ruleSearchName, 18);
        sViewsWithIds.put(com.rendalin.miiread.R.id.til_ruleSearchAuthor, 19);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tie_ruleSearchAuthor, 20);
        sViewsWithIds.put(com.rendalin.miiread.R.id.til_ruleSearchKind, 21);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tie_ruleSearchKind, 22);
        sViewsWithIds.put(com.rendalin.miiread.R.id.til_ruleSearchLastChapter, 23);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tie_ruleSearchLastChapter, 24);
        sViewsWithIds.put(com.rendalin.miiread.R.id.til_ruleSearchCoverUrl, 25);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tie_ruleSearchCoverUrl, 26);
        sViewsWithIds.put(com.rendalin.miiread.R.id.til_ruleSearchNoteUrl, 27);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tie_ruleSearchNoteUrl, 28);
        sViewsWithIds.put(com.rendalin.miiread.R.id.til_ruleBookUrlPattern, 29);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tie_ruleBookUrlPattern, 30);
        sViewsWithIds.put(com.rendalin.miiread.R.id.til_ruleBookName, 31);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tie_ruleBookName, 32);
        sViewsWithIds.put(com.rendalin.miiread.R.id.til_ruleBookAuthor, 33);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tie_ruleBookAuthor, 34);
        sViewsWithIds.put(com.rendalin.miiread.R.id.til_ruleCoverUrl, 35);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tie_ruleCoverUrl, 36);
        sViewsWithIds.put(com.rendalin.miiread.R.id.til_ruleBookKind, 37);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tie_ruleBookKind, 38);
        sViewsWithIds.put(com.rendalin.miiread.R.id.til_ruleBookLastChapter, 39);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tie_ruleBookLastChapter, 40);
        sViewsWithIds.put(com.rendalin.miiread.R.id.til_ruleIntroduce, 41);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tie_ruleIntroduce, 42);
        sViewsWithIds.put(com.rendalin.miiread.R.id.til_ruleChapterListUrl, 43);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tie_ruleChapterListUrl, 44);
        sViewsWithIds.put(com.rendalin.miiread.R.id.til_ruleChapterList, 45);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tie_ruleChapterList, 46);
        sViewsWithIds.put(com.rendalin.miiread.R.id.til_ruleChapterListUrlNext, 47);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tie_ruleChapterListUrlNext, 48);
        sViewsWithIds.put(com.rendalin.miiread.R.id.til_ruleChapterName, 49);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tie_ruleChapterName, 50);
        sViewsWithIds.put(com.rendalin.miiread.R.id.til_ruleContentUrl, 51);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tie_ruleContentUrl, 52);
        sViewsWithIds.put(com.rendalin.miiread.R.id.til_ruleContentUrlNext, 53);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tie_ruleContentUrlNext, 54);
        sViewsWithIds.put(com.rendalin.miiread.R.id.til_ruleBookContent, 55);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tie_ruleBookContent, 56);
        // This last pair, 57 and 58, holds the highest index, which is why the array size is 59.
        sViewsWithIds.put(com.rendalin.miiread.R.id.til_httpUserAgent, 57);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tie_httpUserAgent, 58);
    }
    /**
     * Entry point after inflation. mapBindings reads root's tags and the id table into a fresh
     * 59-slot array, and the result goes straight to the private constructor.
     */
    @SuppressWarnings("unchecked")
    public SourceEditActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    /**
     * The cast arguments must follow the superclass constructor's parameter order, so a slot given
     * in the wrong position lands in the wrong field or fails the cast at inflation. Slot 0 is the
     * root ConstraintLayout, slot 1 the FrameLayout and slot 2 the ScrollView.
     */
    private SourceEditActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[2]
            , (AppCompatEditText) bindings[8]
            , (AppCompatEditText) bindings[6]
            , (AppCompatEditText) bindings[4]
            , (AppCompatEditText) bindings[58]
            , (AppCompatEditText) bindings[10]
            , (AppCompatEditText) bindings[34]
            , (AppCompatEditText) bindings[56]
            , (AppCompatEditText) bindings[38]
            , (AppCompatEditText) bindings[40]
            , (AppCompatEditText) bindings[32]
            , (AppCompatEditText) bindings[30]
            , (AppCompatEditText) bindings[46]
            , (AppCompatEditText) bindings[44]
            , (AppCompatEditText) bindings[48]
            , (AppCompatEditText) bindings[50]
            , (AppCompatEditText) bindings[52]
            , (AppCompatEditText) bindings[54]
            , (AppCompatEditText) bindings[36]
            , (AppCompatEditText) bindings[12]
            , (AppCompatEditText) bindings[42]
            , (AppCompatEditText) bindings[20]
            , (AppCompatEditText) bindings[26]
            , (AppCompatEditText) bindings[22]
            , (AppCompatEditText) bindings[24]
            , (AppCompatEditText) bindings[16]
            , (AppCompatEditText) bindings[18]
            , (AppCompatEditText) bindings[28]
            , (AppCompatEditText) bindings[14]
            , (com.rendalin.miiread.ui.widget.views.UITextInputLayout) bindings[7]
            , (com.rendalin.miiread.ui.widget.views.UITextInputLayout) bindings[5]
            , (com.rendalin.miiread.ui.widget.views.UITextInputLayout) bindings[3]
            , (com.rendalin.miiread.ui.widget.views.UITextInputLayout) bindings[57]
            , (com.rendalin.miiread.ui.widget.views.UITextInputLayout) bindings[9]
            , (com.rendalin.miiread.ui.widget.views.UITextInputLayout) bindings[33]
            , (com.rendalin.miiread.ui.widget.views.UITextInputLayout) bindings[55]
            , (com.rendalin.miiread.ui.widget.views.UITextInputLayout) bindings[37]
            , (com.rendalin.miiread.ui.widget.views.UITextInputLayout) bindings[39]
            , (com.rendalin.miiread.ui.widget.views.UITextInputLayout) bindings[31]
            , (com.rendalin.miiread.ui.widget.views.UITextInputLayout) bindings[29]
            , (com.rendalin.miiread.ui.widget.views.UITextInputLayout) bindings[45]
            , (com.rendalin.miiread.ui.widget.views.UITextInputLayout) bindings[43]
            , (com.rendalin.miiread.ui.widget.views.UITextInputLayout) bindings[47]
            , (com.rendalin.miiread.ui.widget.views.UITextInputLayout) bindings[49]
            , (com.rendalin.miiread.ui.widget.views.UITextInputLayout) bindings[51]
            , (com.rendalin.miiread.ui.widget.views.UITextInputLayout) bindings[53]
            , (com.rendalin.miiread.ui.widget.views.UITextInputLayout) bindings[35]
            , (com.rendalin.miiread.ui.widget.views.UITextInputLayout) bindings[11]
            , (com.rendalin.miiread.ui.widget.views.UITextInputLayout) bindings[41]
            , (com.rendalin.miiread.ui.widget.views.UITextInputLayout) bindings[19]
            , (com.rendalin.miiread.ui.widget.views.UITextInputLayout) bindings[25]
            , (com.rendalin.miiread.ui.widget.views.UITextInputLayout) bindings[21]
            , (com.rendalin.miiread.ui.widget.views.UITextInputLayout) bindings[23]
            , (com.rendalin.miiread.ui.widget.views.UITextInputLayout) bindings[15]
            , (com.rendalin.miiread.ui.widget.views.UITextInputLayout) bindings[17]
            , (com.rendalin.miiread.ui.widget.views.UITextInputLayout) bindings[27]
            , (com.rendalin.miiread.ui.widget.views.UITextInputLayout) bindings[13]
            );
        // Clears the tag the data binding library placed on the root so mapBindings could find it,
        // leaving the tag free once mapping is done.
        this.llContent.setTag(null);
        // Tags the root with this binding so it can later be looked up from the view, for example
        // through DataBindingUtil.getBinding.
        setRootTag(root);
        // Runs last, so the first rebind is scheduled only after every view field has been
        // assigned.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit 0x1 and schedules executeBindings through requestRebind.
     */
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class takes the lock on this, keeping them
        // consistent across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings next clears the flag. With no included
     * layouts, there are no children to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports every variable id as set, though nothing is stored, because the layout declares no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0, no observable is ever registered, so no change can request a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Has no expressions to apply; clearing the flag is what makes hasPendingBindings turn false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
