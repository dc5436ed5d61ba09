package com.zaltano.princessmakeup.classes.assist;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.storage.prefs.SkinTestPrefs;
import com.zaltano.princessmakeup.task.SkinUpdateTask;

// Referenced classes of package com.zaltano.princessmakeup.classes.assist:
//            SkinTestActivity, TestResultActivity

/**
 * Works out the skin type from the stored answers and shows it.
 * <p>
 * scoreWeights tells what a "yes" to each question points to: 0 oily skin, 1 dry skin, 2
 * sensitive skin. A "yes" pointing to sensitive skin gives sensitive (5). Otherwise, with at
 * least three oily and three dry signs the skin is combination (4); when one side leads by two
 * or more it is oily (2) or dry (1); else it is normal (3).
 */
final class SubmitClickListener implements android.view.View.OnClickListener {

    final SkinTestActivity activity;

    SubmitClickListener(SkinTestActivity skinTestActivity) {
        activity = skinTestActivity;
    }

    @Override
    public final void onClick(View view) {
        SkinTestPrefs prefs = SkinTestPrefs.getInstance();
        int oily = 0;
        int dry = 0;
        int sensitive = 0;
        // Questions are numbered 1 to questions.length, both ends included, matching the list
        // positions between header and footer.
        for (int i = 1; i <= SkinTestActivity.questions.length; i++) {
            if (prefs.isUnanswered(i)) {
                ToastUtils.show("第" + i + "题还没有回答哦", Toast.LENGTH_SHORT);
                // Stops at the first unanswered question and names it; nothing is stored and the
                // screen stays open.
                return;
            }
            // Answer 1 is "yes"; a "no" points nowhere.
            if (prefs.getAnswer(i) == 1) {
                // scoreWeights is indexed by question number, so its index 0 is never read.
                switch (activity.scoreWeights[i]) {
                    case 0:
                        oily++;
                        break;
                    case 1:
                        dry++;
                        break;
                    default:
                        sensitive++;
                        break;
                }
            }
        }

        int skinCode;
        // Checked first, so one sensitive sign outweighs any oily or dry count.
        if (sensitive > 0) {
            skinCode = 5;
        } else if (oily >= 3 && dry >= 3) {
            skinCode = 4;
        } else if (oily - dry >= 2) {
            skinCode = 2;
        } else if (dry - oily >= 2) {
            skinCode = 1;
        } else {
            skinCode = 3;
        }

        // Stored before the upload starts, so the result is kept on the device whatever the
        // request does.
        prefs.setTestResult(skinCode);
        // A signed-in user's profile takes the skin type found by the test.
        if (activity.isLoggedIn()) {
            new SkinUpdateTask(skinCode, new RequestCallback()).execute(100);
        }
        Intent intent = new Intent(activity, TestResultActivity.class);
        intent.putExtra("skin_test", skinCode);
        activity.startActivity(intent);
        activity.finish();
    }
}
