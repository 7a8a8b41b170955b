/*
 * View contract for showing or hiding a treasure box and setting its time text.
 */
package com.quavafen.stepaward.module.main.view;

import androidx.annotation.NonNull;

public interface TreasureBoxView {

    void updateTreasureBoxView(boolean visible);

    void updateTreasureBoxTime(@NonNull CharSequence timeText);
}
