package com.zaltano.princessmakeup.classes.assist;

import android.view.View;

// Referenced classes of package com.zaltano.princessmakeup.classes.assist:
//            SkinTestActivity

/**
 * The yes and no buttons of one question row. The answer is recorded, the next question that has
 * no answer yet becomes the one being asked, and the visible rows are restyled.
 */
final class AnswerClickListener implements android.view.View.OnClickListener {

    final SkinTestActivity activity;
    private final View row;
    private final int position;

    AnswerClickListener(SkinTestActivity skinTestActivity, View row, int position) {
        activity = skinTestActivity;
        this.row = row;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Any view without this id counts as a no answer.
        if (view.getId() == 2131558819) {
            activity.setAnswerYes(row, position);
        } else {
            activity.setAnswerNo(row, position);
        }
        int next = position + 1;
        // A value of 0 marks the next question as asked but not answered yet. An existing answer
        // is never overwritten.
        if (next <= SkinTestActivity.questions.length && !activity.answers.containsKey(Integer.valueOf(next))) {
            activity.answers.put(Integer.valueOf(next), Integer.valueOf(0));
        }
        // The end is exclusive, so +1 keeps the last visible row in the restyle.
        activity.refreshItems(activity.listView.getFirstVisiblePosition(),
                activity.listView.getLastVisiblePosition() + 1);
    }
}
