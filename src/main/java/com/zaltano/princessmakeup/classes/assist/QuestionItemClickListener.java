package com.zaltano.princessmakeup.classes.assist;

import android.view.View;
import android.widget.AdapterView;

// Referenced classes of package com.zaltano.princessmakeup.classes.assist:
//            SkinTestActivity

/**
 * Tapping a question that has not been reached yet opens it for answering; answered questions
 * keep their answer and are changed with their own buttons.
 */
final class QuestionItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final SkinTestActivity activity;

    QuestionItemClickListener(SkinTestActivity skinTestActivity) {
        activity = skinTestActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int position, long id) {
        // Position 0 is the header and the position after the last question the footer.
        if (position < 1 || position > SkinTestActivity.questions.length) {
            return;
        }
        if (!activity.answers.containsKey(Integer.valueOf(position))) {
            // An entry with 0 as its value marks the question as opened, so later taps find the
            // key and do nothing.
            activity.answers.put(Integer.valueOf(position), Integer.valueOf(0));
            // Only the visible rows are restyled, and the end position is exclusive, hence the +1.
            activity.refreshItems(adapterview.getFirstVisiblePosition(),
                    adapterview.getLastVisiblePosition() + 1);
        }
    }
}
