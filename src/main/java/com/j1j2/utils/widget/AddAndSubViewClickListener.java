/*
 * Steps the counter of an AddAndSubView up or down on a click. The direction comes from the
 * clicked view's tag, "+" or "-". An accepted value is written back to the edit text and reported
 * to the number listener. A step that would go below 1 is undone and a short toast is shown.
 */
package com.j1j2.utils.widget;

import android.view.View;
import android.widget.Toast;

class AddAndSubViewClickListener implements View.OnClickListener {

    final AddAndSubView view;

    AddAndSubViewClickListener(AddAndSubView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        String valString = view.editText.getText().toString();
        // Empty text resets the counter to 1 without notifying the listener, whichever button was
        // pressed.
        if (valString == null || valString.equals("")) {
            view.num = 1;
            view.editText.setText("1");
        } else if (v.getTag().equals("+")) {
            view.num++;
            // After an increment the counter is below 1 only if it was already negative or wrapped
            // past Integer.MAX_VALUE; the step is then undone.
            if (view.num < 1) {
                view.num--;
                Toast.makeText(view.context, "请输入一个大于1的数字",
                        Toast.LENGTH_SHORT).show();
            } else {
                view.editText.setText(String.valueOf(view.num));
                if (view.numberListener != null) {
                    view.numberListener.onNumberChanged(view, view.num);
                }
            }
        } else if (v.getTag().equals("-")) {
            view.num--;
            // Example: num 1 drops to 0, is restored to 1, and neither the text nor the listener
            // is touched.
            if (view.num < 1) {
                view.num++;
                Toast.makeText(view.context, "请输入一个大于1的数字",
                        Toast.LENGTH_SHORT).show();
            } else {
                view.editText.setText(String.valueOf(view.num));
                if (view.numberListener != null) {
                    view.numberListener.onNumberChanged(view, view.num);
                }
            }
        }
    }
}
