/*
 * Checks the AddAndSubView's text after each edit and keeps its num field in step with it.
 * Accepted numbers are stored and reported to the number listener. Numbers below 1 bring up a
 * toast and are replaced with 1.
 */
package com.j1j2.utils.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

class AddAndSubViewTextWatcher implements TextWatcher {

    final AddAndSubView view;

    AddAndSubViewTextWatcher(AddAndSubView view) {
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String valString = s.toString();
        // Empty text sets num to 1 and notifies the listener, but leaves the field empty rather
        // than writing 1 into it.
        if (valString == null || valString.equals("")) {
            view.num = 1;
            if (view.numberListener != null) {
                view.numberListener.onNumberChanged(view, view.num);
            }
        } else {
            int val;
            try {
                val = Integer.parseInt(valString);
            } catch (NumberFormatException e) {
                // Text beyond the int range is refused: the last number is put back.
                view.editText.setText(String.valueOf(view.num));
                return;
            }
            // Example: typing "0" or "-3" shows the toast and rewrites the text to "1", with no
            // listener call from this branch.
            if (val < 1) {
                Toast.makeText(view.context, "请输入一个大于1的数字", Toast.LENGTH_SHORT)
                        .show();
                view.num = 1;
                view.editText.setText("1");
            } else {
                // Moves the cursor to the end of the text so further digits are appended.
                view.editText.setSelection(view.editText.getText().toString().length());
                view.num = val;
                if (view.numberListener != null) {
                    view.numberListener.onNumberChanged(view, view.num);
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
