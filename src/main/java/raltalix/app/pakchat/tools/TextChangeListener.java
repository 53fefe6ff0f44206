/*
 * Lets a lambda or a single-method class watch text edits, because the two other TextWatcher
 * callbacks default to doing nothing.
 */
package raltalix.app.pakchat.tools;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that needs only onTextChanged.
 */
public interface TextChangeListener extends TextWatcher {
    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    default void afterTextChanged(Editable s) {
    }
}
