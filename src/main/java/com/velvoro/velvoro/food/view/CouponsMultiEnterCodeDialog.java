/*
 * Full-screen dialog for typing a promo code. init prefills the field with the given code and
 * opens the soft keyboard. Both the IME Done action and the confirm view go to one handler, which
 * trims the text, passes a non-empty code to the listener and dismisses. The close view dismisses
 * without calling the listener.
 */
package com.velvoro.velvoro.food.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.velvoro.velvoro.R;

public class CouponsMultiEnterCodeDialog extends Dialog {
  private Context mContext;
  private ICouponsMultiEnterCodeDialogListener mListener;
  private String mPromoCode;

  public CouponsMultiEnterCodeDialog(Context context, String promoCode, ICouponsMultiEnterCodeDialogListener listener) {
    super(context);
    mContext = context;
    mPromoCode = promoCode;
    mListener = listener;
    init();
  }

  private void init() {
    View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_coupons_multi_enter_code, null);
    setContentView(layout);
    if (getWindow() != null) {
      getWindow().setBackgroundDrawableResource(R.color.colorBackgroundTransparent);
      // MATCH_PARENT on both axes makes the dialog window fill the screen instead of wrapping its
      // content.
      getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      // Asks for the soft keyboard to appear when the window gains focus, so typing can start
      // without tapping the field.
      getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
      getWindow().getAttributes().windowAnimations = R.style.dialogTransparent;
    }

    EditText editText = layout.findViewById(R.id.et_code);
    editText.setText(mPromoCode);
    editText.setSelection(editText.getText().toString().length()); // 默认游标在末尾
    editText.requestFocus();
    editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
    editText.setOnEditorActionListener(
        new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            // Any editor action reaches the handler, because the action id is not checked;
            // returning false leaves the event to default handling.
            onConfirmPress(editText);
            return false;
          }
        });
    layout.findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirmPress(editText));
    layout.findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
  }

  /**
   * Drops focus from the field and hides the keyboard tied to its window token; a null context or
   * field makes this a no-op.
   */
  public void clearSearchFocus(EditText editText) {
    if (null == mContext || null == editText) {
      return;
    }
    editText.clearFocus();
    // 隐藏软键盘
    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
  }

  private void onConfirmPress(EditText editText) {
    String enterCode = editText.getText().toString().trim();
    // Whitespace-only input trims to empty, so the dialog stays open and the listener is not
    // called; for example "  " does nothing, while " ABC " sends "ABC".
    if (TextUtils.isEmpty(enterCode)) {
      return;
    }
    // mListener is called without a null check, so a non-null listener is a precondition for
    // confirming.
    mListener.onConfirmed(enterCode);
    dismiss();
  }

  public interface ICouponsMultiEnterCodeDialogListener {
    void onConfirmed(String code);
  }
}
