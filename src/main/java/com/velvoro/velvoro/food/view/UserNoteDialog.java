/*
 * Collects a free-text note plus optional quick tags in a full-screen dialog and hands the
 * combined string to a listener when confirmed. The constructor stores the tags and any starting
 * note, then init inflates the layout and pre-fills the editor. It also builds a tag flow whose
 * selections update selectedNote through setMNote, while isSelectedList holds each tag's selected
 * state at the same index as mNoteTags. Confirming, by the confirm button or an editor action,
 * puts selectedNote before the typed text, calls onConfirmed and dismisses the dialog.
 */
package com.velvoro.velvoro.food.view;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.utils.StringBuilderUntil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class UserNoteDialog extends Dialog {
    private Context mContext;

    private UserNoteDialogListner mListener;

    private List<String> mNoteTags;
    private String mNote;

    private List<Boolean> isSelectedList;
    private boolean isSelecting;     // 是否选择状态（点击事件触发的）

    /**
     * Comma-terminated tags in the order they were selected, e.g. selecting "A" then "B" gives
     * "A,B,"; onConfirmPress puts it before the typed note.
     */
    String selectedNote = "";

    public UserNoteDialog(Context context, UserNoteDialogListner listner, List<String> noteTags, String note) {
        super(context);
        this.mContext = context;
        this.mListener = listner;
        this.mNoteTags = noteTags;
        this.mNote = note;

        isSelectedList = new ArrayList<>();

        init();
    }

    private void init() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_user_note_input, null);

        setContentView(contentView);

        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(R.color.colorBackgroundTransparent);
            getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
            // Keeps the soft keyboard up so the editor, which requests focus just below, can be
            // typed into at once.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            getWindow().getAttributes().windowAnimations = R.style.dialogTransparent;; // 添加动画
        }

        EditText etUserNote = contentView.findViewById(R.id.et_user_note);
        etUserNote.requestFocus();
        etUserNote.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Pre-fills an existing note; setTextToEditor also moves the cursor to its end.
        if (mNote != null) {
            setTextToEditor(etUserNote, mNote);
        }

        etUserNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mNote = s.toString();
            }
        });

        TagFlowLayout flexboxLayout = contentView.findViewById(R.id.tfl_key_tags);
        GlobalTagAdapter.TagsListener tagsListener = new GlobalTagAdapter.TagsListener() {
            @Override
            public void onTagSelected(String text, boolean isSelected) {
                // The size checks ensure initIsSelected has added one flag per tag, so the index
                // looked up for a tag lines up with isSelectedList.
                if (isSelectedList != null && isSelectedList.size() != 0 && isSelectedList.size() == mNoteTags.size()) {
                    isSelecting = true;
                    int index = mNoteTags.indexOf(text);
                    isSelectedList.set(index, isSelected);
                    setMNote(text, isSelected);
                }
            }
        };
        // With no tags the flow is hidden and isSelectedList stays empty, so the guard in
        // onTagSelected ignores any callback.
        if (mNoteTags != null && mNoteTags.size() != 0) {
            initIsSelected();
            flexboxLayout.setAdapter(new GlobalTagAdapter(mNoteTags, isSelectedList, tagsListener));
        } else {
            // 不显示
            flexboxLayout.setVisibility(View.GONE);
        }

        contentView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            onConfirmPress(etUserNote);
        });

        etUserNote.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                onConfirmPress(etUserNote);
                // Returning false leaves the action unconsumed, so the editor still gets its
                // default handling after the dialog has been confirmed and dismissed.
                return false;
            }
        });
    }

    /**
     * Only the typed text goes through removeLastComma; the tag part keeps its trailing comma and
     * is joined directly in front, so with "A," selected the listener gets "A," followed by the
     * processed typed text.
     */
    private void onConfirmPress(EditText etUserNote) {
        String noteStr = etUserNote.getText().toString();
        if (noteStr != null && !noteStr.equals("")) {
            noteStr = StringBuilderUntil.removeLastComma(noteStr);
        }
        mListener.onConfirmed(selectedNote + noteStr);
        UserNoteDialog.this.dismiss();
    }

    /**
     * 初始化选择状态 默认都是false
     */
    private void initIsSelected() {
        if (mNoteTags != null && mNoteTags.size() != 0) {

            for (String text : mNoteTags) {
                isSelectedList.add(false);
            }
        }
    }

    /**
     * Drops the editor's focus and hides the keyboard through its window token; it does nothing if
     * the context or the editor is null.
     */
    public void clearSearchFocus(EditText editText) {
        if (mContext != null && editText != null) {
            editText.clearFocus();
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    private void setTextToEditor(EditText editText, String text) {
        editText.setText(text);
        editText.setSelection(editText.getText().length()); // 将光标移至文字末尾
    }

    private void etClear(EditText etUserNote) {
        etUserNote.getText().clear();
    }

    /**
     * Selecting appends "text,"; deselecting delegates to removeFromString and then drops a
     * leading comma the removal may leave, e.g. ",B," becomes "B,".
     */
    private void setMNote(String text, boolean isSelected) {
        if (isSelected) {
            selectedNote += (text + ",");
        } else {
            selectedNote = StringBuilderUntil.removeFromString(selectedNote, text);
            if (!selectedNote.equals("") && selectedNote.charAt(0) == ',') {
                selectedNote = selectedNote.substring(1);
            }
        }
    }

    /**
     * Receives the joined tag and typed text once, just before the dialog dismisses itself.
     */
    public interface UserNoteDialogListner {
        void onConfirmed(String userNote);
    }
}
